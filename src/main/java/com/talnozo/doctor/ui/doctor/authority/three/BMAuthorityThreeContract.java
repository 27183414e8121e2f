/*
 * Pairs the third authority screen's view with its presenter. The view only shows and hides
 * loading and reports errors, and the presenter adds nothing to BasePresenter.
 */
package com.talnozo.doctor.ui.doctor.authority.three;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMAuthorityThreeContract {
    interface View extends BaseView {
        void bm_showLoading();
        void bm_hideLoading();
        @Override
        void bm_onError(Throwable t);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
