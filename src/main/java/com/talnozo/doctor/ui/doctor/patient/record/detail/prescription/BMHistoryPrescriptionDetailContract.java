/*
 * Defines the two sides of the prescription detail screen. Presenter holds the requests the
 * activity issues. View holds the loading and error hooks and one result callback per request,
 * which the activity uses to continue its re-prescribe chain.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.prescription;

import com.talnozo.doctor.bean.PharmacyInfoBean;
import com.talnozo.doctor.bean.QuickSquareSuccessBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface BMHistoryPrescriptionDetailContract {

    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        void bm_onError(Throwable e);

        /**
         * Receives the record requested by bm_getPrescriptionDetailsById; the activity renders it
         * and keeps it as detailBean.
         */
        void bm_onPrescriptionDetailsSuccess(BMPrescriptionDetailBean successBean);

        void bm_onQuickSquare(QuickSquareSuccessBean successBean);

        /**
         * The activity unboxes this value directly.
         */
        void bm_onPrescriptionRelationship(Boolean aBoolean);

        void bm_onLatestPrescriptionInfoSuccess(BMPrescriptionDetailBean successBean);

        void bm_getPharmacySuccess(List<PharmacyInfoBean> successBeans);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The activity passes the intent's doctorId as submitPerson; either id may be -1.
         */
        void bm_getPrescriptionDetailsById(int id, int submitPerson);

        void bm_quickSquare(Map<String, Object> map);

        /**
         * The activity passes the vendor id of the loaded record here.
         */
        void bm_checkPrescriptionRelationship(Integer drugStoreId);

        void bm_getPharmacyList();

        /**
         * The vendor comes from the record, the single listed pharmacy or the selected pharmacy.
         */
        void bm_getLatestPrescriptionInfo(Integer vendorId, Integer prescriptionId);
    }
}
