/*
 * Defines the contract for the doctor authentication screen: the presenter uploads an image with a
 * type tag, sends or fetches doctor info, and answers through the view's success, error and
 * loading callbacks.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication.auth;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface BMDoctorAuthenticationAuthContract {


    interface Presenter extends BasePresenter<View> {

        void bm_uploadNewImg(String imgPath, String imgType);

        void bm_putDoctorInfo(Map<String, Object> params);

        void bm_getDoctorInfo();
    }


    interface View extends BaseView {


        void bm_getDoctorInfoSuccess();

        void bm_uploadInfoSuccess(String useId);

        void bm_onError(Throwable e);

        void bm_uploadSuccess(List<String> pictures, String imgType);

        void bm_showLoading();

        void bm_hideLoading();


    }
}
