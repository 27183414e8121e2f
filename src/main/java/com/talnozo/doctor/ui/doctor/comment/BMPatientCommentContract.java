/*
 * MVP contract for the patient comment list. The presenter declares initial load, refresh and
 * load-more. The view shows and hides loading, receives refreshed data or a load-complete signal
 * (each flagged as cached or not), and receives errors.
 */
package com.talnozo.doctor.ui.doctor.comment;

import com.talnozo.doctor.bean.patient.BMCommentBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMPatientCommentContract {

  interface View extends BaseView {
    void bm_showLoading();

    void bm_hideLoading();

    void bm_onRefreshCompleted(BMCommentBean result, boolean isCache);

    void bm_onLoadCompleted(boolean isCache);

    @Override
    void bm_onError(Throwable error);
  }

  interface Presenter extends BasePresenter<View> {
    void bm_loadData();

    void bm_onRefresh();

    void bm_onLoadMore();
  }
}
