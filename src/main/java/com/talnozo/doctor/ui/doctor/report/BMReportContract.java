/*
 * Defines the contract between the report screen and its presenter: the view receives the type
 * list, success and error callbacks, and the presenter loads types and submits reports.
 */
package com.talnozo.doctor.ui.doctor.report;

import com.talnozo.doctor.bean.BMReportResultBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;
import java.util.Map;

public class BMReportContract {
    interface View extends BaseView {

        void bm_onSubmitReportSuccess();

        void bm_getReportTypeListSuccess(List<BMReportResultBean> data);

        @Override
        void bm_onError(Throwable e);
    }

    interface Presenter extends BasePresenter<BMReportContract.View> {

        void bm_getReportTypeList();

        void bm_onSubmitReport(Map<String, Object> params);

    }
}
