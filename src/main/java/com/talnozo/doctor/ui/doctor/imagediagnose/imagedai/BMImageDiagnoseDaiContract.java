/*
 * Pairs a presenter that fetches BMImageDiagnoseBean pages for a doctor id with a view that
 * receives each page with a refresh flag, a load-more flag and any errors.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imagedai;

import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMImageDiagnoseDaiContract {

    interface Presenter extends BasePresenter<BMImageDiagnoseDaiContract.View> {


        void bm_onRefresh(int doctorId);

        void bm_loadData(int doctorId);

        void bm_onLoadMore(int doctorId);



    }

    interface View extends BaseView {

        void bm_onRefreshCompleted(BMImageDiagnoseBean bean, boolean isRefresh);

        void bm_onLoadCompleted(boolean isLoadCompleted);

        @Override
        void bm_onError(Throwable t);
    }
}
