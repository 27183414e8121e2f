/*
 * Defines the two sides of the ended-consultation list screen. The presenter takes refresh,
 * load-more and load requests keyed by a doctor id. It answers the view with each page of results,
 * whether more pages may follow, or an error.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imageend;

import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

/**
 * <p>描述： 历史问诊列表接口</p>
 */
public interface BMImageDiagnoseEndContract {
    interface View extends BaseView {

        /**
         * 下拉加载数据完成
         *
         * @param DiagnoseBean，返回的数据
         * @param isFresh，是否是刷新
         */
        void bm_onRefreshCompleted(BMImageDiagnoseBean DiagnoseBean, boolean isFresh);

        /**
         * 加载更多完成
         *
         * @param hasMore，是否还有更多
         */
        void bm_onLoadCompleted(boolean hasMore);

        @Override
        void bm_onError(Throwable e);
    }
    interface Presenter extends BasePresenter<View> {
        /**
         * 下拉刷新数据
         */
        void bm_onRefresh(int doctorId);

        /**
         * 上拉加载更多
         */
        void bm_onLoadMore(int doctorId);

        /**
         * 加载数据
         *
         * @param doctorId
         */
        void bm_loadData(int doctorId);
    }
}
