/*
 * Defines the contract between presenter and view for a paged prescription list. The presenter
 * exposes an initial load, a refresh and a load-more step. The view receives errors, each loaded
 * BMPrescriptionStateBean page together with a flag saying whether to drop the rows it already
 * holds, and a flag saying whether every page has now been loaded.
 */
package com.talnozo.doctor.ui.doctor.myprescription.fail;

import com.talnozo.doctor.bean.prescription.BMPrescriptionStateBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMMyPrescriptionFailContract {
    interface Presenter extends BasePresenter<View> {

        /**
         * 加载数据的地方
         */
        void bm_loadData();

        /**
         * 刷新数据的地方
         */
        void bm_onRefresh();

        /**
         * 加载更多数据的地方
         */
        void bm_onLoadMore();
    }

    /**
     * BMMyPrescriptionFailFragment is the view implementation that receives these callbacks.
     */
    interface View extends BaseView {

        /**
         * 错误信息
         * @param error
         */
        @Override
        void bm_onError(Throwable error);

        /**
         * 刷新方法
         * @param status
         * @param clear
         */
        void bm_onRefreshCompleted(BMPrescriptionStateBean status, boolean clear);

        /**
         * 加载完成
         * @param loadAll
         */
        void bm_onLoadCompleted(boolean loadAll);
    }
}
