/*
 * Defines the view and presenter pair for a list of prescription templates that supports paging,
 * pull to refresh and deletion.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionchinese;

import com.talnozo.doctor.bean.template.BMPrescriptionTemplateBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMCommonlyPrescriptionChineseContract {
    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        @Override
        void bm_onError(Throwable throwable);

        /**
         * hasMore tells the view whether bm_onLoadMore can fetch further pages after this refresh.
         */
        void bm_onRefreshCompleted(BMPrescriptionTemplateBean goodBean, boolean hasMore);

        void bm_onLoadCompleted(boolean hasMore);

        /**
         * Reports the list position of the deleted entry, while the presenter's delete call takes
         * a template id.
         */
        void bm_deletePrescriptionTemplateSuccess(Integer position);
    }

    interface Presenter extends BasePresenter<BMCommonlyPrescriptionChineseContract.View> {
        void bm_loadData();

        void bm_onLoadMore();

        void bm_onRefresh();

        void bm_deletePrescriptionTemplate(int id);
    }
}
