/*
 * Pairs the prescription screen's view, which shows or hides loading and reports errors, with a
 * presenter that adds nothing beyond the base contract.
 */
package com.talnozo.doctor.ui.doctor.myprescription.main;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

/**
 * 我的处方契约类
 */
public interface BMMyPrescriptionContract {

    interface View extends BaseView {

        void bm_showLoading();
        void bm_hideLoading();
        void bm_onError(Throwable error);

    }

    interface Presenter extends BasePresenter<View> {

    }

}
