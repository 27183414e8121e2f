/*
 * Pairs the presenter calls the physiotherapy form makes, which build the order, upload a
 * signature image and refresh doctor info, with the view callbacks for loading, errors, the
 * returned id and the refreshed doctor info.
 */
package com.talnozo.doctor.ui.doctor.offline;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMPhysicalImproveInformationContract {

    interface Presenter extends BasePresenter<View> {
        void bm_buildPhysical(Map<String, Object> mMap);

        void bm_caImgUpload(String path);

        void bm_getDoctorInfo();
    }

    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        void bm_onError(Throwable e);

        void bm_onBuildPhysicalSuccess(Integer prescriptionHisId);

        void bm_setDoctorInfoSuccess();
    }
}
