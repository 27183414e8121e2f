/*
 * Pairs the view and presenter interfaces for loading a share URL.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public class BMQuickAddPrescribeSuccessContract {

    /**
     * Each callback receives the URL from one of the two endpoints.
     */
    interface View extends BaseView {

        void bm_onShareUrlDataSuccess(String url);

        void bm_onPhysiotherapyShareUrlSuccess(String url);
    }

    /**
     * Both requests take the id the activity read from its intent.
     */
    interface Presenter extends BasePresenter<View> {
        void bm_getShareUrl(int prescriptionId);

        void bm_getPhysiotherapyShareUrl(int prescriptionId);
    }
}
