/*
 * Pairs a paged list view with its presenter: the presenter takes refresh, load and load-more
 * requests and answers the view with each loaded page, whether more pages remain, or an error.
 */
package com.talnozo.doctor.ui.doctor.myprescription.success;

import com.talnozo.doctor.bean.prescription.BMPrescriptionStateBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMMyPrescriptionSuccessContract {
    interface View extends BaseView {
        void bm_onRefreshCompleted(BMPrescriptionStateBean model, boolean isRefresh);
        void bm_onLoadCompleted(boolean hasMore);
        void bm_onError(Throwable throwable);
    }
    interface Presenter extends BasePresenter<View> {
        void bm_onRefresh();

        void bm_loadData();

        void bm_onLoadMore();
    }
}
