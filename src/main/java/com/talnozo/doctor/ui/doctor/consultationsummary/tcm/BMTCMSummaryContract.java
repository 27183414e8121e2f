/*
 * Pairs the TCM summary screen's view callbacks with its presenter's two requests.
 * bm_addNewTCMSummary sends the form map and answers through bm_onAddNewTCMSummarySuccess.
 * bm_getEmr loads a record by id and answers through bm_getEmrSuccess.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.tcm;

import com.talnozo.doctor.bean.BMEmrBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMTCMSummaryContract {

    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        void bm_onAddNewTCMSummarySuccess();

        void bm_getEmrSuccess(BMEmrBean resultPageBean);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_addNewTCMSummary(Map<String,Object> map);

        void bm_getEmr(int id);
    }

}
