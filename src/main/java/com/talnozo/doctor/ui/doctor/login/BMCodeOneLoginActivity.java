/*
 * Second login step. It shows the phone number from the intent, requests an SMS code as soon as
 * the screen starts, and logs in automatically once four characters are typed. The presenter
 * drives the flow through the View callbacks. bm_SmsCodeSuccess stores the uuid that bm_login
 * later sends, bm_refreshSmsCodeUi runs the resend countdown, and bm_loginSuccess records
 * first-login state and opens the doctor or assistant home screen in a new task.
 */
package com.talnozo.doctor.ui.doctor.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMLoginInfoBean;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.assistant.main.BMAssistantMainActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.main.BMMainActivity;
import com.talnozo.doctor.util.BMAppManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 登录界面
 */
public class BMCodeOneLoginActivity extends BaseActivity implements BMCodeOneLoginContract.View {

	@Inject
	BMCodeOneLoginPresenter mPresenter;
	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.tv_phone)
	TextView tvPhone;
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.tv_time)
	TextView tvTime;

	private int type;
	/**
	 * Chooses both the role sent with the login call and which home activity opens; it defaults to
	 * doctor when the intent lacks the extra.
	 */
	private boolean isDoctorLogin = true;
	/**
	 * Stays null until bm_SmsCodeSuccess has run, and is passed to bm_login as it stands.
	 */
	private String mUuid;
	private BMLoadingDialog mLoadingDialog;

	@Override
	protected void bm_initInjector() {
		// Fills mPresenter and the base fields; bm_initUiAndListener uses mPresenter right away,
		// so injection must have happened by then.
		DaggerBMCodeOneLoginComponent.builder()
				.applicationComponent(bm_getApplicationComponent())
				.activityModule(bm_getActivityModule())
				.build()
				.bm_inject(this);
	}

	@Override
	public int bm_initContentView() {
		return R.layout.activity_codeone_login;
	}

	@Override
	public void bm_setStatusBar() {
		ImmersionBar.with(this)
				.init();
	}

	@Override
	protected void bm_initUiAndListener() {
		// Attached before any presenter call below, so the presenter has a view to report results
		// to.
		mPresenter.attachView(this);
		Intent activityIntent = getIntent();
		final String phone = activityIntent.getStringExtra("phone");
		type = activityIntent.getIntExtra("type", -1);
		isDoctorLogin = activityIntent.getBooleanExtra("isDoctorLogin", true);
		tvPhone.setText(String.format("验证码已发送至 %s", phone));

		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//获取验证码
		mPresenter.bm_getPhoneCode(phone);

		// Tapping the timer label requests a new code for the same number; the countdown disables
		// the label while it runs.
		tvTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPresenter.bm_getPhoneCode(phone);
			}
		});
		//弹出系统键盘
		bm_showSoftInputFromWindow(getViewContext(), etPhone);
		etPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// 输入满4位验证码后自动登录
				if (s.length() == 4) {
					bm_showLoading();
					mPresenter.bm_login(phone, s.toString(), mUuid, isDoctorLogin);
				}
			}
		});
	}

	/**
	 * 显示加载框
	 */
	@Override
	public void bm_showLoading() {
		// An existing dialog is dismissed first so two never stack, then the field is replaced
		// with the new dialog.
		if (mLoadingDialog != null) {
			bm_hideLoading();
		}
		mLoadingDialog = BMLoadingDialog.show(this, "");
	}

	/**
	 * 隐藏加载框
	 */
	@Override
	public void bm_hideLoading() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}

	/**
	 * 错误
	 */
	@Override
	public void bm_onError(Throwable throwable) {
		bm_loadError(throwable);
	}

	/**
	 * 重新发送验证码
	 */
	@Override
	public void bm_refreshSmsCodeUi() {
		// interval starts at 0 and take(61) emits 0 through 60, which the map turns into 60 down
		// to 0. The label counts from 60 seconds to 0 seconds over about a minute and then
		// completes.
		Observable.interval(0, 1, TimeUnit.SECONDS)
				.take(60 + 1)
				.map(new Function<Long, Long>() {
					@Override
					public Long apply(Long aLong) throws Exception {
						return 60 - aLong;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						tvTime.setEnabled(false);
						tvTime.setClickable(false);
					}
				})
				.subscribe(new Observer<Long>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(Long aLong) {
						tvTime.setTextColor(getResources().getColor(R.color.orange));
						tvTime.setText(aLong + "秒");
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
					}

					@Override
					public void onComplete() {
						// Once the count reaches 0, re-enables the label, restores its colour and
						// shows the retry text.
						tvTime.setEnabled(true);
						tvTime.setClickable(true);
						tvTime.setTextColor(getResources().getColor(R.color.yiJiuBlack));
						tvTime.setText("重新获取");
					}
				});
	}

	/**
	 * 发送验证码成功
	 */
	@Override
	public void bm_SmsCodeSuccess(String uuid) {
		mUuid = uuid;
	}

	/**
	 * 登录成功
	 */
	@Override
	public void bm_loginSuccess(BMLoginInfoBean loginBean) {
		// With no hisDoctor in the response, the stored firstLogin flag is left unchanged;
		// otherwise it becomes true only when newFlag is a non-null true.
		if(loginBean.getHisDoctor()!= null) {
			if (loginBean.getHisDoctor().getNewFlag() != null && loginBean.getHisDoctor().getNewFlag()) {
				MMKV.defaultMMKV().putBoolean("firstLogin", loginBean.getHisDoctor().getNewFlag());
			} else {
				MMKV.defaultMMKV().putBoolean("firstLogin", false);
			}
		}
		ToastUtil.showToast("登录成功");
		Intent intent;
		// NEW_TASK plus CLEAR_TASK starts the home screen as the only activity in a new task.
		if (isDoctorLogin) {
			intent = new Intent(this, BMMainActivity.class)
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
							Intent.FLAG_ACTIVITY_CLEAR_TASK);
		} else {
			intent = new Intent(this, BMAssistantMainActivity.class)
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
							Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		intent.putExtra("type", "login");
		startActivity(intent);

		// Also finishes the activities the app manager tracks, after the home screen has already
		// been started.
		BMAppManager.getAppManager().bm_finishAllActivity();


		SharedPreferences sharedPreferences = getSharedPreferences("bm_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Clears read_status and records the role in LoginType: 0 for doctor, 1 for assistant.
		editor.putString("read_status", "");
		editor.putInt("LoginType", isDoctorLogin ? 0 : 1);
		editor.apply();
	}

	/**
	 * Static helper for any Activity: it focuses the field and sets the window to keep the soft
	 * keyboard visible.
	 */
	public static void bm_showSoftInputFromWindow(Activity activity, EditText editText) {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		activity.getWindow()
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
}
