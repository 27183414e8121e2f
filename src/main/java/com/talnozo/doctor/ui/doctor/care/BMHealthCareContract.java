/*
 * Declares the two sides of the health-care screen: presenter calls start list loads, paging or
 * prescription building, and each result comes back through the matching view callback.
 */
package com.talnozo.doctor.ui.doctor.care;

import com.talnozo.doctor.bean.BMHealthCareBean;
import com.talnozo.doctor.bean.HealthPrescriptionBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

/**
 * desc : 保健 相关合同书
 */
public interface BMHealthCareContract {

    interface View extends BaseView {


        void bm_onRefreshCompleted(BMHealthCareBean bean, boolean isRefreshing);

        /**
         * Receives whether more pages remain after each list load.
         */
        void bm_onLoadCompleted(boolean isHasMore);

        void bm_onBuildSuccess(int id);

        void bm_queryPrescriptionSuccess(HealthPrescriptionBean bean);
    }

    interface Presenter extends BasePresenter<View> {


        void bm_onRefresh();

        void bm_loadData();

        void bm_onLoadMore();


        void bm_buildAgreePrescription(Map<String, Object> params);

        void bm_generateStandardPrescription(int id);
    }
}
