/*
 * Collects the name, ID card number and phone, validates them, and drives a chain of presenter
 * calls in which each success callback starts the next step: create the signing account, send an
 * SMS code, verify the code entered in a dialog, then reload doctor info. The flowId from the SMS
 * step is kept in a field and sent with the code. After the reload, a positive prescriptionId
 * sends the doctor on to BMPrescriptionSignActivity and waits for its result. Otherwise, and also
 * once that result arrives, the page posts BMCACertificationNoticeEvent and closes.
 */
package com.talnozo.doctor.ui.doctor.verified.phone;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.ca.BMCAPhoneBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMAuthSuccessEvent;
import com.talnozo.doctor.eventbus.BMCACertificationNoticeEvent;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMVerifiedPhoneDialog;
import com.talnozo.doctor.ui.doctor.verified.sign.BMPrescriptionSignActivity;
import com.talnozo.doctor.util.BMIDCard;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号实名认证（运营商三要素：姓名、身份证号、本人实名手机号）。
 * <p>
 * 下一步：创建签章个人账号 → 发送短信验证码（返回 flowId）→ 弹窗输入验证码 → 校验验证码 →
 * 刷新医生信息。认证完成后，若带有 prescriptionId（开方时进入），接着打开签名页签署这张处方；
 * 签名页返回后发出 BMCACertificationNoticeEvent，认证入口页以 RESULT_OK 关闭。
 */
public class BMVerifiedPhoneActivity extends BaseActivity implements BMVerifiedPhoneContract.View {

    /** 签名页的请求码 */
    private static final int REQUEST_SIGN = 400;
    /** 实名认证方式：手机号 */
    private static final int AUTH_TYPE_PHONE = 1;

