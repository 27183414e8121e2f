/*
 * Shows a prescription-protection switch and sends each change to the presenter, which calls back
 * on success so a toast can confirm it. After injection, bm_initUiAndListener attaches itself to
 * the presenter and reads the stored doctor info. Only when that info and its department type id
 * both exist does it show or hide the switch row and set the switch from the stored flag. The
 * toast text depends on the switch state at the moment the success callback arrives.
 */
package com.talnozo.doctor.ui.doctor.setting.prescription;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import javax.inject.Inject;

public class BMPrescriptionSettingActivity extends BaseActivity implements BMPrescriptionSettingContract.View {

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.rl_prescription_protection_root)
    RelativeLayout mRlProtectionRoot;
    @BindView(R.id.switchState)
    SwitchCompat mSwitchState;
    @Inject
    BMPrescriptionSettingPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;
    private BMHisDoctorBean doctorInfo;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_prescription_setting;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMPrescriptionSettingComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        title.setBackListener(-1, view -> finish());
        doctorInfo = mUserStorage.getDoctorInfo();
        // Missing doctor info or department type id ends setup here, so no change listener is
        // attached and toggling the switch sends nothing.
        if (doctorInfo == null || doctorInfo.getDeptTypeId() == null) {
            return;
        }
        // The row is visible only for department type id 2; every other id hides it.
        mRlProtectionRoot.setVisibility(doctorInfo.getDeptTypeId() == 2 ? View.VISIBLE : View.GONE);
        // A stored flag of 1 means checked; any other value leaves the switch unchecked.
        mSwitchState.setChecked(doctorInfo.getPrescriptionProtected() == 1);
        // The listener is attached after setChecked, so setting the initial state does not send a
        // request.
        mSwitchState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked is sent as 1 and unchecked as 0, the same encoding read from the stored
                // flag above.
                mPresenter.bm_setPrescriptionProtect(isChecked ? 1 : 0);

            }
        });
    }

    @Override
    public void bm_onError(Throwable t) {

    }

    @Override
    public void bm_showLoading() {

    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    public void bm_onProtectStateSetSuccess() {
        // The message is chosen from the switch's current checked state, not from the value that
        // was sent.
        ToastUtils.showLong(mSwitchState.isChecked() ? "处方保护开启成功，药品未发货患者无法查看完整处方。" : "处方保护已关闭，处方审核成功患者就可以查看完整处方。");
    }
}
