/*
 * Defines the two sides of the CA phone verification screen. The presenter takes request maps and
 * starts calls to create a user id, fetch doctor info, request an SMS code and authorise with that
 * code. The view gets one success callback for each call, or bm_onError if a call fails.
 */
package com.talnozo.doctor.ui.doctor.verified.phone;

import com.talnozo.doctor.bean.ca.BMCAPhoneBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

/**
 * 实名认证
 */
public interface BMVerifiedPhoneContract {

    /**
     * Callbacks are invoked by the presenter, which in BMVerifiedPhonePresenter switches to the
     * main thread first.
     */
    interface View extends BaseView {
        /**
         * 失败
         *
         * @param throwable
         */
        @Override
        void bm_onError(Throwable throwable);

        /**
         * The presenter shown never calls bm_showLoading, so the view shows it itself before
         * starting a request.
         */
        void bm_showLoading();

        void bm_hideLoading();

        /**
         * 获取医生信息成功
         */
        void bm_getDoctorInfoSuccess();

        /**
         * CA 创建用户ID
         *
         * @param bean
         */
        void bm_caCreateUserIdSuccess(BMCAPhoneBean bean);

        /**
         * 获取CA授权 短信验证码 成功
         *
         * @param bean
         */
        void bm_caGetPhoneCodeSuccess(BMCAPhoneBean bean);


        /**
         * CA 验证验证码成功
         *
         * @param bean
         */
        void bm_caCodeOauthSuccess(BMCAPhoneBean bean);
    }

    /**
     * attachView must be called before any request method, because the results are delivered
     * straight to the attached view.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 创建用户id
         *
         * @param map
         */
        void bm_caCreateUserId(Map<String, Object> map);

        /**
         * 获取医生详情
         */
        void bm_getDoctorInfo();

        /**
         * 获取手机验证码
         *
         * @param map
         */
        void bm_caGetPhoneCode(Map<String, Object> map);

        /**
         * CA授权
         *
         * @param map
         */
        void bm_caCodeOauth(Map<String, Object> map);
    }

}
