/*
 * Runs face-based real-name verification as a chain of presenter calls. bm_submit validates the
 * two fields, shows loading, disables the button and calls bm_caCreateUserId. Its success callback
 * sends name and id card again to bm_caFaceFirstOauth, whose success opens BMH5FirstActivity for
 * REQUEST_FACE. An OK face result posts BMAuthSuccessEvent, then either opens the signing screen
 * for REQUEST_SIGN when a prescription id was given or finishes at once. Any signing result also
 * finishes through bm_finishVerified. An error at either request step re-enables the button so the
 * chain can restart.
 */
package com.talnozo.doctor.ui.doctor.verified.face;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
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
import com.talnozo.doctor.ui.doctor.verified.h5.BMH5FirstActivity;
import com.talnozo.doctor.ui.doctor.verified.sign.BMPrescriptionSignActivity;
import com.talnozo.doctor.util.BMIDCard;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 刷脸实名认证：核对姓名、身份证号 → 创建签章个人账号 → 发起刷脸认证（返回认证页地址和 flowId）→
 * BMH5FirstActivity 打开认证页并查询结果。认证通过后与手机号认证相同：带有 prescriptionId 时
 * 接着打开签名页，最后发出 BMCACertificationNoticeEvent。
 */
public class BMVerifiedFaceActivity extends BaseActivity implements BMVerifiedFaceContract.View {

    /** 刷脸认证页的请求码 */
    private static final int REQUEST_FACE = 300;
    /** 签名页的请求码 */
    private static final int REQUEST_SIGN = 400;
    /** 实名认证方式：刷脸 */
    private static final int AUTH_TYPE_FACE = 2;

    @Inject
    BMVerifiedFacePresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.editTextName)
    TextView editTextName;
    @BindView(R.id.editTextIdCard)
    TextView editTextIdCard;
    @BindView(R.id.buttonSubmit)
    Button buttonSubmit;

    private BMLoadingDialog mLoadingDialog;
    private int prescriptionId;

    @Override
    protected void bm_initInjector() {
        DaggerBMVerifiedFaceComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_verified_face;
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, v -> finish());
        // This is -1 when absent. Only a positive id leads to the signing screen after face
        // verification.
        prescriptionId = getIntent().getIntExtra("prescriptionId", -1);

        BMHisDoctorBean doctorInfo = mUserStorage.getDoctorInfo();
        if (doctorInfo != null) {
            // Fields are prefilled from stored doctor info. With no stored doctor they keep their
            // layout contents, and an empty name then blocks submit.
            editTextName.setText(doctorInfo.getName());
            editTextIdCard.setText(doctorInfo.getIdCard());
        }
        buttonSubmit.setOnClickListener(v -> bm_submit());
    }

    private void bm_submit() {
        String name = editTextName.getText().toString().trim();
        String idCard = editTextIdCard.getText().toString().trim();
        // An empty name means the stored profile has no name, so the message asks the doctor to
        // finish qualification first rather than type a name.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请先完成资质认证");
            return;
        }
        // bm_IDCardValidate decides the format. No request is sent unless it passes.
        if (!BMIDCard.bm_IDCardValidate(idCard)) {
            ToastUtil.showToast("请输入正确的身份证号");
            return;
        }
        bm_showLoading();
        // The button stays disabled across both requests. Only bm_caFaceFirstOauthSuccess or
        // bm_onError enables it again, which blocks a second submit mid-chain.
        buttonSubmit.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("idCard", idCard);
        // authType 2 marks this as face verification. The same value later goes to the signing
        // screen as authentication.
        map.put("authType", AUTH_TYPE_FACE);
        mPresenter.bm_caCreateUserId(map);
    }

    @Override
    public void bm_caCreateUserIdSuccess(BMCAPhoneBean bmcaPhoneBean) {
        //签章账号已创建，发起刷脸认证
        Map<String, Object> map = new HashMap<>();
        // The second request reads the same two views again, so it sends what they show at this
        // point.
        map.put("name", editTextName.getText().toString().trim());
        map.put("idCard", editTextIdCard.getText().toString().trim());
        mPresenter.bm_caFaceFirstOauth(map);
    }

    @Override
    public void bm_caFaceFirstOauthSuccess(BMCAPhoneBean bmcaPhoneBean) {
        // The button is re-enabled before the URL check, so a missing URL still lets the doctor
        // retry.
        buttonSubmit.setEnabled(true);
        if (TextUtils.isEmpty(bmcaPhoneBean.getAuthUrl())) {
            ToastUtil.showToast("获取刷脸认证地址失败，请稍后重试");
            return;
        }
        Intent intent = new Intent(getViewContext(), BMH5FirstActivity.class);
        intent.putExtra("url", bmcaPhoneBean.getAuthUrl());
        intent.putExtra("flowId", bmcaPhoneBean.getFlowId());
        startActivityForResult(intent, REQUEST_FACE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FACE && resultCode == RESULT_OK) {
            //刷脸通过，医生信息已在认证页刷新
            EventBus.getDefault().post(new BMAuthSuccessEvent());
            if (prescriptionId > 0) {
                Intent intent = new Intent(getViewContext(), BMPrescriptionSignActivity.class);
                intent.putExtra("prescriptionId", prescriptionId);
                intent.putExtra("authentication", AUTH_TYPE_FACE);
                intent.putExtra("doctorName", editTextName.getText().toString().trim());
                intent.putExtra("idCard", editTextIdCard.getText().toString().trim());
                intent.putExtra("entrance", 1);
                // desireState 0 maps to type 1. Anything else, including null or no stored doctor,
                // maps to type 2; e.g. desireState 1 gives 2.
                Integer desireState = mUserStorage.getDoctorInfo() == null ? null : mUserStorage.getDoctorInfo().getDesireState();
                intent.putExtra("type", desireState != null && desireState == 0 ? 1 : 2);
                startActivityForResult(intent, REQUEST_SIGN);
            } else {
                bm_finishVerified();
            }
        } else if (requestCode == REQUEST_SIGN) {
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
        // The event is posted before finish, so subscribers such as the choose page close in the
        // same pass.
        EventBus.getDefault().post(new BMCACertificationNoticeEvent());
        finish();
    }

    @Override
    public void bm_showLoading() {
        // Any previous dialog is dismissed first, so repeated submits never stack dialogs.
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
        // Errors from either request land here. Hiding loading and re-enabling the button returns
        // the form to a state where submit works again.
        bm_hideLoading();
        buttonSubmit.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in bm_initUiAndListener.
        mPresenter.detachView();
    }
}
