/*
 * Links the record detail view to its presenter: the presenter requests one consultation detail by
 * integer id, and the view receives the result through its success or error callback.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.record;

import com.talnozo.doctor.bean.HistoryConsultationDetailBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMHistoryRecordDetailContract {

    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        @Override
        void bm_onError(Throwable e);

        void bm_onConsultationDetailInfoSuccess(HistoryConsultationDetailBean bean);

    }

    interface Presenter extends BasePresenter<View> {
        void bm_getConsultationDetailInfoById(int consultationDetailId);

    }
}
