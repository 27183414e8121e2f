/*
 * Shows the settings screen for either a doctor or an assistant, as chosen by the isDoctor intent
 * extra, and routes each row tap in onClick to password change, the about page, an update check,
 * account cancellation or logout. mPresenter must be injected before bm_initUiAndListener attaches
 * this activity as the presenter's view. BMSettingPresenter does the network work for update
 * checks and cancellation, and answers through the BMSettingContract.View methods at the end of
 * this class. Logout is purely local: it signs out of the call service, wipes stored user data and
 * the push alias, and then either closes the screen or returns to login.
 */
package com.talnozo.doctor.ui.doctor.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.mmkv.MMKV;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMChangeStateEvent;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.model.TRTCCalling;
import com.talnozo.doctor.model.impl.TRTCCallingImpl;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.about.BMAboutActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMCommonDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.dialog.UpdateDialog;
import com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply.model.EditQuickReplyInfoBean;
import com.talnozo.doctor.ui.doctor.login.BMLoginActivity;
import com.talnozo.doctor.ui.doctor.modifypassword.BMModifyPasswordActivity;
import com.talnozo.doctor.ui.doctor.setting.model.AppUpdateInfoBean;
import com.talnozo.doctor.util.BMDoubleUtil;
import com.talnozo.doctor.view.title.UniteTitle;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * One click listener serves all five clickable rows, and onClick dispatches on the view id.
 */
