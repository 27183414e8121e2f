/*
 * Defines the package list contract. The presenter loads, refreshes, pages and fetches a detail
 * record by id. The view receives a refreshed page with its load-all flag, detail data, paging
 * completion and loading-state toggles.
 */
package com.talnozo.doctor.ui.doctor.physical.fragment;

import com.talnozo.doctor.bean.PhysicalExaminationDetailBean;
import com.talnozo.doctor.bean.PhysicalPackageBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMPhysicalPackageContract {
    interface View extends BaseView {
        /**
         * One callback delivers both the refreshed package data and whether it is the last page.
         */
        void bm_onRefreshCompleted(PhysicalPackageBean packageBean,boolean isLoadAll);

        void bm_onDetailInfoSuccess(PhysicalExaminationDetailBean detailBean);

        void bm_onLoadCompleted(boolean isLoadAll);

        void bm_showLoading();

        void bm_hideLoading();
    }

    interface Presenter extends BasePresenter<View> {
        void bm_loadData();

        /**
         * operationID is a boxed Integer, so an implementation can receive null.
         */
        void bm_loadDetailById(Integer operationID);

        void bm_onRefresh();

        void bm_onLoadMore();
    }
}
