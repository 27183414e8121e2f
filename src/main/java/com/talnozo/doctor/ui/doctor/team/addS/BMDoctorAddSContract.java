/*
 * Declares both sides of a searchable, paged doctor list. The presenter handles an initial load, a
 * refresh with a search key and a load-more request. The view receives loading toggles, a
 * refreshed list with a flag for more pages, a load-more result and errors.
 */
package com.talnozo.doctor.ui.doctor.team.addS;

import com.talnozo.doctor.bean.team.BMDoctorListBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMDoctorAddSContract {

    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        void bm_onRefreshCompleted(BMDoctorListBean list, boolean hasMore);

        void bm_onLoadCompleted(boolean hasMore);

        void bm_onError(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {

        void bm_loadData();

        void bm_onRefresh(String key);

        /**
         * Takes no key, so any search key used for later pages has to come from state the
         * presenter already holds.
         */
        void bm_onLoadMore();

    }
}
