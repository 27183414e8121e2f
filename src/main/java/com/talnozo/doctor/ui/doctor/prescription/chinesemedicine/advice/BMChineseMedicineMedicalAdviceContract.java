/*
 * Pairs the advice screen's view, which shows and hides loading and reports errors, with a
 * presenter that adds nothing to BasePresenter's attach and detach.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.advice;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMChineseMedicineMedicalAdviceContract {

    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        @Override
        void bm_onError(Throwable e);
    }


    interface Presenter extends BasePresenter<View> {

    }
}
