/*
 * Pairs the consultation summary screen's view and presenter. The presenter adds or changes an EMR
 * from a map, or loads one by id, and the view's success, loading and error callbacks report back.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.west;

import com.talnozo.doctor.bean.BMEmrBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMConsultationSummaryContract {

    interface View extends BaseView {
        void bm_addEmrSuccess(Integer emrId);

        void bm_changeEmrSuccess(Integer emrId);

        void bm_getEmrSuccess(BMEmrBean bean);

        void bm_showLoading();

        void bm_hideLoading();

        @Override
        void bm_onError(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_addEmr(Map<String, Object> map);

        void bm_changeEmr(Map<String, Object> map);

        void bm_getEmr(int emrId);
    }
}
