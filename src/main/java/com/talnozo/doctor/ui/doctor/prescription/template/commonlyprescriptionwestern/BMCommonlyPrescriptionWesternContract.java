/*
 * Pairs a presenter and a view for a list of western prescription templates: the view asks the
 * presenter to load, delete, refresh and load more, and the presenter answers through the view's
 * loading, completion, deletion and error callbacks.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern;

import com.talnozo.doctor.bean.template.BMPrescriptionTemplateBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMCommonlyPrescriptionWesternContract {

    interface Presenter extends BasePresenter<View> {

        void bm_loadData();

        /**
         * Takes the template's integer id, and success comes back through
         * bm_deletePrescriptionTemplateSuccess.
         */
        void bm_deletePrescriptionTemplate(int id);

        void bm_onLoadMore();

        void bm_onRefresh();
    }

    interface View extends BaseView {

        /**
         * 显示加载
         */
        void bm_showLoading();

        void bm_deletePrescriptionTemplateSuccess(Integer resultData);

        /**
         * 隐藏加载
         */
        void bm_hideLoading();

        void bm_onRefreshCompleted(BMPrescriptionTemplateBean resultBean,boolean canLoadMore);

        void bm_onLoadCompleted(boolean canLoadMore);

        /**
         * 出错
         */
        void bm_onError(Throwable t);
    }
}
