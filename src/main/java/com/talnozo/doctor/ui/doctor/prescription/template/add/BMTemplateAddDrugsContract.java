/*
 * Declares how the drug picker screen and its presenter talk. The view asks for a refresh, the
 * next page or a 常用药 addition, and the presenter answers through page, success, loading and error
 * callbacks.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.add;

import com.talnozo.doctor.bean.BMDrugBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

/**
 * 模板选药：搜索药房药品，选中的药品返回给模板或加入常用药。
 */
public interface BMTemplateAddDrugsContract {
    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        @Override
        void bm_onError(Throwable e);

        /**
         * Every page arrives here; hasMore tells whether another page may follow.
         */
        void bm_onRefreshCompleted(BMDrugBean drugBean, boolean hasMore);

        /**
         * 加入常用药成功
         */
        void bm_addMyOftenListSuccess(String result);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Requests the current page with the current search; in BMTemplateAddDrugsPresenter,
         * bm_onRefresh and bm_onLoadMore set both before calling it.
         */
        void bm_loadData();

        /**
         * Starts again from page 1 with the given drug name (empty lists every drug).
         */
        void bm_onRefresh(String searchValue);

        /**
         * Asks for the page after the last one requested, with the same search value.
         */
        void bm_onLoadMore();

        /**
         * 加入常用药（POST app/often）
         */
        void bm_addMyOftenList(int phamId);
    }
}
