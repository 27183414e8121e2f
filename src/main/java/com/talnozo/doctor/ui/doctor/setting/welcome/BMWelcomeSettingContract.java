/*
 * Defines the two sides of the welcome-setting screen. The presenter takes a doctor id for each
 * update or fetch. The view receives either the fetched settings or an error, and it can show or
 * hide loading.
 */
package com.talnozo.doctor.ui.doctor.setting.welcome;

import com.talnozo.doctor.bean.BMDoctorWelcomeSetInfoBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMWelcomeSettingContract {
    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        @Override
        void bm_onError(Throwable th);

        void bm_onDoctorWelcomeInfoSuccess(BMDoctorWelcomeSetInfoBean data);

    }

    interface Presenter extends BasePresenter<View> {
        void bm_updateAutoMessageControl(Integer doctorId, boolean isOpen);

        void bm_updateWelcomeMessage(Integer doctorId, String input);

        void bm_getDoctorWelcomeSettingInfo(Integer doctorId);
    }
}
