/*
 * Lets a doctor view and publish a free clinic, made of a date and time plus a headcount from one
 * to ten. On start the activity attaches itself to the presenter and loads the current clinic.
 * That result fills the two text fields and then triggers the load of selectable dates, and the
 * first of those results creates the date/time dialog. Picks are kept in editTimeInfo and in the
 * size field's text, and the title's right button checks both fields before putRequest sends
 * either an update of the existing clinic or a new one. While the loaded clinic's state is "2",
 * editing and publishing are refused.
 */
package com.talnozo.doctor.ui.doctor.setting.clinic;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMFreeClinicDateTimeInfoBean;
import com.talnozo.doctor.bean.BMFreeClinicInfoBean;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.FreeClinicDateTimeBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMFreeClinicDateTimeSelectDialog;
import com.talnozo.doctor.view.pickview.builder.OptionsPickerBuilder;
import com.talnozo.doctor.view.pickview.view.OptionsPickerView;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BMFreeClinicSettingActivity extends BaseActivity implements BMFreeClinicSettingContract.View {

    @Inject
    BMFreeClinicSettingPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.title)
    UniteTitle          title;
    @BindView(R.id.tv_clinic_time)
    TextView            mTvClinicTime;
    @BindView(R.id.tv_clinic_size)
    TextView            mTvClinicSize;
    private FreeClinicDateTimeBean         timeBean;
    private BMFreeClinicDateTimeSelectDialog selectDialog;
    /**
     * The logged-in doctor, read once from user storage at init; only its id is used, and only
     * when no clinic exists yet.
     */
    private BMHisDoctorBean                doctorInfo;
    /**
     * The clinic loaded from the server, or null when there is none; checkCanEdit and putRequest
     * both branch on it.
     */
    private BMFreeClinicInfoBean           detailInfo;
    /**
     * The current date/time pick: seeded from detailInfo when the dialog is first made, replaced
     * by each confirmed dialog choice, and read by putRequest.
     */
    private BMFreeClinicDateTimeInfoBean   editTimeInfo;

    @Override
    protected void bm_initInjector() {
        DaggerBMFreeClinicSettingComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attaching first lets presenter callbacks reach this view, and the load requested at the
        // end of this method depends on that.
        mPresenter.attachView(this);
        doctorInfo = mUserStorage.getDoctorInfo();
        title.setBackListener(-1, (v) -> finish());
        title.setRightButtonColor(Color.parseColor("#1982F5"));
        title.setRightButton("发布义诊", (v) -> {
            // Publishing needs text in both fields; if either is empty, a toast is shown and
            // nothing is sent.
            if (TextUtils.isEmpty(mTvClinicTime.getText().toString())) {
                ToastUtil.showToast("请选择义诊发起时间");
                return;
            }
            if (TextUtils.isEmpty(mTvClinicSize.getText().toString())) {
                ToastUtil.showToast("请选择义诊活动名额");
                return;
            }
            putRequest();
        });
        mTvClinicTime.setOnClickListener(v -> {
            if (checkCanEdit()) {
                // The dialog exists only after the date/week/time list has loaded, so taps before
                // that do nothing; the isShowing check keeps an open dialog from being shown a
                // second time.
                if (selectDialog != null && !selectDialog.isShowing()) {
                    // The dialog is given the current pick as its default, so reopening it starts
                    // from the last confirmed or loaded time.
                    selectDialog.setDefaultTime(editTimeInfo);
                    selectDialog.show();
                }
            } else {
                ToastUtil.showToast("正在进行义诊活动，请在义诊结束后发布新的义诊");
            }
        });
        // These are the labels "1人" to "10人". The picker's first-level index maps straight to a
        // label, so index 0 gives "1人" and index 9 gives "10人".
        final List<String> items = new ArrayList<>();
        for (int i = 1; i < 11; i++) {
            items.add(i + "人");
        }
        mTvClinicSize.setOnClickListener(v -> {
            if (checkCanEdit()) {
                OptionsPickerView sizePickerView = new OptionsPickerBuilder(getViewContext(), (options1, option2, options3, v1) -> {
                    //返回的分别是三个级别的选中位置
                    mTvClinicSize.setText(items.get(options1));
                })
                        .setDividerColor(Color.BLACK)
                        .setContentTextSize(16)
                        .build();
                sizePickerView.setTitleText("义诊活动名额");
                sizePickerView.setPicker(items);
                sizePickerView.show();
            } else {
                ToastUtil.showToast("正在进行义诊活动，请在义诊结束后发布新的义诊");
            }
        });
        // This object is created before the first load is requested, so the date/week/time
        // callback has an object to write its seed values into.
        editTimeInfo = new BMFreeClinicDateTimeInfoBean();
        mPresenter.bm_loadDoctorFreeClinicInfo();
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
    }

    @Override
    public void bm_onDoctorFreeClinicInfoSuccess(BMFreeClinicInfoBean bean) {
        detailInfo = bean;
        // null means no clinic yet: empty time and a default size of one.
        if (bean == null) {
            mTvClinicTime.setText("");
            mTvClinicSize.setText("1人");
        } else {
            // The display text joins the date, the week, a space, the time type, the hour and the
            // "点" suffix, the same shape the dialog's confirm callback builds.
            String clinicTime = bean.getFreeClinicDate() + bean.getWeek() + " " + bean.getTimeType() + bean.getTimeHour() + "点";
            mTvClinicTime.setText(clinicTime);
            mTvClinicSize.setText(String.format("%d人", bean.getFreeClinicNumber()));
        }
        // Date options are loaded only after the clinic result arrives, so detailInfo is already
        // set when the dialog is seeded.
        mPresenter.bm_loadDateWeekTime();
    }

    @Override
    public void bm_onAddOrUpdateSuccess() {
        ToastUtil.showToast("发布成功");
        // Reloading refreshes the fields and detailInfo. The dialog already exists at this point,
        // so editTimeInfo keeps the user's pick instead of being reseeded.
        mPresenter.bm_loadDoctorFreeClinicInfo();
    }

    @Override
    public void bm_showLoading() {
    }

    @Override
    public void bm_hideLoading() {
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_free_clinic_setting;
    }

    @Override
    public void bm_onDateWeekTimeSuccess(FreeClinicDateTimeBean bean) {
        timeBean = bean;
        // Only the first result builds the dialog and seeds editTimeInfo; later results, such as
        // the one after a publish, just replace timeBean.
        if (selectDialog == null) {
            selectDialog = new BMFreeClinicDateTimeSelectDialog(getViewContext(), R.style.CustomDialog, bean);
            if (detailInfo != null) {
                editTimeInfo.date = detailInfo.getFreeClinicDate();
                editTimeInfo.week = detailInfo.getWeek();
                editTimeInfo.timeType = detailInfo.getTimeType();
                editTimeInfo.time = detailInfo.getTimeHour();
            }
            selectDialog.setOnConfirmCallBack(bmFreeClinicDateTimeInfoBean -> {
                editTimeInfo = bmFreeClinicDateTimeInfoBean;
                String clinicTime = editTimeInfo.date + editTimeInfo.week + " " + editTimeInfo.timeType + editTimeInfo.time + "点";
                mTvClinicTime.setText(clinicTime);
            });
        }
    }

    private boolean checkCanEdit() {
        // With no clinic loaded, editing is always allowed. Otherwise any state other than "2"
        // allows it, and a null state also counts as editable because "2".equals(null) is false.
        if (detailInfo == null) return true;
        return !"2".equals(detailInfo.getFreeClinicState());
    }

    public void putRequest() {
        // An existing clinic is resent with its id and stored fields plus the edited date, week,
        // time and size. With no clinic, only the doctor id and the picked values are sent.
        if (detailInfo != null) {
            if (checkCanEdit()) {
                Map<String, Object> params = new HashMap<>();
                params.put("consultationTypeId", detailInfo.getConsultationTypeId());
                params.put("doctorId", detailInfo.getDoctorId());
                params.put("freeClinicDate", editTimeInfo.date);
                // Strips the suffix from the label, so "3人" becomes "3", which is sent as a
                // string.
                params.put("freeClinicNumber", mTvClinicSize.getText().toString().replace("人", ""));
                params.put("freeClinicPrice", detailInfo.getFreeClinicPrice());
                params.put("freeClinicServiceNumber", detailInfo.getFreeClinicServiceNumber());
                params.put("freeClinicState", detailInfo.getFreeClinicState());
                params.put("hms", detailInfo.getHms());
                params.put("id", detailInfo.getId());
                params.put("timeHour", editTimeInfo.time);
                // "上午" is sent as "1"; any other time type, including null, becomes "2".
                params.put("timeType", "上午".equals(editTimeInfo.timeType) ? "1" : "2");
                params.put("week", editTimeInfo.week);
                mPresenter.bm_addOrUpdateFreeClinic(params);
            } else {
                ToastUtil.showToast("正在进行义诊活动，请在义诊结束后发布新的义诊");
            }
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("doctorId", doctorInfo.getId());
            params.put("freeClinicDate", editTimeInfo.date);
            params.put("freeClinicNumber", mTvClinicSize.getText().toString().replace("人", ""));
            params.put("timeHour", editTimeInfo.time);
            params.put("timeType", "上午".equals(editTimeInfo.timeType) ? "1" : "2");
            params.put("week", editTimeInfo.week);
            mPresenter.bm_addOrUpdateFreeClinic(params);
        }
    }
}
