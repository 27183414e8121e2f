/*
 * Declares the view and presenter pair for a paged consultation bill list. The presenter loads,
 * refreshes and pages the data. Results come back through the view's refresh-complete and
 * load-complete callbacks, where hasMore says whether more pages can be loaded, and failures come
 * back through bm_onError.
 */
package com.talnozo.doctor.ui.doctor.myorder.consultation;

import com.talnozo.doctor.bean.BMConsultationBillBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMConsultationOrderContract {

    interface View extends BaseView {

        // 刷新完成
        void bm_onRefreshCompleted(BMConsultationBillBean bean, boolean hasMore);

        // 加载更多完成
        void bm_onLoadCompleted(boolean hasMore);

        // 异常返回
        @Override
        void bm_onError(Throwable throwable);

    }

    interface Presenter extends BasePresenter<View> {

        // 数据请求处理
        void bm_loadData();

        // 刷新处理
        void bm_onRefresh();

        // 加载更多
        void bm_onLoadMore();

    }

}
