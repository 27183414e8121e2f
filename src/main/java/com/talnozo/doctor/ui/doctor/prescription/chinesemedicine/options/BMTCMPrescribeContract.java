/*
 * Pairs the prescription screen's view with its presenter. The Presenter methods start work on
 * multiples, pharmacies, processing methods, check info, saving and looking up prescriptions,
 * vendor prices and the doctor's fee state. The View methods receive the results, and
 * bm_showLoading and bm_hideLoading give the presenter a way to toggle a loading state.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options;

import com.talnozo.doctor.bean.BMAddTcmPrescribeResult;
import com.talnozo.doctor.bean.BMCheckRecord;
import com.talnozo.doctor.bean.MultipleBean;
import com.talnozo.doctor.bean.PharmacyInfoBean;
import com.talnozo.doctor.bean.ProcessingMode;
import com.talnozo.doctor.bean.VendorProcessPriceBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface BMTCMPrescribeContract {

    interface View extends BaseView{
        /**
         * 获取倍数成功
         * @param multipleBeans
         */
        void bm_getMultiplesSuccess(List<MultipleBean> multipleBeans);

        /**
         * 获取药房列表
         */
        void bm_getPharmacySuccess(List<PharmacyInfoBean> pharmacyList);

        void bm_showLoading();

        void bm_hideLoading();

        void bm_onProcessMethodSuccess(List<ProcessingMode> bmCitys);

        void bm_onPharmacyMethodListSuccess(List<PharmacyInfoBean> pharmacyAddr);

        void bm_onCheckInfoSuccess(BMCheckRecord checkResult);

        /**
         * Receives the request map together with the result, so the view has the submitted values
         * alongside the returned data.
         */
        void bm_addPrescriptionSuccess(Map<String, Object> postMap, BMAddTcmPrescribeResult bmAddTcmPrescribeResult);

        void bm_onTCMDetailSuccess(BMPrescriptionDetailBean bmPrescriptionDetail);

        void bm_getPrescriptionFromIdSuccess(BMPrescriptionDetailBean tcmPrescription);

        void bm_onVendorProcessPriceSuccess(VendorProcessPriceBean processPriceBean);

        /**
         * Receives only a boolean checked state, not a bean.
         */
        void bm_onDoctorCmfStateSuccess(boolean isChecked);
    }

    interface Presenter extends BasePresenter<View>{
        //获取倍数
            void bm_getMultiples();

        //获取药房
        void bm_getPharmacyList();

        //获取煎药方式
        void bm_getProcessMethod();

        void bm_checkGetInfo();

        void bm_addPrescription(boolean onlySave, Map<String, Object> requestMap);

        /**
         * Both id lookups take an int id. The view has two detail callbacks,
         * bm_getPrescriptionFromIdSuccess and bm_onTCMDetailSuccess, and both are typed
         * BMPrescriptionDetailBean.
         */
        void bm_getPrescriptionFromId(int id);

        void bm_getTCMPrescriptionById(int id);

        /**
         * Both vendor calls take an int vendor id. Price results arrive through
         * bm_onVendorProcessPriceSuccess as a VendorProcessPriceBean.
         */
        void bm_loadVendorIdUseConfig(int vendorId);

        void bm_getVendorProcessPrice(int vendorId);

        void bm_getDoctorCmfSetState();
    }
}
