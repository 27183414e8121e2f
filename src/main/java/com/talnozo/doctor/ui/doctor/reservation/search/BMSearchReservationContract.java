/*
 * Pairs the search screen's callbacks with the presenter's single request. bm_loadDataInfo takes a
 * keyword and an optional parent id, which may be null. The result comes back through
 * bm_onSearchResultSuccess, and failures through bm_onError.
 */
package com.talnozo.doctor.ui.doctor.reservation.search;

import com.talnozo.doctor.bean.BMSearchReservationResultBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMSearchReservationContract {

    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        void bm_onError(Throwable t);

        /**
         * 搜索结果
         */
        void bm_onSearchResultSuccess(BMSearchReservationResultBean t);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 请求数据
         */
        void bm_loadDataInfo(String key, Integer parentId);
    }
}
