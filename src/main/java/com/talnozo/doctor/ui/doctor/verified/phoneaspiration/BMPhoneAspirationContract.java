/*
 * Pairs a view and presenter interface: the presenter sends the code, verify and doctor-info
 * requests, and the view receives each success, loading changes and errors.
 */
package com.talnozo.doctor.ui.doctor.verified.phoneaspiration;

import com.talnozo.doctor.bean.ca.BMCAPhoneBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMPhoneAspirationContract {

    interface View extends BaseView {
        void bm_caPhoneSecondCodeSuccess(BMCAPhoneBean bean);

        void bm_caPhoneSecondVerifySuccess(BMCAPhoneBean bean);

        void bm_setDoctorInfoSuccess();

        void bm_showLoading();

        void bm_hideLoading();

        void bm_onError(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_caPhoneSecondCode(Map<String, Object> params);

        void bm_caPhoneSecondVerify(Map<String, Object> params);

        void bm_getDoctorInfo();
    }
}
