/*
 * Contract for the waiting-to-send screen: the presenter fetches share data for a prescription id
 * and reports it through bm_onShareUrlDataSuccess. Errors go through the callback inherited from
 * BaseView.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import com.talnozo.doctor.bean.WaitSendResultBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

/**
 * 功能：中药待发送
 */
public interface BMPrescriptionWaitSendContract {
    interface View extends BaseView {
        void bm_onShareUrlDataSuccess(WaitSendResultBean resultBean);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_getShareUrl(int prescriptionId);
    }

}
