/*
 * Pairs the prescription screen's view, which adds loading show and hide calls, with a presenter
 * that adds nothing beyond BasePresenter.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMTCMPrescriptionContract {
    interface View extends BaseView {
        void bm_showLoading();
        void bm_hideLoading();
    }

    interface Presenter extends BasePresenter<View> {

    }
}
