package com.talnozo.doctor.ui.doctor.login;

import com.talnozo.doctor.bean.BMLoginInfoBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

/**
 * Contract between the code-login screen and its presenter.
 */
public interface BMCodeOneLoginContract {
	interface View extends BaseView {
		/**
		 * 显示加载框
		 */
		void bm_showLoading();

		/**
		 * 隐藏加载框
		 */
		void bm_hideLoading();

		/**
		 * 错误
		 */
		@Override
		void bm_onError(Throwable throwable);

		/**
		 * 重新发送验证码
		 */
		void bm_refreshSmsCodeUi();

		/**
		 * 发送验证码成功
		 */
		void bm_SmsCodeSuccess(String uuid);

		/**
		 * 登录成功
		 */
		void bm_loginSuccess(BMLoginInfoBean loginBean);
	}

	interface Presenter extends BasePresenter<View> {

		/**
		 * 获取验证码
		 *
		 * @param phone 手机号
		 */
		void bm_getPhoneCode(String phone);

		/**
		 * 登录
		 *
		 * @param phone   手机号
		 * @param smscode 验证码
		 */
		void bm_login(String phone, String smscode, String uuid, boolean isDoctorLogin);
	}
}
