/*
 * Pairs the list screen's view and presenter. The presenter loads, refreshes or extends the list
 * and reports back through bm_onRefreshCompleted, bm_onLoadCompleted or bm_onError.
 */
package com.talnozo.doctor.ui.doctor.myprescription.ing;

import com.talnozo.doctor.bean.prescription.BMPrescriptionStateBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMMyPrescriptionIngContract {
    interface View extends BaseView {
        @Override
        void bm_onError(Throwable e);

        void bm_onRefreshCompleted(BMPrescriptionStateBean myPrescriptionBean, boolean b);

        void bm_onLoadCompleted(boolean b);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_loadData();

        void bm_onRefresh();

        void bm_onLoadMore();
    }
}
