/*
 * Pairs the view callbacks with the presenter requests: the presenter takes request maps, and
 * results come back through the success callbacks or bm_onError.
 */
package com.talnozo.doctor.ui.doctor.verified.face;

import com.talnozo.doctor.bean.ca.BMCAPhoneBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMVerifiedFaceContract {

    interface View extends BaseView {

        /**
         * 网络错误
         */
        @Override
        void bm_onError(Throwable e);

        // 开始加载
        void bm_showLoading();

        // 隐藏加载
        void bm_hideLoading();

        /**
         * The shown presenter calls this for results of both bm_caFaceFirstOauth and
         * bm_caFaceFirstOauthForReceive.
         */
        void bm_caFaceFirstOauthSuccess(BMCAPhoneBean bmcaPhoneBean);

        void bm_caCreateUserIdSuccess(BMCAPhoneBean bmcaPhoneBean);
    }


    interface Presenter extends BasePresenter<View> {

        /**
         * No view callback on success: the shown presenter only stores the fetched doctor data.
         */
        void bm_getDoctorInfo();

        void bm_caFaceFirstOauth(Map<String, Object> requestBody);

        void bm_caFaceFirstOauthForReceive(Map<String, Object> requestBody);

        void bm_caCreateUserId(Map<String, Object> requestBody);
    }
}
