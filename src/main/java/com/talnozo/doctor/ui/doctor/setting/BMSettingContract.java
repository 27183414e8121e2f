/*
 * Pairs the settings screen's callbacks with the presenter's requests; in BMSettingPresenter each
 * request reports to one matching View method on success and to bm_onError on failure.
 */
package com.talnozo.doctor.ui.doctor.setting;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;
import com.talnozo.doctor.ui.doctor.setting.model.AppUpdateInfoBean;

public interface BMSettingContract {
    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        void onAppNewVersionSuccess(AppUpdateInfoBean updateInfoBean);

        void bm_onError(Throwable e);

        void bm_onProtectStateSetSuccess();

        void bm_accountCancelSuccess(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void bm_getAppNewVersion();

        void bm_setPrescriptionProtect(int state);

        void bm_accountCancel();
    }
}
