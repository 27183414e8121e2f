/*
 * Defines both sides of the patient-management screen. The presenter starts paged patient-list
 * loads, phone lookups and consultation queries, and answers each one through a callback on the
 * view, whether it succeeds or fails.
 */
package com.talnozo.doctor.ui.doctor.patient;

import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.BMPhonePatientInfoBean;
import com.talnozo.doctor.bean.ConsultationStateBean;
import com.talnozo.doctor.bean.patient.BMPatientListNewBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

public interface BMPatientManageContract {
    interface View extends BaseView {
        void bm_onPhonePatientInfoSuccess(String phone, List<BMPhonePatientInfoBean.UserPatientDtoListDTO> listDTOList);
        /**
         * isRefresh is true when the response was fetched for page one.
         */
        void bm_onRefreshCompleted(BMPatientListNewBean response, boolean isRefresh);
        /**
         * b is true while the page just loaded is below the response's total page count, meaning
         * more pages remain.
         */
        void bm_onLoadCompleted(boolean b);
        void bm_onError(Throwable e);
        void bm_getConsultationInfoSuccess(BMImageDiagnoseBean.RowsBean data,boolean isFree);
        void bm_getInConsultationStateSuccess(ConsultationStateBean data, BMPhonePatientInfoBean.UserPatientDtoListDTO listDTO);

        void bm_hideLoading();

        void bm_showLoading();

    }

    interface Presenter extends BasePresenter<View> {
        void bm_onRefresh(String name);
        void bm_loadData();
        void bm_onLoadMore();

        void bm_lodePhonePatientInfo(String phone);

        void bm_getConsultationInfo(int csid,boolean isFree,int type);
    }
}
