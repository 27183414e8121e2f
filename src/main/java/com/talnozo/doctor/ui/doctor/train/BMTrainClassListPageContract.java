/*
 * Pairs the view and presenter interfaces for the more-classes page of provincial or specialty
 * training. The presenter fetches list pages and submits registrations, then reports back through
 * the view's success, load-completed and error callbacks.
 */
package com.talnozo.doctor.ui.doctor.train;

import com.talnozo.doctor.bean.train.TrainPageListInfoBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

/**
 * Description 更多班级集合页 - 省级培训，专科培训 - 契约类
 */
public interface BMTrainClassListPageContract {

    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        /**
         * trainTypeId repeats the type the request was made for, so a receiver showing several
         * types can route the bean to the right list.
         */
        void bm_onTrainListSuccess(int trainTypeId, TrainPageListInfoBean bean);

        /**
         * hasMoreData tells the view whether another page exists after the one just delivered.
         */
        void bm_onLoadCompleted(boolean hasMoreData);

        void bm_onRegisterSuccess();

        @Override
        void bm_onError(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {
        // 刷新数据
        void bm_onRefresh();

        // 加载数据
        void bm_loadData();

        // 加载更多
        void bm_onLoadMore();

        // 立即报名
        void onRegisterNow(int trainId, String trainName);
    }
}
