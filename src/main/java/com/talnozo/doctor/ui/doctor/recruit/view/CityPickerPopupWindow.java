/*
 * Popup for choosing a city, with a province list that drives a city list and a label for the
 * current located city. The constructor stores the area list, and initView wires both adapters. A
 * province tap shows that province's cities, and a city tap reports the CityBean to the listener
 * and closes the popup. Building the popup also asks for location permission through PermissionX.
 * If it is granted, startLocationCity shows the app's own prompt, then locationWork runs
 * BMLocationManager, whose callbacks set the label and MyApplication.mCurrentLocation. The context
 * is cast to FragmentActivity, so it must be one.
 */
package com.talnozo.doctor.ui.doctor.recruit.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.talnozo.doctor.MyApplication;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMAreaBean;
import com.talnozo.doctor.bean.BMLocation;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.ui.doctor.adapter.BMCityAdapter;
import com.talnozo.doctor.ui.doctor.adapter.BMProvinceAdapter;
import com.talnozo.doctor.util.BMLocationManager;
import com.talnozo.doctor.util.BMPermissionShowUtils;

import java.util.List;

//城市选择弹窗
public class CityPickerPopupWindow extends PopupWindow {
    private final Context mContext;
    private final List<BMAreaBean> cityConfigBeans;
    private onPopCityPickerSelectListener mListener;

    public void setListener(onPopCityPickerSelectListener mListener) {
        this.mListener = mListener;
    }

    private BMProvinceAdapter provinceAdapter;
    private BMCityAdapter cityAdapter;
    private TextView mTvResetLocation;
    private TextView mTvLocationCity;

    /**
     * data must not be null, because initView calls size() and get() on it right away.
     */
    public CityPickerPopupWindow(Context context, List<BMAreaBean> data) {
        super(context);
        this.mContext = context;
        this.cityConfigBeans = data;
        initView();
    }

    private void initView() {
        // 加载布局
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_city_picker_popup_list, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        // 半透明黑色背景
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setFocusable(true);
        setOutsideTouchable(true);

        // Tapping the dimmed area outside the lists closes the popup without a choice.
        contentView.findViewById(R.id.v_bg).setOnClickListener(v -> dismiss());
        mTvResetLocation = contentView.findViewById(R.id.tv_reset_location);
        mTvLocationCity = contentView.findViewById(R.id.tv_location_city);
        RecyclerView rvProvinceList = contentView.findViewById(R.id.rv_province_list);
        RecyclerView rvCityList = contentView.findViewById(R.id.rv_city_list);

        rvProvinceList.setLayoutManager(new LinearLayoutManager(mContext));
        rvProvinceList.setItemAnimator(null);
        rvCityList.setLayoutManager(new LinearLayoutManager(mContext));
        // 初始化 Province 适配器
        provinceAdapter = new BMProvinceAdapter();
        // This lambda reads cityAdapter, which is only assigned further down. That works because a
        // tap can only arrive after initView has finished. Tapping position 2, for example, marks
        // row 2 as current and shows cityConfigBeans.get(2).getCity().
        provinceAdapter.setOnItemClickListener(p -> {
            provinceAdapter.setCurrentPosition(p);
            cityAdapter.setData(cityConfigBeans.get(p).getCity());

        });
        rvProvinceList.setAdapter(provinceAdapter);
        provinceAdapter.setData(cityConfigBeans);
        // 初始化 City 适配器
        cityAdapter = new BMCityAdapter();
        // The popup closes only when a listener is set. With no listener, a city tap does nothing
        // and the popup stays open.
        cityAdapter.setOnCityItemClickListener(bean -> {
            if (mListener != null) {
                mListener.onItemClick(bean);
                dismiss();
            }
        });
        rvCityList.setAdapter(cityAdapter);
        // On open, the first province's cities are shown. With an empty list the city column stays
        // empty, and the guard avoids get(0) on it.
        if (cityConfigBeans.size() > 0) {
            cityAdapter.setData(cityConfigBeans.get(0).getCity());
        }


        // The reset label runs the prompt-and-locate path again, so the user can retry after a
        // refusal or a failed fix.
        mTvResetLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocationCity();
            }
        });


        mTvLocationCity.setOnClickListener(v -> {
            // "无定位" and "定位中..." are placeholders for no fix, so tapping them selects nothing
            // and keeps the popup open.
            if (mTvLocationCity.getText().toString().equals("无定位")
                    || mTvLocationCity.getText().toString().equals("定位中...")) {
                return;
            }
            if (mListener != null) {
                mListener.onLocationCityClick(mTvLocationCity.getText().toString());
                dismiss();
            }
        });


        // This request runs once per popup built. A denial writes the "无定位" placeholder, which the
        // label's tap handler ignores.
        PermissionX.init((FragmentActivity) mContext)
                .permissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        startLocationCity();
                    } else {
                        mTvLocationCity.setText("无定位");
                    }
                });
    }

    private void startLocationCity() {
        // A second, app-level prompt comes before locating. Refusing it also leaves the "无定位"
        // placeholder.
        BMPermissionShowUtils.showLocationPermissionRequest((FragmentActivity) mContext, new BMPermissionCallBack() {
            @Override
            public void onAgree() {
                locationWork();
            }

            @Override
            public void onRefuse() {
                mTvLocationCity.setText("无定位");
            }
        });

    }

    /**
     * Created on first use and then reused, so later taps on the reset label go through the same
     * manager.
     */
    private BMLocationManager locationManager;

    private void locationWork() {

        if (locationManager == null) {
            locationManager = new BMLocationManager(mContext);
        }
        locationManager.startLocationUpdates(new BMLocationManager.onBMLocationCallBack() {
            @Override
            public void startLocation() {
                // Shows the "定位中..." placeholder while a fix is pending, and taps are ignored
                // until a city replaces it.
                mTvLocationCity.setText("定位中...");
            }

            @Override
            public void onSuccess(double lat, double lng, String address, String city) {
                // Updates the app-wide current location as well as the label, so other screens
                // that read MyApplication.mCurrentLocation see the new fix.
                MyApplication.mCurrentLocation = new BMLocation(lat, lng, address, city);
                mTvLocationCity.setText(city);
            }

            @Override
            public void onFinish(String msg) {
                // A null message means nothing to report, so no toast is shown.
                if (msg != null) {
                    ToastUtils.showShort(msg);
                }
            }
        });

    }

    // 定义接口
    public interface onPopCityPickerSelectListener {
        /**
         * Called with the tapped city from the city list.
         */
        void onItemClick(BMAreaBean.CityBean cityBean);

        /**
         * Called with the label's text, which is the located city name and never one of the
         * placeholders.
         */
        void onLocationCityClick(String cityName);
    }

}
