/*
 * Pairs the follow-up list screen with its presenter: the presenter handles the first load,
 * pull-to-refresh and load-more, and reports back through loading, error and completion callbacks
 * that say whether more pages remain.
 */
package com.talnozo.doctor.ui.doctor.followup;

import com.talnozo.doctor.bean.patient.BMFollowUpListBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMFollowUpManageContract {
    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        void bm_onError(Throwable e);

        void bm_onRefreshCompleted(BMFollowUpListBean info, boolean hasMore);

        void bm_onLoadCompleted(boolean hasMore);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_loadData();

        void bm_onRefresh();

        void bm_onLoadMore();
    }
}
