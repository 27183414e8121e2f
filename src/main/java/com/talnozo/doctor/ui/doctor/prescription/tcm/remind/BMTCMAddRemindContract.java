/*
 * Pairs the view and presenter interfaces for this screen. The view adds loading show and hide
 * callbacks to BaseView, and the presenter adds nothing to BasePresenter.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.remind;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMTCMAddRemindContract {

    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();
    }

    interface Presenter extends BasePresenter<View> {

    }
}
