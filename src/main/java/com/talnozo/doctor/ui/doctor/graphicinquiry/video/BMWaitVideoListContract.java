/*
 * Pairs the wait-video view and presenter: the presenter loads pages and reports each one through
 * bm_onRefreshCompleted then bm_onLoadCompleted, or through bm_onError on failure.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.video;

import com.talnozo.doctor.bean.BMWaitDealVideoListBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public class BMWaitVideoListContract {
    /**
     * P层和主界面接口实现交互回调
     */
    interface View extends BaseView {
        void bm_onRefreshCompleted(BMWaitDealVideoListBean data, boolean isRefresh);

        void bm_onLoadCompleted(boolean isLoadAll);

        @Override
        void bm_onError(Throwable t);

        void bm_hideLoading();

        void bm_showLoading();
    }

    /**
     * V层和P层接口实现交互回调
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * bm_onRefresh restarts at page one and bm_onLoadMore asks for the next page; both go
         * through bm_loadData.
         */
        void bm_onRefresh();

        void bm_loadData();

        void bm_onLoadMore();
    }
}
