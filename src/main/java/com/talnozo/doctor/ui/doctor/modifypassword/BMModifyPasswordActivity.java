/*
 * Screen for changing the doctor's bound phone number: the user enters a new number, asks for an
 * SMS code, types it and saves. The presenter sends the code, then the change, then refetches the
 * doctor info, and each view callback marks a step done. mUuid blocks saving until a code has been
 * sent. The refetched info supplies the masked number handed back to the caller with RESULT_OK,
 * and a 60-second countdown keeps the code button disabled after each send.
 */
package com.talnozo.doctor.ui.doctor.modifypassword;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.view.title.UniteTitle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 更换绑定手机号（设置页"rl_tu"行进入，请求码 200）。
 * 成功后把新号码（中间四位打码，与设置页显示一致）以 "phone" 返回。
 */
public class BMModifyPasswordActivity extends BaseActivity implements BMModifyPasswordContract.View {

    @Inject
    BMModifyPasswordPresenter mPresenter;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.textViewGetCode)
    TextView textViewGetCode;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    @BindView(R.id.editTextCode)
    EditText editTextCode;
    @BindView(R.id.buttonSave)
    Button buttonSave;
    @BindView(R.id.textViewModifyText)
    TextView textViewModifyText;
    @BindView(R.id.textViewModifyTextPhone)
    TextView textViewModifyTextPhone;

    private BMLoadingDialog mLoadingDialog;
    /** 设置页传来的当前号码（已打码） */
    private String mOldPhone;
    /** 发送验证码成功后才有值，用来判断是否已获取验证码 */
    private String mUuid;
    /** 提交时的新号码 */
    private String mNewPhone;
    /**
     * The running countdown for the code button. It is disposed before a new one starts and in
     * onDestroy, so it stops touching the view.
     */
    private Disposable mCountDown;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMModifyPasswordComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, v -> finish());
        // The caller's number arrives already masked. When it is missing, the stored doctor number
        // is masked here so both sources show the same form.
        mOldPhone = getIntent().getStringExtra("phone");
        if (TextUtils.isEmpty(mOldPhone)) {
            BMHisDoctorBean doctorInfo = mUserStorage.getDoctorInfo();
            if (doctorInfo != null && doctorInfo.getPhone() != null) {
                mOldPhone = bm_maskPhone(doctorInfo.getPhone());
            }
        }
        textViewModifyText.setText("当前绑定的手机号");
        textViewModifyTextPhone.setText(mOldPhone);

        textViewGetCode.setOnClickListener(v -> {
            String phone = editTextPhone.getText().toString().trim();
            if (!bm_checkPhone(phone)) {
                return;
            }
            // Cleared before each new send, so saving stays blocked until this send succeeds
            // instead of passing on a code from an earlier send.
            mUuid = null;
            mPresenter.bm_getPhoneCode(phone);
        });

        buttonSave.setOnClickListener(v -> {
            String phone = editTextPhone.getText().toString().trim();
            String code = editTextCode.getText().toString().trim();
            if (!bm_checkPhone(phone)) {
                return;
            }
            if (TextUtils.isEmpty(mUuid)) {
                ToastUtil.showToast("请先获取验证码");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast("请输入验证码");
                editTextCode.requestFocus();
                return;
            }
            // Kept as the number to return if the refetched doctor info has no phone.
            mNewPhone = phone;
            bm_showLoading();
            mPresenter.bm_changeDoctorPhone(mOldPhone, code, phone);
        });
    }

    private boolean bm_checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入新手机号");
            editTextPhone.requestFocus();
            return false;
        }
        // Accepts exactly 11 digits starting with 1; "12345" fails on length, and a number
        // starting with 2 fails on the prefix.
        if (!(phone.startsWith("1") && phone.length() == 11 && TextUtils.isDigitsOnly(phone))) {
            ToastUtil.showToast("手机号码格式错误");
            return false;
        }
        return true;
    }

    private static String bm_maskPhone(String phone) {
        // Keeps the first three and last four digits of an 11-digit run and stars the middle four,
        // so 13912345678 becomes 139****5678. Text without such a run, such as an already masked
        // number, comes back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    @Override
    public void bm_showLoading() {
        // Dismisses any earlier dialog first so only one is on screen.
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
        bm_hideLoading();
        bm_loadError(e);
    }

    /**
     * 更换成功：重新获取医生信息，保存后再返回
     */
    @Override
    public void bm_changeSuccess() {
        ToastUtil.showToast("手机号更换成功");
        // The loading dialog stays up here; it is hidden when the refetch ends, and the screen
        // closes in bm_getDoctorInfoSuccess.
        mPresenter.bm_getDoctorInfo();
    }

    @Override
    public void bm_SmsCodeSuccess(String smsCode) {
        mUuid = smsCode;
    }

    /**
     * 60 秒倒计时，期间不能重新获取
     */
    @Override
    public void bm_refreshSmsCodeUi() {
        ToastUtil.showToast("验证码已发送");
        if (mCountDown != null) {
            mCountDown.dispose();
        }
        textViewGetCode.setEnabled(false);
        // Ticks at 0 to 60 seconds, mapped to 60 down to 0, so the label counts 60秒 to 0秒. It
        // completes after 60 seconds, which re-enables the button.
        mCountDown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(second -> textViewGetCode.setText(second + "秒"),
                        Throwable::printStackTrace,
                        () -> {
                            textViewGetCode.setEnabled(true);
                            textViewGetCode.setText("重新获取");
                        });
    }

    @Override
    public void bm_getDoctorInfoSuccess() {
        BMHisDoctorBean doctorInfo = mUserStorage.getDoctorInfo();
        // Prefers the refetched number and falls back to the number typed at save when storage has
        // none.
        String phone = doctorInfo != null && !TextUtils.isEmpty(doctorInfo.getPhone())
                ? doctorInfo.getPhone() : mNewPhone;
        Intent intent = new Intent();
        intent.putExtra("phone", bm_maskPhone(phone));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mCountDown != null) {
            mCountDown.dispose();
        }
        mPresenter.detachView();
        super.onDestroy();
    }
}
