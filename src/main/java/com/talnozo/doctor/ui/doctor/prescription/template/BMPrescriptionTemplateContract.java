/*
 * Pairs the prescription-template view, which shows or hides loading and reports errors, with a
 * presenter that adds nothing to BasePresenter.
 */
package com.talnozo.doctor.ui.doctor.prescription.template;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMPrescriptionTemplateContract {

    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        void bm_onError(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
