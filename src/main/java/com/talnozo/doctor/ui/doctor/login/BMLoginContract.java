/*
 * Pairs the login screen's view and presenter types: the view shows field errors, loading state,
 * success with a BMLoginEntity and errors, and the presenter adds nothing to BasePresenter.
 */
package com.talnozo.doctor.ui.doctor.login;

import com.talnozo.doctor.bean.BMLoginEntity;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMLoginContract {

    interface View extends BaseView {
        void bm_showUserNameError(String error);
        void bm_showPassWordError(String error);
        void bm_loginSuccess(BMLoginEntity user);
        void bm_showLoading();
        void bm_hideLoading();
        @Override
        void bm_onError(Throwable e);
    }

    interface Presenter extends BasePresenter<View>{
    }
}
