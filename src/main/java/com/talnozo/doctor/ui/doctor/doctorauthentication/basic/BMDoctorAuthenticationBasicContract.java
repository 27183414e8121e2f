/*
 * Declares the two sides of the doctor basic-information screen. The Presenter starts requests.
 * The View receives one success callback per request type, a shared bm_onError for any failure,
 * and loading show and hide calls.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication.basic;

import com.talnozo.doctor.bean.BMAreaBean;
import com.talnozo.doctor.bean.BMIdcardEntity;
import com.talnozo.doctor.bean.BaidubceTokenEntity;
import com.talnozo.doctor.bean.pickview.BMSysDeptNameBean;
import com.talnozo.doctor.bean.pickview.BMSysTitleNameBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;
import java.util.Map;

/**
 * 医生基本信息
 */

public interface BMDoctorAuthenticationBasicContract {


    /**
     * Implemented by the screen. In the presenter shown here, every callback is delivered on the
     * Android main thread.
     */
    interface View extends BaseView {

        void bm_getSysDeptSuccess(BMSysDeptNameBean basicData);

        void bm_getDoctorTitleDictSuccess(BMSysTitleNameBean basicData);

        void bm_uploadInfoSuccess(String content);

        void bm_getAddressSuccess(List<BMAreaBean> list);

        /**
         * key is the value the caller passed to bm_uploadNewImg, handed back unchanged so that
         * several uploads in flight can be told apart.
         */
        void bm_uploadSuccess(List<String> strings, String key);

        void bm_getDoctorInfoSuccess();

        void bm_getBaidubceTokenSuccess(BaidubceTokenEntity token);

        void bm_getIDCardSuccess(BMIdcardEntity token);

        void bm_onError(Throwable throwable);

        void bm_showLoading();

        void bm_hideLoading();
    }

    /**
     * attachView must come before any request method, because the result callbacks call the view
     * directly.
     */
    interface Presenter extends BasePresenter<View> {

        void bm_getSysDept();

        void bm_getDoctorTitleDict();

        void bm_putDoctorInfo(Map<String, Object> content);

        void bm_getProvinceDict();

        void bm_uploadNewImg(String key, String imgUrls);

        void bm_getDoctorInfo();

        void bm_getBaidubceToken(String apiKey, String secretKey, String grantType);

        void bm_getIDCard(String idcard, Map<String, Object> map, String apiKey, String idcard_type);

    }
}
