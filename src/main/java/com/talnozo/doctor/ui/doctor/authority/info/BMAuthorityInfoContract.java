/*
 * Pairs the doctor-info screen's view callbacks (loading shown or hidden, upload success, error)
 * with the single presenter call that sends a map of doctor details.
 */
package com.talnozo.doctor.ui.doctor.authority.info;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

/**
 * 合约类  mvp
 */
public interface BMAuthorityInfoContract {

    //view
    interface View extends BaseView {

        void bm_showLoading();
        void bm_hideLoading();
        void bm_uploadInfoSuccess(Object result);

        @Override
        void bm_onError(Throwable throwable);
    }

    //presenter
    interface Presenter extends BasePresenter<View> {
        void bm_putDoctorInfo(Map<String, Object> map);
    }

}
