/*
 * Shows a two-column province and city picker in a popup and reports the chosen pair. The content
 * view must contain both lists and an outside area; the constructor wires a province adapter and a
 * city adapter. setCityInfoBeanList seeds both adapters with data plus the ids to preselect.
 * Tapping a province only swaps the city column to that province's cities. Tapping a city sends
 * the province currently highlighted in the province adapter, together with that city, to the
 * registered callback and closes the popup.
 */
package com.talnozo.doctor.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.CityInfoBean;
import com.talnozo.doctor.view.popup.adapter.CityPopupAdapter;
import com.talnozo.doctor.view.popup.adapter.ProvincePopupAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectCityPopupWindow extends PopupWindow {

    private final ProvincePopupAdapter mProvinceAdapter;
    private CityPopupAdapter mCityAdapter;
    //城市回调
    private onCitySelectCallBack onCitySelectCallBack;

    public void setOnCitySelectCallBack(SelectCityPopupWindow.onCitySelectCallBack onCitySelectCallBack) {
        this.onCitySelectCallBack = onCitySelectCallBack;
    }

    /**
     * The popup's own copy of the data; the province adapter is given the caller's list object
     * instead of this copy.
     */
    private final List<CityInfoBean> cityInfoBeanList = new ArrayList<>();

    public void setCityInfoBeanList(List<CityInfoBean> cityInfoBeanList,
                                    int provinceId, int cityId) {
        this.cityInfoBeanList.clear();
        this.cityInfoBeanList.addAll(cityInfoBeanList);

        // With an empty list both adapters keep whatever they showed before. Otherwise the
        // province whose id equals provinceId has its cities loaded, and if no province has that
        // id the city column stays unchanged.
        if (cityInfoBeanList.size() > 0) {
            mProvinceAdapter.setCityInfoBeanList(cityInfoBeanList);
            mProvinceAdapter.setProvinceId(provinceId);
            for (int i = 0; i < cityInfoBeanList.size(); i++) {
                if (cityInfoBeanList.get(i).getProvinceCityId() == provinceId) {
                    // The selected id is set before setCityList so that the rebind triggered there
                    // already colors the preselected city.
                    mCityAdapter.setSelectCityId(cityId);
                    mCityAdapter.setCityList(cityInfoBeanList.get(i).getCityList());
                    break;
                }
            }
        }

    }

    public SelectCityPopupWindow(Context context, View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        RecyclerView mLrvProvinceList = contentView.findViewById(R.id.rl_province);
        RecyclerView mLrvCityList = contentView.findViewById(R.id.rl_city);
        View mVOutSide = contentView.findViewById(R.id.v_out_side);
        //外部点击事件
        mVOutSide.setOnClickListener(v -> dismiss());
        mLrvProvinceList.setLayoutManager(new LinearLayoutManager(context));
        mProvinceAdapter = new ProvincePopupAdapter();
        // This only replaces the city rows, since the province adapter moves its own highlight.
        // mCityAdapter is checked for null because it is assigned later in this constructor.
        mProvinceAdapter.setOnProvinceItemClickListener(cityInfoBean -> {
            if (mCityAdapter != null) {
                mCityAdapter.setCityList(cityInfoBean.getCityList());
            }
        });
        mLrvProvinceList.setAdapter(mProvinceAdapter);
        //关闭刷新时的变更动画
        if (mLrvProvinceList.getItemAnimator() != null) {
            mLrvProvinceList.getItemAnimator().setChangeDuration(0);
        }

        mLrvCityList.setLayoutManager(new LinearLayoutManager(context));
        mCityAdapter = new CityPopupAdapter();
        // With no callback registered, a city tap only moves the city highlight and the popup
        // stays open. getSelectProvince returns null when no province matches the stored province
        // id.
        mCityAdapter.setOnCityItemClickListener(city -> {
            if (this.onCitySelectCallBack != null) {
                this.onCitySelectCallBack.onCitySelect(
                        mProvinceAdapter.getSelectProvince(), city);
                dismiss();
            }
        });
        mLrvCityList.setAdapter(mCityAdapter);
        //关闭刷新时的变更动画
        if (mLrvCityList.getItemAnimator() != null) {
            mLrvCityList.getItemAnimator().setChangeDuration(0);
        }
    }

    public interface onCitySelectCallBack {
        void onCitySelect(CityInfoBean province, CityInfoBean.CityList city);
    }

}
