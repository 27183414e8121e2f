/*
 * Pairs the notice-list screen's view callbacks with the presenter requests that trigger them, so
 * the activity and presenter talk only through these two interfaces.
 */
package com.talnozo.doctor.ui.doctor.notice;

import com.talnozo.doctor.bean.BMNoticeListInfoBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMMyNoticeMainContract {

    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        void bm_onError(Throwable e);

        /**
         * reset is true when result is the first page, telling the view to drop its rows before
         * appending.
         */
        void bm_onRefreshCompleted(BMNoticeListInfoBean result, boolean reset);

        void bm_onLoadCompleted(boolean hasMore);

        void bm_onNoticeDetailSuccess(BMNoticeListInfoBean.Rows rows);

        /**
         * position is the adapter position given earlier to bm_deleteNotice, handed back
         * unchanged.
         */
        void bm_onDeleteNoticeSuccess(int position);

    }

    interface Presenter extends BasePresenter<View> {

        void bm_onRefresh();

        void bm_loadData();

        void bm_onLoadMore();

        void bm_deleteNotice(Integer id, int position);

        void bm_getNoticeDetailById(Integer id);

    }
}
