/*
 * Lets a doctor choose a region and an institution, then submit the pair through the presenter. On
 * start it asks the presenter for the region list and builds a single-column picker from the
 * result. The chosen region is stored as the location view's tag and passed to the institution
 * search screen. The chosen institution comes back as an event, fills three text views and is kept
 * in mechanismResult. The finish button sends the stored doctor id and that institution's id; on
 * success a refresh event is posted and the screen closes.
 */
package com.talnozo.doctor.ui.doctor.reservation.add;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMSearchReservationResultBean;
import com.talnozo.doctor.bean.ProvinceCityInfoBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMRefreshReservationEvent;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.reservation.search.BMSearchReservationActivity;
import com.talnozo.doctor.view.DrawableCenterTextView;
import com.talnozo.doctor.view.pickview.builder.OptionsPickerBuilder;
import com.talnozo.doctor.view.pickview.view.OptionsPickerView;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BMAddNewReservationActivity extends BaseActivity implements BMAddNewReservationContract.View {

    @BindView(R.id.uniteTitle) UniteTitle uniteTitle;
    @BindView(R.id.tv_location) TextView mTvLocation;
    @BindView(R.id.tv_institution_name) TextView mTvInstitutionName;
    @BindView(R.id.tv_institution_nature) TextView mTvInstitutionNature;
    @BindView(R.id.tv_institution_address) TextView mTvInstitutionAddress;
    @BindView(R.id.tv_add_finish) DrawableCenterTextView mTvAddFinish;

    /**
     * Stays null until bm_onAllCityInfoSuccess receives a non-empty list, so taps on the location
     * view do nothing before then.
     */
    private OptionsPickerView<ProvinceCityInfoBean.Rows> provinceOptions;
    private List<ProvinceCityInfoBean.Rows> provinceList;

    /**
     * Set only by onMechanismSelectEvent; while it is null the finish button shows a toast instead
     * of sending a request.
     */
    private BMSearchReservationResultBean.Rows mechanismResult;
    @Inject BMUserStorage mUserStorage;

    @Inject BMAddNewReservationPresenter mPresenter;

    /**
     * mPresenter and mUserStorage stay null until this injection runs, and both are used by the
     * listeners set up below.
     */
    @Override protected void bm_initInjector() {
        DaggerBMAddNewReservationComponent.builder()
            .applicationComponent(bm_getApplicationComponent())
            .activityModule(bm_getActivityModule())
            .build()
            .bm_inject(this);
    }

    @Override public int bm_initContentView() {
        return R.layout.activity_add_new_reservation;
    }

    @Override protected void bm_initUiAndListener() {
        // The view is attached before the load call at the end of this method because the
        // presenter's callbacks call straight into it.
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, view -> BMAddNewReservationActivity.this.finish());

        mTvLocation.setOnClickListener(view -> {
            // A null picker means the regions have not loaded yet; the isShowing check keeps
            // repeated taps from reopening a picker that is already on screen.
            if (provinceOptions != null && !provinceOptions.isShowing()) {
                provinceOptions.show();
            }
        });

        mTvInstitutionName.setOnClickListener(view -> {
            Intent intent = new Intent(getViewContext(), BMSearchReservationActivity.class);
            // The tag holds the Rows picked in the region picker; with no region picked, the
            // search screen starts without the locationInfo extra.
            if (mTvLocation.getTag() != null) {
                intent.putExtra("locationInfo", (ProvinceCityInfoBean.Rows) mTvLocation.getTag());
            }
            startActivity(intent);
        });

        mTvAddFinish.setOnClickListener(view -> {
            if (mechanismResult == null) {
                ToastUtil.showToast("未选择机构名称，请先添加机构");
            } else {
                // The doctor id is read from stored doctor info at the moment of the tap, not when
                // the screen opened.
                mPresenter.bm_addNewReservation(mUserStorage.getDoctorInfo().getId(), mechanismResult.getId());
            }
        });

        mPresenter.bm_loadAllLocationInfo();
    }

    @Override public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override public void bm_onAllCityInfoSuccess(ProvinceCityInfoBean data) {
        // An empty list leaves provinceOptions null, so the location view stays inert for the rest
        // of the screen's life.
        if (data.getRows().size() == 0) {
            ToastUtil.showToast("获取地区信息异常~");
        } else {
            // Drop the first placeholder entry (id -1) from the province list
            for (int i = 0; i < data.getRows().size(); i++) {
                if (data.getRows().get(i).getId() == -1) {
                    data.getRows().remove(i);
                    break;
                }
            }
            provinceList = data.getRows();
            // The picker is built only on the first successful load; a later result replaces
            // provinceList but keeps the existing picker and its rows.
            if (provinceOptions == null) {
                provinceOptions = new OptionsPickerBuilder(getViewContext(), (options1, options2, options3, v) -> {
                    // options1 is the row index in the single column, so picking the third row
                    // reads provinceList.get(2) and stores that same Rows as the tag sent to the
                    // institution search.
                    mTvLocation.setText(provinceList.get(options1).getCityNameZh());
                    mTvLocation.setTag(provinceList.get(options1));
                }).setTitleText("请选择所在地")
                    .setCancelText("取消")
                    .setDividerColor(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
                provinceOptions.setPicker(provinceList);
            }
        }
    }

    /**
     * Delivered on the main thread so the text views can be set directly; a null event is ignored
     * and keeps any earlier choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMechanismSelectEvent(BMSearchReservationResultBean.Rows event) {
        if (event != null) {
            mechanismResult = event;
            mTvInstitutionName.setText(mechanismResult.getMechanismName());
            mTvInstitutionNature.setText(mechanismResult.getMechanismNatureName());
            mTvInstitutionAddress.setText(mechanismResult.getMechanismAddress());
        }
    }

    @Override public void bm_showLoading() {

    }

    /**
     * The refresh event lets any subscriber to BMRefreshReservationEvent reload its data before
     * this screen closes.
     */
    @Override public void bm_onAddNewSuccess() {
        EventBus.getDefault().post(new BMRefreshReservationEvent());
        ToastUtil.showToast("添加成功");
        finish();
    }

    @Override public void bm_hideLoading() {

    }
}
