/*
 * Declares the view and presenter pair for the authority-one screen. The presenter issues
 * requests, and each outcome comes back through a matching view callback, with failures sent to
 * bm_onError.
 */
package com.talnozo.doctor.ui.doctor.authority.one;

import com.talnozo.doctor.bean.BMAreaBean;
import com.talnozo.doctor.bean.BMIdcardEntity;
import com.talnozo.doctor.bean.BaidubceTokenEntity;
import com.talnozo.doctor.bean.pickview.BMSysDeptNameBean;
import com.talnozo.doctor.bean.pickview.BMSysTitleNameBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface AuthorityOneContract {

    /**
     * Callbacks the presenter calls with request results; the loading pair lets the view show
     * progress around a request.
     */
    interface View extends BaseView {
        void bm_getSysDeptSuccess(BMSysDeptNameBean entity);

        void bm_getDoctorTitleDictSuccess(BMSysTitleNameBean bean);

        void bm_getAddressSuccess(List<BMAreaBean> data);

        /**
         * Receives the uploaded image URLs together with the key given to bm_uploadNewImg, so a
         * result can be matched to the request that produced it.
         */
        void bm_uploadSuccess(List<String> url, String key);

        void bm_imgDownload(List<String> urls);

        void bm_uploadInfoSuccess(String msg);

        void bm_getBaidubceTokenSuccess(BaidubceTokenEntity entity);

        void bm_getIDCardSuccess(BMIdcardEntity entity);

        @Override
        void bm_onError(Throwable message);

        void bm_showLoading();

        void bm_hideLoading();
    }


    /**
     * A view must be attached before any request starts, because results are delivered straight to
     * it.
     */
    interface Presenter extends BasePresenter<View> {
        void bm_getSysDept(int cityId);

        void bm_getDoctorTitleDict();

        void bm_getProvinceDict();

        void bm_uploadNewImg(String key, String path);

        void bm_putDoctorInfo(Map<String, Object> body);

        void bm_getBaidubceToken(String clientId, String getToken, String clientSecret);

        void bm_getIDCard(String access_token, Map<String, Object> header, String id_card_side, String image);
    }


}
