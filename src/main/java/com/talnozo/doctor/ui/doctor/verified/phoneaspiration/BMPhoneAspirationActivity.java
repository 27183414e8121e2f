/*
 * Signs one prescription by SMS code. The doctor requests a code for the prescription and phone,
 * which returns a flowId and starts a 60-second resend countdown, then submits the code together
 * with that flowId. A successful verify triggers a doctor-info reload, and only the reload's
 * callback returns RESULT_OK with the prescription id. The countdown-timer field also serves as
 * the flag for whether the resend link may be re-enabled after an error.
 */
package com.talnozo.doctor.ui.doctor.verified.phoneaspiration;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.ca.BMCAPhoneBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 短信验证码签署处方（意愿认证）：向本人实名手机号发送签署验证码（返回 flowId），
 * 输入验证码提交后完成签署，刷新医生信息，以 RESULT_OK（带 prescriptionId）返回。
 */
public class BMPhoneAspirationActivity extends BaseActivity implements BMPhoneAspirationContract.View {

    /** 验证码重发间隔 */
    private static final long CODE_INTERVAL_MILLIS = 60 * 1000L;

    @Inject
    BMPhoneAspirationPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.textPhone)
    EditText textPhone;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.textCode)
    TextView textCode;
    @BindView(R.id.buttonSubmit)
    Button buttonSubmit;

    private BMLoadingDialog mLoadingDialog;
    private CountDownTimer mCountDownTimer;

    private int prescriptionId;
    //发送验证码后返回的签署流程id
    private String flowId;

    @Override
    protected void bm_initInjector() {
        DaggerBMPhoneAspirationComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_phone_aspiration;
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, v -> finish());
        // The value is -1 when absent. It is sent unchanged in both the code request and the
        // verify request.
        prescriptionId = getIntent().getIntExtra("prescriptionId", -1);

        String mobileNo = getIntent().getStringExtra("mobileNo");
        // The phone comes from the intent first and falls back to the cached doctor record. With
        // neither, the field stays empty and bm_getCode rejects it by length.
        if (TextUtils.isEmpty(mobileNo) && mUserStorage.getDoctorInfo() != null) {
            mobileNo = mUserStorage.getDoctorInfo().getPhone();
        }
        textPhone.setText(mobileNo);

        textCode.setOnClickListener(v -> bm_getCode());
        buttonSubmit.setOnClickListener(v -> bm_submit());
    }

    private void bm_getCode() {
        String phone = textPhone.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        // Disabled before the request so it cannot be tapped twice. The countdown's onFinish, or
        // bm_onError when no countdown runs, re-enables it.
        textCode.setEnabled(false);
        bm_showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("prescriptionId", prescriptionId);
        map.put("mobileNo", phone);
        mPresenter.bm_caPhoneSecondCode(map);
    }

    private void bm_submit() {
        String code = editCode.getText().toString().trim();
        // flowId is checked before the code, so a code typed before any successful send is refused
        // with the "get code first" message.
        if (TextUtils.isEmpty(flowId)) {
            ToastUtil.showToast("请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        buttonSubmit.setEnabled(false);
        bm_showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("prescriptionId", prescriptionId);
        map.put("flowId", flowId);
        map.put("authcode", code);
        // The phone is read again from the field at submit time and sent along with the flowId
        // from the last successful send.
        map.put("mobileNo", textPhone.getText().toString().trim());
        mPresenter.bm_caPhoneSecondVerify(map);
    }

    @Override
    public void bm_caPhoneSecondCodeSuccess(BMCAPhoneBean bean) {
        // A new send replaces flowId, so only the newest code's flow is ever submitted.
        flowId = bean.getFlowId();
        ToastUtil.showToast("验证码已发送");
        bm_startCountDown();
    }

    private void bm_startCountDown() {
        // The older timer is cancelled so that two timers never write to the same label.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Ticks once a second for 60 s. The label shows whole seconds by integer division, e.g.
        // 59990 ms left shows 59.
        mCountDownTimer = new CountDownTimer(CODE_INTERVAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textCode.setText(String.format("%d秒后重发", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                textCode.setText("重新获取");
                textCode.setEnabled(true);
                // Nulling the field records that no countdown is running, which bm_onError checks
                // before re-enabling the resend link.
                mCountDownTimer = null;
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void bm_caPhoneSecondVerifySuccess(BMCAPhoneBean bean) {
        //签署完成，刷新医生信息（意愿签署状态）
        mPresenter.bm_getDoctorInfo();
    }

    @Override
    public void bm_setDoctorInfoSuccess() {
        // Reached only after the verify and the doctor-info reload have both succeeded. The result
        // carries the same prescriptionId that was sent in both requests.
        ToastUtil.showToast("签署成功");
        Intent intent = new Intent();
        intent.putExtra("prescriptionId", prescriptionId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        bm_hideLoading();
        // Re-enabled on any error, so a corrected code can be submitted again while flowId is
        // kept.
        buttonSubmit.setEnabled(true);
        //未在倒计时中时可立即重新获取
        if (mCountDownTimer == null) {
            textCode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mPresenter.detachView();
    }
}
