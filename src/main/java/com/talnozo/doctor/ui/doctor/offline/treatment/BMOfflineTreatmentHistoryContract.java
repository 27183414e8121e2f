/*
 * Declares the callbacks a history screen and its presenter share: the presenter fetches pages and
 * totals, and pushes results and paging state back to the view.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.talnozo.doctor.bean.DoctorBuildServiceBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMOfflineTreatmentHistoryContract {

   interface View extends BaseView {

      @Override
      void bm_onError(Throwable e);

      void bm_showLoading();

      void bm_hideLoading();

      void bm_onRefreshCompleted(DoctorBuildServiceBean bean,boolean isFirst);

      void bm_onLoadCompleted(boolean hasMore);

      /**
       * Reports a count together with the type that was asked for.
       */
      void bm_loadDataTotalSizeSuccess(int type,int size);
   }

   interface Presenter extends BasePresenter<View> {

      void bm_onRefresh();

      void bm_loadData();

      void bm_onLoadMore();

      void bm_loadDataTotalSize(int type);
   }
}
