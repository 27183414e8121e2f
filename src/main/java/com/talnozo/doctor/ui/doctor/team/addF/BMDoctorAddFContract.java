/*
 * Pairs the view and presenter interfaces for this screen. The presenter loads, refreshes with a
 * search text and pages further results, and it reports back through the view's completion,
 * loading and error callbacks.
 */
package com.talnozo.doctor.ui.doctor.team.addF;

import com.talnozo.doctor.bean.team.BMDistinctDoctorBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMDoctorAddFContract {
    /**
     * A refresh hands over the new bean plus a more-data flag, while a load-more completion hands
     * over only the flag.
     */
    interface View extends BaseView {
        /**
         * 刷新完成
         */
        void bm_onRefreshCompleted(BMDistinctDoctorBean bean, boolean isHaveMoreData);

        /**
         * 加载完成
         */
        void bm_onLoadCompleted(boolean isHaveMoreData);

        /**
         * 显示加载对话框
         */
        void bm_showLoading();

        /**
         * 隐藏加载对话框
         */
        void bm_hideLoading();

        /**
         * error
         */
        void bm_onError(Throwable throwable);
    }

    /**
     * bm_onRefresh receives the text to query with. bm_onLoadMore receives none.
     */
    interface Presenter extends BasePresenter<BMDoctorAddFContract.View> {
        /**
         * 加载数据
         */
        void bm_loadData();

        /**
         * 下拉刷新
         */
        void bm_onRefresh(String text);

        /**
         * 上拉加载
         */
        void bm_onLoadMore();

    }

}