    @Inject
    BMVerifiedPhonePresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.buttonNext)
    Button buttonNext;

    private BMLoadingDialog mLoadingDialog;
    private BMVerifiedPhoneDialog mCodeDialog;

    private int prescriptionId;
    //短信验证码对应的认证流程id
    private String flowId;

    @Override
    protected void bm_initInjector() {
        DaggerBMVerifiedPhoneComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_verified_phone;
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, v -> finish());
        // The value is -1 when the extra is absent. bm_getDoctorInfoSuccess treats any value not
        // above 0 as a plain verification with no prescription to sign.
        prescriptionId = getIntent().getIntExtra("prescriptionId", -1);

        //姓名取资质认证时的医生姓名，不可修改
        BMHisDoctorBean doctorInfo = mUserStorage.getDoctorInfo();
        // The fields stay empty when no doctor record is cached. An empty name then stops bm_next
        // with the qualification prompt.
        if (doctorInfo != null) {
            etName.setText(doctorInfo.getName());
            etIdCard.setText(doctorInfo.getIdCard());
            etPhone.setText(doctorInfo.getPhone());
        }

        buttonNext.setOnClickListener(v -> bm_next());
    }

    private void bm_next() {
        // Checks run in the order name, ID card, phone and stop at the first failure. The phone
        // check is on length only: exactly 11 characters after trim.
        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请先完成资质认证");
            return;
        }
        if (!BMIDCard.bm_IDCardValidate(idCard)) {
            ToastUtil.showToast("请输入正确的身份证号");
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        bm_showLoading();
        // Stays disabled until the SMS code is sent or an error arrives, so repeated taps cannot
        // start several account creations or code sends.
        buttonNext.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("idCard", idCard);
        map.put("mobileNo", phone);
        // authType 1 marks phone verification. The same constant is passed to the sign page as
        // "authentication".
        map.put("authType", AUTH_TYPE_PHONE);
        mPresenter.bm_caCreateUserId(map);
    }

    @Override
    public void bm_caCreateUserIdSuccess(BMCAPhoneBean bean) {
        //签章账号已创建，发送短信验证码
        Map<String, Object> map = new HashMap<>();
        // Values are read again from the fields rather than carried over from bm_next, so the SMS
        // request uses whatever the fields hold at this moment.
        map.put("name", etName.getText().toString().trim());
        map.put("idCard", etIdCard.getText().toString().trim());
        map.put("mobileNo", etPhone.getText().toString().trim());
        mPresenter.bm_caGetPhoneCode(map);
    }

    @Override
    public void bm_caGetPhoneCodeSuccess(BMCAPhoneBean bean) {
        // Re-enabled here so the doctor can tap Next again for a fresh code. That restarts from
        // account creation and replaces flowId.
        buttonNext.setEnabled(true);
        flowId = bean.getFlowId();
        ToastUtil.showToast("验证码已发送");
        // An earlier dialog is closed first, so only one code dialog is ever shown. The new one is
        // built for the current phone number.
        if (mCodeDialog != null && mCodeDialog.isShowing()) {
            mCodeDialog.dismiss();
        }
        mCodeDialog = new BMVerifiedPhoneDialog(this, etPhone.getText().toString().trim());
        mCodeDialog.setOnItemClickListener(new BMVerifiedPhoneDialog.ItemClickListener() {
            @Override
            public void bm_cancel() {
                mCodeDialog.dismiss();
            }

            @Override
            public void bm_submit(String code) {
                // flowId is read when the code is submitted, so it is always the value from the
                // latest send. A failed check goes to bm_onError, which does not dismiss the
                // dialog, so the doctor can retry the code.
                bm_showLoading();
                Map<String, Object> map = new HashMap<>();
                map.put("flowId", flowId);
                map.put("authcode", code);
                mPresenter.bm_caCodeOauth(map);
            }
        });
        mCodeDialog.show();
    }

    @Override
    public void bm_caCodeOauthSuccess(BMCAPhoneBean bean) {
        if (mCodeDialog != null && mCodeDialog.isShowing()) {
            mCodeDialog.dismiss();
        }
        //认证通过，刷新医生信息（认证状态）
        mPresenter.bm_getDoctorInfo();
    }

    @Override
    public void bm_getDoctorInfoSuccess() {
        // Posted before branching, so listeners learn of the verification even if the signing step
        // is later cancelled.
        EventBus.getDefault().post(new BMAuthSuccessEvent());
        if (prescriptionId > 0) {
            //开方时进入：接着签署这张处方
            Intent intent = new Intent(getViewContext(), BMPrescriptionSignActivity.class);
            intent.putExtra("prescriptionId", prescriptionId);
            intent.putExtra("authentication", AUTH_TYPE_PHONE);
            intent.putExtra("mobileNo", etPhone.getText().toString().trim());
            intent.putExtra("doctorName", etName.getText().toString().trim());
            intent.putExtra("idCard", etIdCard.getText().toString().trim());
            // entrance 1 makes the sign page return RESULT_OK to this page instead of opening the
            // prescribe-success page.
            intent.putExtra("entrance", 1);
            // desireState 0 gives type 1, which the sign page uses to sign directly with the seal.
            // Any other value gives type 2, which asks for will verification first; this includes
            // a null record or a null state.
            Integer desireState = mUserStorage.getDoctorInfo() == null ? null : mUserStorage.getDoctorInfo().getDesireState();
            intent.putExtra("type", desireState != null && desireState == 0 ? 1 : 2);
            startActivityForResult(intent, REQUEST_SIGN);
        } else {
            bm_finishVerified();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGN) {
            // Any other result, such as a back press, still ends verification, because real-name
            // verification has already succeeded. Only the toast differs.
            if (resultCode != RESULT_OK) {
                ToastUtil.showToast("实名认证已完成，处方尚未签名");
            }
            bm_finishVerified();
        }
    }

    /**
     * 认证完成：通知认证入口页（以 RESULT_OK 关闭）和选择页，关闭本页
     */
    private void bm_finishVerified() {
        EventBus.getDefault().post(new BMCACertificationNoticeEvent());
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
    public void bm_onError(Throwable throwable) {
        // Re-enables Next after any failing step, so the whole flow can restart from account
        // creation.
        bm_loadError(throwable);
        bm_hideLoading();
        buttonNext.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The code dialog is dismissed here so it does not outlive the activity window.
        if (mCodeDialog != null && mCodeDialog.isShowing()) {
            mCodeDialog.dismiss();
        }
        mPresenter.detachView();
    }
}
