/*
 * Contract between the account screen and its presenter: the view receives refreshed account data,
 * the load-more flag and errors, and the presenter offers refresh, load-more and direct page
 * loading.
 */
package com.talnozo.doctor.ui.doctor.mypackage;

import com.talnozo.doctor.bean.AccountInfoBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMMyAccountContract {
    interface View extends BaseView {

        @Override
        void bm_onError(Throwable e);

        void bm_onLoadCompleted(boolean loadCompleted);

        void bm_onRefreshCompleted(AccountInfoBean details);

    }

    interface Presenter extends BasePresenter<View> {

        void bm_loadData();

        void bm_onLoadMore();

        void bm_onRefresh();
    }
}
