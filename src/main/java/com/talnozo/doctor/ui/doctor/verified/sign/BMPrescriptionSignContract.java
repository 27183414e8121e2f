/*
 * Pairs the presenter requests of the prescription-signing screen with the view callbacks that
 * report their results: loading a prescription by id, uploading signature data, the two PDF flows
 * and refreshing the doctor profile. On success the View receives the result, and on failure it
 * receives a Throwable through bm_onError.
 */
package com.talnozo.doctor.ui.doctor.verified.sign;

import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMPrescriptionSignContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * 获取 处方原信息
         */
        void bm_getPrescriptionFromId(int id);

        /**
         * 上传到ca签名服务器
         */
        void bm_caImgUpload(String data);

        /**
         * 最新医院PDF
         */
        void bm_caSignPDFNoneOld(Map<String, Object> map);
        /**
         * 最新医院流程 查数据
         */
        void  bm_caSignPDFNone(Map<String, Object> map);

        void bm_getDoctorInfo();

        /**
         * In the shown presenter, this overload stores the profile like the no-argument one but
         * does not call bm_setDoctorInfoSuccess afterwards.
         */
        void bm_getDoctorInfo(boolean b);
    }

    interface View extends BaseView {

        void bm_showLoading();
        void bm_hideLoading();

        void bm_getPrescriptionFromIdSuccess(BMPrescriptionDetailBean detail);

        void bm_caImgUploadSuccess(String url);

        void bm_caSignPDFNoneSuccess(String url);

        @Override
        void bm_onError(Throwable throwable);

        void bm_setDoctorInfoSuccess();

    }

}
