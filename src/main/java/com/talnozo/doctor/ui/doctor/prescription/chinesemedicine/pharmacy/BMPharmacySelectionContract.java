/*
 * Pairs each presenter request with its view callback: bm_getProcessMethod answers through
 * bm_onProcessMethodSuccess, bm_getPharmacyByProcessId through bm_onPharmacySuccess, and failures
 * reach the view's bm_onError.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.pharmacy;

import com.talnozo.doctor.bean.PharmacyInfoBean;
import com.talnozo.doctor.bean.ProcessingMode;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

public interface BMPharmacySelectionContract {

    interface View extends BaseView {

        void bm_onProcessMethodSuccess(List<ProcessingMode> list);

        void bm_onPharmacySuccess(List<PharmacyInfoBean> list);
    }

    interface Presenter extends BasePresenter<View> {

        void bm_getProcessMethod();

        void bm_getPharmacyByProcessId(int processId);
    }
}
