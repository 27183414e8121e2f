/*
 * Pairs the screen's view callbacks with the presenter requests that trigger them: each Presenter
 * method starts one request and answers through one or more View methods, or through bm_onError on
 * failure.
 */
package com.talnozo.doctor.ui.doctor.patient.record;

import com.talnozo.doctor.bean.BMPatientHistoryPrescriptionInfoBean;
import com.talnozo.doctor.bean.BMPatientHistoryRecordInfoBean;
import com.talnozo.doctor.bean.InquiriesStateBean;
import com.talnozo.doctor.bean.PatientRecordInfoBean;
import com.talnozo.doctor.bean.QuickSquareSuccessBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface BMPatientMedicalRecordContract {
    interface View extends BaseView{
        void bm_showLoading();
        void bm_hideLoading();
        void bm_onUploadSuccess();
        void bm_onPatientInfoSuccess(PatientRecordInfoBean bean);
        void bm_onInquiriesStateSuccess(InquiriesStateBean bean);
        /**
         * Shared by both history lists; true when more pages exist after the one just loaded.
         */
        void bm_onLoadCompleted(boolean canLoadMore);
        void bm_onError(Throwable error);
        void bm_onQuickSquare(QuickSquareSuccessBean bean);
        /**
         * isFirstPage is true only when page 1 was the page loaded.
         */
        void bm_onPatientHistoryRecordListSuccess(boolean isFirstPage,BMPatientHistoryRecordInfoBean patientInfoBeanList);
        void bm_onPatientHistoryPrescriptionListSuccess(boolean isFirstPage,BMPatientHistoryPrescriptionInfoBean patientInfoBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_upLoadImage(int id, List<String> list);
        void bm_getPatientInfoById(Integer id);
        void bm_checkInquiriesState(int patientId);
        /**
         * page is 1-based: the presenter's refresh asks for page 1 and treats only page 1 as the
         * first page.
         */
        void bm_getPatientHistoryPrescriptionListById(Integer id,Integer docId, Integer page, Integer pageSize);
        void bm_getPatientHistoryRecordListById(Integer id,Integer docId, Integer page, Integer pageSize);
        void bm_quickSquare(Map<String, Object> queryMap);
    }
}
