/*
 * Defines both sides of the photo-edit screen: the presenter uploads an image or submits doctor
 * info, and it reports back through the View callbacks.
 */
package com.talnozo.doctor.ui.doctor.authority.editphoto;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface BMEditPhotoContract {

    interface View extends BaseView {

        void bm_onError(Throwable e);

        void bm_uploadSuccess(List<String> list);

        void bm_showLoading();

        void bm_hideLoading();

        /**
         * Success callback for the upload path that returns a string map instead of a list.
         */
        void bm_onNewApiUploadSuccess(HashMap<String, String> map);

        void bm_uploadInfoSuccess(Object object);
    }

    interface Presenter extends BasePresenter<View> {

        void bm_uploadNewImg(String filePath);

        void bm_putDoctorInfo(Map<String, Object> body);
    }
}
