/*
 * Pairs the work-setting presenter's requests with the view callbacks that report their results.
 * Each fetch has a matching success method carrying its data, add and edit each have a no-argument
 * success, and failures go to bm_onError. bm_showLoading and bm_hideLoading bracket the requests.
 */
package com.talnozo.doctor.ui.doctor.worksetting;

import com.talnozo.doctor.bean.BMDoctorConsultationInfo;
import com.talnozo.doctor.bean.BMTitleInfoBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMWorkSettingContract {
    interface Presenter extends BasePresenter<View> {
        void bm_getDoctorConsultation(int doctorId, int type);
        void bm_getDoctorConsultationInfo(int doctorId);
        void bm_editDoctorConsultation(int id,Integer type, Double price1, Double price2, Double price3, Integer open, int flog);
        void bm_getTitleInfo(int position,int doctorId);
        void bm_addDoctorConsultation(int doctorId, int type);
    }

    interface View extends BaseView {
        void bm_getDoctorConsultationSuccess(BMDoctorConsultationInfo consultationInfo);
        void bm_getDoctorConsultationInfoSuccess(BMDoctorConsultationInfo consultationInfo);
        /**
         * position is handed back unchanged from bm_getTitleInfo, so the view can match the result
         * to the request that asked for it.
         */
        void bm_getTitleInfoSuccess(BMTitleInfoBean titleInfoBean,int position);
        void bm_onAddDoctorConsultationSuccess();
        void bm_onEditDoctorConsultationSuccess();
        @Override
        void bm_onError(Throwable ex);

        void bm_showLoading();

        void bm_hideLoading();

    }
}
