/*
 * Pairs the view and presenter roles for the combination list: the presenter drives loading,
 * refresh and paging, and the view reports paging completion and toggles a loading indicator.
 */
package com.talnozo.doctor.ui.doctor.physical.fragment;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMPhysicalCombinationContract {
    interface View extends BaseView{
        /**
         * The fragment passes isLoadAll to LoadMoreWrapper.setLoadAll, so true marks the list as
         * having no further pages.
         */
        void bm_onLoadCompleted(boolean isLoadAll);

        void bm_showLoading();

        void bm_hideLoading();
    }

    interface  Presenter extends BasePresenter<View>{
        void bm_loadData();

        void bm_onRefresh();

        void bm_onLoadMore();
    }
}
