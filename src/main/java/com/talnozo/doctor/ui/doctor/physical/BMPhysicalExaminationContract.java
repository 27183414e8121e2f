/*
 * Pairs the screen's view and presenter interfaces. The view adds loading hooks and error
 * reporting to BaseView, and the presenter adds nothing to BasePresenter.
 */
package com.talnozo.doctor.ui.doctor.physical;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMPhysicalExaminationContract {

    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        @Override
        void bm_onError(Throwable exception);
    }

    interface Presenter extends BasePresenter<BMPhysicalExaminationContract.View> {
    }

}
