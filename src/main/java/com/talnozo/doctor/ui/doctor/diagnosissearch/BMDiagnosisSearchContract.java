/*
 * Pairs the diagnosis search screen's view callbacks with the presenter operations that drive
 * them. The presenter loads, refreshes with a search string, or pages further, and reports back
 * through the loading, error, refresh-completed and load-completed callbacks.
 */
package com.talnozo.doctor.ui.doctor.diagnosissearch;

import com.talnozo.doctor.bean.BMDiagnBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMDiagnosisSearchContract {
    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        @Override
        void bm_onError(Throwable t);

        void bm_onRefreshCompleted(BMDiagnBean bmDiagnBean, boolean isClean);

        void bm_onLoadCompleted(boolean isClean);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 加载数据
         */
        void bm_loadData();

        /**
         * 下拉刷新
         */
        void bm_onRefresh(String content);

        /**
         * 上拉加载
         */
        void bm_onLoadMore();
    }
}
