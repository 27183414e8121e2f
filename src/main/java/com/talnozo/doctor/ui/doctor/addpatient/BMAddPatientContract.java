/*
 * Pairs the screen's callbacks with its single presenter request. The presenter reports back to
 * View with loading state, the code photo source or an error.
 */
package com.talnozo.doctor.ui.doctor.addpatient;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

public interface BMAddPatientContract {

    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        void bm_getDoctorCodePhotoSuccess(String s);

        void bm_imgDownload(List<String> images);

        @Override
        void bm_onError(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_getDoctorCodePhoto();
    }
}
