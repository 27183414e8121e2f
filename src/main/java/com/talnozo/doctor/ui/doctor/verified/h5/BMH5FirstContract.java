/*
 * Pairs a presenter and a view for the H5 first screen. The presenter exposes doctor-info,
 * face-auth query and task calls, and the view receives loading toggles, the successful results,
 * or a Throwable through bm_onError.
 */
package com.talnozo.doctor.ui.doctor.verified.h5;

import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.ca.BMCAPhoneBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMH5FirstContract {
    interface Presenter extends BasePresenter<View> {

        void bm_getDoctorInfo();

        void bm_queryFaceOauthResult();

        void bm_queryFaceOauthReceiveResult(String code);

        void bm_task();

    }

    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        void bm_getDoctorInfoSuccess(BMHisDoctorBean bean);

        void bm_queryFaceOauthResultSuccess(BMCAPhoneBean bean);

        @Override
        void bm_onError(Throwable th);

    }
}
