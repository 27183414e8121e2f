/*
 * Pairs the anonymous-patient screen with its presenter: the presenter loads pages and reports
 * back through the view callbacks.
 */
package com.talnozo.doctor.ui.doctor.patient.anonymous;

import com.talnozo.doctor.bean.AnonymousPatientInfoBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMPatientAnonymousContract {

    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        /**
         * isRefresh tells the view whether to replace its rows (page 1) or append to them.
         */
        void bm_onRefreshCompleted(AnonymousPatientInfoBean bean, boolean isRefresh);

        /**
         * Called after each successful page, right after bm_onRefreshCompleted.
         */
        void bm_onLoadCompleted(boolean isLoadAll);

        void bm_onError(Throwable error);
    }

    interface Presenter extends BasePresenter<View> {

        void bm_loadData();

        void bm_onRefresh();

        void bm_onLoadMore();
    }
}
