/*
 * Pairs the view and presenter interfaces for the prescription check screen. The presenter loads a
 * prescription by id and changes its state, and it reports results back through the view's
 * success, error and loading callbacks.
 */
package com.talnozo.doctor.ui.doctor.verified.submit;

import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMPrescriptionSubmitCheckContract {

    interface View extends BaseView {
        void bm_changePrescriptionStateSuccess(Integer integer);

        void bm_getPrescriptionFromIdSuccess(BMPrescriptionDetailBean dataBean);

        @Override
        void bm_onError(Throwable e);

        /**
         * Called by the presenter when a state-change request ends, whether it succeeded or
         * failed.
         */
        void bm_hideLoading();

        void bm_showLoading();
    }

    interface Presenter extends BasePresenter<View> {

        void bm_changePrescriptionState(int id);

        void bm_getPrescriptionFromId(int id);
    }
}
