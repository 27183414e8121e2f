/*
 * Defines both sides of the second authority screen. The view shows loading, errors, an
 * info-upload message and a list of image strings with a flag. The presenter submits doctor info
 * as a key-value map and uploads an image from a flag and a patch string.
 */
package com.talnozo.doctor.ui.doctor.authority.two;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface BMAuthorityTwoContract {
    interface View extends BaseView {
        void bm_showLoading();
        void bm_hideLoading();
        @Override
        void bm_onError(Throwable t);

        void bm_uploadInfoSuccess(String msg);
        void bm_uploadSuccess(List<String> imgs, String flag);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_putDoctorInfo(Map<String,Object>maps);
        void bm_uploadNewImg(String flag, String patch);
    }
}
