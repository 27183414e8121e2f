/*
 * Pairs the consultation-detail presenter and view; the view must show and hide a loading state
 * and receive errors.
 */
package com.talnozo.doctor.ui.doctor.myorder.consultationdetail;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMConsultationDetailContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        @Override
        void bm_onError(Throwable e);

    }
}
