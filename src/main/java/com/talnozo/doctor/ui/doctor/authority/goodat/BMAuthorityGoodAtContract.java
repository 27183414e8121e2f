/*
 * Pairs the view and presenter interfaces for this screen. The presenter takes a map of doctor
 * fields, and the view answers with loading toggles, an untyped success result or an error.
 */
package com.talnozo.doctor.ui.doctor.authority.goodat;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMAuthorityGoodAtContract {

    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        void bm_uploadInfoSuccess(Object bean);

        @Override
        void bm_onError(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {

        void bm_putDoctorInfo(Map<String, Object> map);

    }
}
