/*
 * Declares the view and presenter pair for a paged prescription list: the presenter's load,
 * refresh and load-more requests answer through the view's completion, load-state and error
 * callbacks.
 */
package com.talnozo.doctor.ui.doctor.myprescription.wait;

import com.talnozo.doctor.bean.prescription.BMPrescriptionStateBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMMyPrescriptionWaitContract {
    interface View extends BaseView {
        void bm_onRefreshCompleted(BMPrescriptionStateBean data, boolean isRefresh);

        void bm_onError(Throwable throwable);

        void bm_onLoadCompleted(boolean fillData);
    }

    interface Presenter extends BasePresenter<BMMyPrescriptionWaitContract.View> {
        void bm_loadData();

        void bm_onRefresh();

        void bm_onLoadMore();

    }
}
