/*
 * Pairs the callbacks the presenter makes on the screen with the one operation the screen calls to
 * change prescription protection.
 */
package com.talnozo.doctor.ui.doctor.setting.prescription;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMPrescriptionSettingContract {
    interface View extends BaseView {
        void bm_hideLoading();

        @Override
        void bm_onError(Throwable throwable);

        void bm_onProtectStateSetSuccess();

        void bm_showLoading();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The activity passes 1 for on and 0 for off.
         */
        void bm_setPrescriptionProtect(int state);
    }
}
