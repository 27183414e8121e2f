/*
 * Defines both sides of the offline patient editing screen. The Presenter takes phone lookups,
 * consultation queries, image uploads, saves and top-list loads. The View receives loading, error
 * and success callbacks. Several callbacks declare the same phone, params or patientType
 * parameters as the matching requests, so results can be tied back to what was asked.
 */
package com.talnozo.doctor.ui.doctor.offline.add;

import com.talnozo.doctor.bean.BMPhonePatientInfoBean;
import com.talnozo.doctor.bean.BindPhonePatientInfoBean;
import com.talnozo.doctor.bean.MedicalUploadImageResultBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface BMEditOfflinePatientContract {
    interface View extends BaseView {
        void bm_hideLoading();

        void bm_showLoading();

        void bm_onError(Throwable e);

        void bm_onPhonePatientInfoSuccess(String phone, List<BMPhonePatientInfoBean.UserPatientDtoListDTO> objectList);

        void bm_onPatientConsultationSuccess(String phone, String username, BindPhonePatientInfoBean bindPhonePatientInfoBean);

        void bm_onUploadImageListSuccess(List<MedicalUploadImageResultBean> list, Map<String, Object> params, int patientType);

        void bm_onSavePatientInfoSuccess(Integer id, int patientType);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_lodePhonePatientInfo(String phone);

        void bm_queryConsultationWithPhoneAndName(String phone, String username);

        /**
         * Its success callback declares the same three parameter types, so the uploaded list,
         * params and patientType can travel from request to result.
         */
        void bm_uploadImageList(List<MedicalUploadImageResultBean> finishUploadFileList, Map<String, Object> params, int patientType);

        void bm_savePatientInfo(Map<String, Object> params, int patientType);
        void bm_loadDialecticalWithDoctorTop();
        void bm_loadDiseasesWithDoctorTop();
    }
}