public class BMSettingActivity extends BaseActivity implements BMSettingContract.View, View.OnClickListener {
    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.btn_exit)
    TextView btnExit;
    @BindView(R.id.rl_update_root)
    RelativeLayout mRlUpdateRoot;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.rl_account_cancel)
    RelativeLayout rlAccountCancel;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_tu)
    TextView tvTu;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_tu)
    RelativeLayout rlTu;
    @BindView(R.id.rl_phone_root)
    RelativeLayout mRlPhoneRoot;
    @BindView(R.id.rl_prescription_protection_root)
    RelativeLayout mRlProtectionRoot;
    /**
     * Its checked state at callback time picks the toast in bm_onProtectStateSetSuccess.
     */
    @BindView(R.id.switchState)
    SwitchCompat mSwitchState;
    @Inject
    BMSettingPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    private BMLoadingDialog mLoadingDialog;
    // 登录的角色
    private boolean isDoctor;
    /**
     * Read once in bm_initUiAndListener and only for doctors, so it stays null in assistant
     * sessions; the logout guard tests this cached copy rather than storage.
     */
    private BMHisDoctorBean doctorInfo;

    @Override
    protected void bm_initInjector() {
        // Builds the activity-scoped component from the application and activity components;
        // bm_inject fills mPresenter and mUserStorage, which bm_initUiAndListener dereferences
        // right away.
        DaggerBMSettingComponent
                .builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);

    }

    @Override
    protected void bm_initUiAndListener() {
        // A missing extra defaults to true, so callers must pass false explicitly to get the
        // assistant behaviour.
        isDoctor = getIntent().getBooleanExtra("isDoctor", true);
        // Attach before any click can start a request, because the presenter's callbacks call
        // their view without a null check.
        mPresenter.attachView(this);

        if (isDoctor) {
            doctorInfo = mUserStorage.getDoctorInfo();
            // The regex hides the middle four digits of an 11-digit run, so 12345678901 becomes
            // 123****8901; text without such a run is shown unchanged.
            if (doctorInfo != null)
                tvPhone.setText(doctorInfo.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        } else {
            if (mUserStorage.getAssistantInfo() != null)
                tvPhone.setText(mUserStorage.getAssistantInfo().getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            // The assistant's masked number is still written to tvPhone, but its row is hidden;
            // rl_tu also ignores assistant clicks.
            mRlPhoneRoot.setVisibility(View.GONE);
        }
        mTvVersion.setText(AppUtils.getAppVersionName());

        title.setBackListener(-1, v -> {
            finish();
        });
        rlTu.setOnClickListener(this);
        btnExit.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        mRlUpdateRoot.setOnClickListener(this);
        rlAccountCancel.setOnClickListener(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                // Logout is refused with a toast when no profile was loaded for the current role.
                if (isDoctor) {
                    if (doctorInfo == null) {
                        ToastUtil.showToast("请先登录");
                        return;
                    }
                } else {
                    if (mUserStorage.getAssistantInfo() == null) {
                        ToastUtil.showToast("请先登录");
                        return;
                    }
                }
                BMCommonDialog commonDialog = new BMCommonDialog(this, "退出登录后无法接收问诊消息提醒等，确定退出登录吗？", R.style.dialog_physician_certification);
                commonDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                // Whenever the system bars come back, for example after a swipe, this listener
                // reapplies immersive sticky fullscreen flags so the dialog keeps the bars hidden.
                commonDialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int i) {
                        commonDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                });
                commonDialog.setOnItemClickListener(new BMCommonDialog.ItemClickListener() {
                    @Override
                    public void bm_cancel() {
                        commonDialog.dismiss();
                    }

                    @Override
                    public void bm_save() {
                        // bm_save runs on confirmation. The call-service logout is asynchronous
                        // and its callbacks only log, so the local cleanup below goes ahead
                        // without waiting for or checking its result.
                        TRTCCalling mTRTCCalling = TRTCCallingImpl.sharedInstance(BMSettingActivity.this);
                        //退出音视频服务器登录
                        mTRTCCalling.logout(new TRTCCalling.ActionCallBack() {
                            @Override
                            public void onSuccess() {

                                Timber.i("onSuccess code");
                            }

                            @Override
                            public void onError(int code, String msg) {

                                Timber.i("onError code");
                            }
                        });
                        // Clears stored user data, resets the firstLogin flag in MMKV and posts
                        // BMChangeStateEvent so EventBus subscribers can react to the logged-out
                        // state.
                        mUserStorage.logout();
                        MMKV.defaultMMKV().putBoolean("firstLogin", false);
                        EventBus.getDefault().post(new BMChangeStateEvent());
                        // The second argument is a JPush sequence number taken from the last eight
                        // digits of the current millisecond time: 1234567890123 gives "67890123"
                        // and then 67890123. The full 13-digit value would overflow parseInt.
                        JPushInterface.deleteAlias(getViewContext(), Integer.parseInt((System.currentTimeMillis() + "").substring(5)));
                        SharedPreferences spUtil = getSharedPreferences("bm_data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = spUtil.edit();
                        // Overwrites read_status in the private bm_data preferences with an empty
                        // string; apply writes it asynchronously.
                        editor.putString("read_status", "");
                        editor.apply();

                        // A doctor just closes this screen, while an assistant is sent to login in
                        // a fresh task that clears the whole back stack.
                        if (BMSettingActivity.this.isDoctor) {
                            finish();
                        } else {
                            Intent intent = new Intent(BMSettingActivity.this, BMLoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show();
                break;
            case R.id.rl_about:
                startActivity(new Intent(this, BMAboutActivity.class));
                break;
            case R.id.rl_account_cancel:
                // No confirmation is asked; the outcome returns through bm_accountCancelSuccess or
                // bm_onError.
                mPresenter.bm_accountCancel();
                break;
            case R.id.rl_tu:
                // Password change is offered to doctors only.
                if (!isDoctor) {
                    return;
                }
                // Passes the displayed, and therefore masked, number. Request code 200 is matched
                // in onActivityResult, which shows the number the password screen returns.
                if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                    Intent intent = new Intent(this, BMModifyPasswordActivity.class);
                    intent.putExtra("phone", tvPhone.getText().toString());
                    startActivityForResult(intent, 200);
                }
                break;
            case R.id.rl_update_root:
                // The result arrives in onAppNewVersionSuccess.
                mPresenter.bm_getAppNewVersion();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                String phone = data.getStringExtra("phone");
                // The returned number is shown as given, without the mask applied at startup.
                tvPhone.setText(phone);
            } else if (requestCode == 500) {
                if(data!=null){
                    // Request code 500 expects an EditQuickReplyInfoBean under "data" and toasts
                    // its id and replyData; a null intent is ignored.
                    EditQuickReplyInfoBean bean= (EditQuickReplyInfoBean) data.getSerializableExtra("data");
                    ToastUtil.showToast("发送："+bean.id+"\n"+bean.replyData);
                }
            }
        }
    }

    @Override
    public void bm_showLoading() {
    }

    @Override
    public void bm_hideLoading() {
    }

    @Override
    public void onAppNewVersionSuccess(AppUpdateInfoBean updateInfoBean) {
        // When BMDoubleUtil.isNewVersion does not report the server version as newer than the
        // installed version name, only a toast appears and no dialog is built.
        if (!BMDoubleUtil.isNewVersion(AppUtils.getAppVersionName(), updateInfoBean.getVersion())) {
            ToastUtil.showToast("未发现新版本~");
        } else {
            UpdateDialog.Builder builder = new UpdateDialog.Builder(this);
            // 设置内容
            builder.setMessage(updateInfoBean.getUpdateDescription());
            // 设置下载地址
            builder.setDownUrl(updateInfoBean.getUpdateUrl());
            // 设置下载版本
            builder.setDownVersion(updateInfoBean.getVersion());
            // 设置下载按钮监听
            builder.setDoUpdateClickListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The update button hands the download URL to any app that handles
                    // ACTION_VIEW, such as a browser.
                    Uri uri = Uri.parse(updateInfoBean.getUpdateUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
            // Only the exact string "Y" marks a forced update, which makes the dialog forced and
            // not cancelable; any other value, "y" included, gives an optional, cancelable dialog.
            builder.setForce(updateInfoBean.getWhetherForceUpdate().equals("Y"));
            builder.setCancelable(!updateInfoBean.getWhetherForceUpdate().equals("Y"));
            builder.create().show();
        }
    }

    @Override
    public void bm_onError(Throwable e) {

    }

    @Override
    public void bm_onProtectStateSetSuccess() {
        // The message is chosen from the switch's checked state at the moment the callback runs.
        ToastUtil.showToast(mSwitchState.isChecked() ? "处方保护开启成功，药品未发货患者无法查看完整处方。" : "处方保护已关闭，处方审核成功患者就可以查看完整处方。");
    }

    @Override
    public void bm_accountCancelSuccess(String message) {
        // Shows the presenter's fixed confirmation text.
        ToastUtil.showToast(message);
    }
}
