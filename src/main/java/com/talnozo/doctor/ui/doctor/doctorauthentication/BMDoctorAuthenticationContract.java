/*
 * Pairs the screen's view and presenter interfaces. The view reports errors and loading state, and
 * the presenter adds one call that reloads doctor info.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMDoctorAuthenticationContract {
    interface View extends BaseView {
        @Override
        void bm_onError(Throwable e);

        void bm_showLoading();

        void bm_hideLoading();
    }

    interface Presenter extends BasePresenter<View> {
        void bm_getDoctorInfo();
    }
}
