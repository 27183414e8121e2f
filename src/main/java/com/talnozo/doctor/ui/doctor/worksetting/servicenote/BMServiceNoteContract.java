/*
 * Contract for the service-note screen: the presenter submits a video amount and a phone amount as
 * ints, and the view receives loading, success and error callbacks.
 */
package com.talnozo.doctor.ui.doctor.worksetting.servicenote;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMServiceNoteContract {
    interface View extends BaseView {

        void bm_onAddDoctorConsultationSuccess();

        @Override
        void bm_onError(Throwable e);

        void bm_hideLoading();

        void bm_showLoading();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 医生坐诊
         */
        void bm_addDoctorConsultation(int videoMoney, int phoneMoney);
    }

}
