/*
 * Pairs the view and presenter roles for the commonly used prescription screen. The presenter
 * loads, refreshes and pages data, then reports back through the view's loading, completion and
 * error callbacks. The hasMore flag in both completion callbacks tells the view whether it can ask
 * for another page.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.commonlyprescription;

import com.talnozo.doctor.bean.template.BMPrescriptionTemplateBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

/**
 * 常用处方contract
 */
public interface BMCommonlyPrescriptionContract {

    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        /**
         * @param data     返回的数据
         * @param hasMore  是否还有更多
         */
        void bm_onRefreshCompleted(BMPrescriptionTemplateBean data, boolean hasMore);

        /**
         * 完成加载更多
         *
         * @param hasMore 是否还有更多
         */
        void bm_onLoadCompleted(boolean hasMore);



        void bm_onError(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {

        void bm_loadData();

        void bm_onRefresh(int type);

        /**
         * 加载更多
         */
        void bm_onLoadMore();
    }
}
