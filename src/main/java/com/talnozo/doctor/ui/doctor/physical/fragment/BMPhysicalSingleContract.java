/*
 * Declares the view callbacks and the refresh, load and load-more requests through which
 * BMPhysicalSingleFragment and its presenter talk.
 */
package com.talnozo.doctor.ui.doctor.physical.fragment;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMPhysicalSingleContract {
    interface View extends BaseView {
        /**
         * The fragment passes hasNext unchanged to its load-more footer's setLoadAll.
         */
        void bm_onLoadCompleted(boolean hasNext);

        void bm_showLoading();

        void bm_hideLoading();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 刷新数据
         */
        void bm_onRefresh();

        /**
         * 加载数据
         */
        void bm_loadData();

        /**
         * 加载更多
         */
        void bm_onLoadMore();

    }
}
