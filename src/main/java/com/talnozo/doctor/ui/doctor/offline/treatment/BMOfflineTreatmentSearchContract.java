/*
 * Callbacks between the search screen and its presenter: a keyword goes in, and a single result
 * bean comes back to replace the list.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.talnozo.doctor.bean.OffLineTreatmentBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMOfflineTreatmentSearchContract {

   interface View extends BaseView {

      @Override
      void bm_onError(Throwable e);

      void bm_showLoading();

      void bm_hideLoading();

      void bm_onRefreshCompleted(OffLineTreatmentBean bean);

   }

   interface Presenter extends BasePresenter<View> {

      void bm_loadData(String keyword);

   }
}
