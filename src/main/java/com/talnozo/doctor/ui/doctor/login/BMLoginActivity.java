/*
 * Checks the phone number and the agreement checkbox locally and, when both pass, starts the code
 * screen with the phone number and the chosen role; the screen itself sends no request. The
 * presenter is attached during setup and detached in onDestroy. The loading, error and
 * login-success callbacks are here to satisfy the view contract.
 */
package com.talnozo.doctor.ui.doctor.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.talnozo.doctor.BMConstants;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMLoginEntity;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.web.BMWebActivity;
import com.talnozo.doctor.util.BMSPUtil;

import javax.inject.Inject;

/**
 * 登录：输入手机号、选择医生或助手、勾选协议后进入验证码页（BMCodeOneLoginActivity），
 * 验证码由验证码页发送。
 */
public class BMLoginActivity extends BaseActivity implements BMLoginContract.View, View.OnClickListener {

    @Inject
    BMLoginPresenter mPresenter;
    @Inject
    BMSPUtil mSPUtil;
    @Inject
    BMUserStorage mUserStorage;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.btn_code_login)
    Button btnCodeLogin;
    @BindView(R.id.tv_law)
    TextView tvLaw;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rg_Change_root)
    RadioGroup mRgChangeRoot;
    @BindView(R.id.rb_doctor)
    RadioButton mRbDoctor;
    @BindView(R.id.rb_assistant)
    RadioButton mRbAssistant;

    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMLoginComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        imgBack.setOnClickListener(this);
        btnCodeLogin.setOnClickListener(this);
        // 点击"我已阅读并同意"也可勾选
        tvAgree.setOnClickListener(this);
        // Builds the two clickable agreement links once during setup.
        bm_initLawText();
    }

    /**
     * 协议文字：两个书名号内的协议名可点击，打开对应的 H5 页面
     */
    private void bm_initLawText() {
        String first = "《工作室服务协议》";
        String second = "《医师注册协议》";
        String text = first + "和" + second;
        SpannableString spanText = new SpannableString(text);
        // The first span covers the whole bracketed name: "《工作室服务协议》" is 9 characters, so it spans
        // indexes 0 to 9.
        spanText.setSpan(new LawSpan(BMConstants.WEB_001, "工作室服务协议"), 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Adds 1 to skip the single "和" character, which gives a start of 10 for the second name.
        int start = first.length() + 1;
        // "《医师注册协议》" is 8 characters, so this span covers 10 to 18, the end of the 18-character
        // text.
        spanText.setSpan(new LawSpan(BMConstants.WEB_007, "医师注册协议"), start, start + second.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLaw.setText(spanText);
        // Without LinkMovementMethod, a TextView does not send taps to its ClickableSpans, and the
        // links would do nothing.
        tvLaw.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped link from flashing a background colour.
        tvLaw.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Each span carries the web address and the page title that are passed on to BMWebActivity as
     * the "url" and "title" extras.
     */
    private class LawSpan extends ClickableSpan {
        private final String mUrl;
        private final String mTitle;

        LawSpan(String url, String title) {
            mUrl = url;
            mTitle = title;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(BMLoginActivity.this, BMWebActivity.class);
            intent.putExtra("url", mUrl);
            intent.putExtra("title", mTitle);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Drops the default underline and draws the link in a fixed colour, so the links look
            // the same before and after they are tapped.
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#1982F5"));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.tv_agree) {
            // Toggles the checkbox, so tapping the label twice leaves the box in its original
            // state.
            cbAgree.setChecked(!cbAgree.isChecked());
        } else if (id == R.id.btn_code_login) {
            bm_codeLogin();
        }
    }

    /**
     * 验证码登录：手机号不能为空且为 1 开头的 11 位号码，且须勾选协议
     */
    private void bm_codeLogin() {
        // trim removes spaces around the number, so " 12345678901 " passes the checks below as an
        // 11-digit number.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            bm_showUserNameError("请输入手机号");
            return;
        }
        // All three conditions must hold: "12345678901" passes; "1234567890" fails on length, and
        // "1234567890a" fails on isDigitsOnly.
        if (!(phone.startsWith("1") && phone.length() == 11 && TextUtils.isDigitsOnly(phone))) {
            bm_showUserNameError("手机号码格式错误");
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtil.showToast("请先阅读并同意《工作室服务协议》和《医师注册协议》");
            return;
        }
        // Only an explicit assistant selection counts as assistant; a doctor selection, or no
        // selection at all (-1), counts as a doctor login.
        boolean isDoctorLogin = mRgChangeRoot.getCheckedRadioButtonId() != R.id.rb_assistant;
        Intent intent = new Intent(this, BMCodeOneLoginActivity.class);
        intent.putExtra("phone", phone);
        // 与 SharedPreferences 中的 LoginType 一致：0 医生，1 助手
        intent.putExtra("type", isDoctorLogin ? 0 : 1);
        // The role is sent twice, as the int "type" and the boolean "isDoctorLogin"; the two
        // always agree because both come from the same flag.
        intent.putExtra("isDoctorLogin", isDoctorLogin);
        startActivity(intent);
    }

    @Override
    public void bm_showUserNameError(String error) {
        ToastUtil.showToast(error);
        etPhone.requestFocus();
    }

    @Override
    public void bm_showPassWordError(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void bm_loginSuccess(BMLoginEntity user) {
        ToastUtil.showToast("登录成功");
        finish();
    }

    @Override
    public void bm_showLoading() {
        // Closes any dialog still on screen before showing a new one, so repeated calls never
        // stack two dialogs.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    @Override
    public void bm_hideLoading() {
        // The reference is cleared only when the dialog was actually showing; a dialog that has
        // already closed stays referenced until the next show replaces it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        // Hides the loading dialog first so the error shown by bm_loadError is not covered by it.
        bm_hideLoading();
        bm_loadError(e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy disposes any pending presenter work and drops the
        // activity reference.
        mPresenter.detachView();
    }
}
