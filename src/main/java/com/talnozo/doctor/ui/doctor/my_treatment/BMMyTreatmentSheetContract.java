/*
 * Pairs the list screen with its presenter. The presenter loads pages (refresh or load more) and
 * fetches one row by id, then reports back through the View callbacks. The isRefresh flag tells
 * the view whether to replace its rows or append to them.
 */
package com.talnozo.doctor.ui.doctor.my_treatment;

import com.talnozo.doctor.bean.MyTreatmentSheetInfoBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMMyTreatmentSheetContract {

    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        @Override
        void bm_onError(Throwable e);

        void bm_onRefreshCompleted(MyTreatmentSheetInfoBean info, boolean isRefresh);

        void bm_onLoadCompleted(boolean isLoadAll);

        void bm_onDetailSuccess(MyTreatmentSheetInfoBean.Rows rows);
    }

    interface Presenter extends BasePresenter<View> {

        void bm_loadData();

        void bm_onRefresh();

        void bm_onLoadMore();

        void bm_getDetailById(Integer id);
    }
}
