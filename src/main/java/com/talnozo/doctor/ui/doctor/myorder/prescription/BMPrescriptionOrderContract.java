/*
 * Contract for a paged prescription-order list: the presenter loads, refreshes and loads more, and
 * the view receives bill data plus a has-more flag when a refresh ends, and just the flag when a
 * load ends.
 */
package com.talnozo.doctor.ui.doctor.myorder.prescription;

import com.talnozo.doctor.bean.BMConsultationBillBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMPrescriptionOrderContract {

    interface Presenter extends BasePresenter<View> {

        void bm_loadData();

        void bm_onLoadMore();

        void bm_onRefresh();
    }

    interface View extends BaseView {

        public void bm_onRefreshCompleted(BMConsultationBillBean billWrapper, boolean hasMore);

        public void bm_onLoadCompleted(boolean hasMore);

        @Override
        void bm_onError(Throwable e);
    }
}
