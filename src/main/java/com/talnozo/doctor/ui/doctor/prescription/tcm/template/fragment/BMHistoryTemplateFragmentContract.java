/*
 * Pairs the presenter calls the history fragment makes with the callbacks the presenter sends back
 * to it.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import com.talnozo.doctor.bean.BMPatientHistoryPrescriptionInfoBean;
import com.talnozo.doctor.bean.ProcessingMode;
import com.talnozo.doctor.bean.template.ChineseMedicineTemplateBBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

public interface BMHistoryTemplateFragmentContract {
    interface Presenter extends BasePresenter<View> {
        void bm_getProcessMethod();

        /**
         * Parameters reach the API in a different order: page, size, id, doctorId, processStage,
         * processMethod.
         */
        void bm_getPatientHistoryPrescriptionListById(int id, Integer doctorId, int page, int size, int processStage, int processMethod);

    }

    interface View extends BaseView {
        void bm_onTemplateSuccess(boolean refresh, List<ChineseMedicineTemplateBBean.Rows> tData);

        /**
         * Called after every successful history page with page < totalPage.
         */
        void bm_onLoadCompleted(boolean loadAll);

        void bm_onProcessMethodSuccess(List<ProcessingMode> mData);

        /**
         * reset is true exactly when the page requested was 1.
         */
        void bm_onPatientHistoryPrescriptionListSuccess(boolean reset, BMPatientHistoryPrescriptionInfoBean bean);

    }
}
