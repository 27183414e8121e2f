/*
 * Pairs the screen and presenter interfaces for reservation settings: the presenter drives
 * refresh, paging and saving, and reports back through the view's loading, completion and error
 * callbacks.
 */
package com.talnozo.doctor.ui.doctor.reservation;

import com.talnozo.doctor.bean.BMReservationSetDataBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMReservationSettingContract {

    interface View extends BaseView{
        void bm_showLoading();
        void bm_hideLoading();
        /**
         * The presenter passes isRefresh as true only for results of page 1.
         */
        void bm_onRefreshCompleted(BMReservationSetDataBean data, boolean isRefresh);
        /**
         * canLoadMore is true while the requested page is below the total page count reported in
         * the response.
         */
        void bm_onLoadCompleted(boolean canLoadMore);
        @Override
        void bm_onError(Throwable e);
    }

    interface Presenter extends BasePresenter<BMReservationSettingContract.View>{
        void bm_onRefresh();
        void bm_loadData();
        void bm_onLoadMore();
        void bm_addOrUpdate(Map<String, Object> param);
    }
}
