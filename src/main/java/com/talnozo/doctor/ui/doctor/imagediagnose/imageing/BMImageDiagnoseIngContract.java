/*
 * Contract between the in-consultation list screen and its presenter. The view asks for a refresh,
 * a load or a load more with the current doctor filter, and the presenter answers with
 * bm_onRefreshCompleted for each page, bm_onLoadCompleted for the paging state, or bm_onError.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imageing;

import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

/**
 * <p>描述：咨询中的问诊列表接口</p>
 */
public interface BMImageDiagnoseIngContract {

    interface View extends BaseView {

        /**
         * 下拉加载数据完成
         *
         * @param bean      返回的数据
         * @param isRefresh 是否是第一页（替换列表而不是追加）
         */
        void bm_onRefreshCompleted(BMImageDiagnoseBean bean, boolean isRefresh);

        /**
         * 加载更多完成
         *
         * @param hasMore 是否还有下一页
         */
        void bm_onLoadCompleted(boolean hasMore);

        @Override
        void bm_onError(Throwable e);
    }

    /**
     * 每个请求都带筛选的医生 id，-1 表示不按医生筛选。
     */
    interface Presenter extends BasePresenter<View> {

        void bm_onRefresh(int doctorId);

        void bm_loadData(int doctorId);

        void bm_onLoadMore(int doctorId);
    }
}
