/*
 * Pairs the train list screen's view callbacks with the presenter actions that trigger them: the
 * presenter fetches a page or registers, then reports the outcome back through View.
 */
package com.talnozo.doctor.ui.doctor.train;

import com.talnozo.doctor.bean.train.TrainPageListInfoBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMTrainListPageContract {

    interface View extends BaseView {
        /**
         * page is the same value that was passed to submitReferral, so the view can tell which
         * requested page the result belongs to.
         */
        void bm_onTrainListSuccess(int page,TrainPageListInfoBean trainListPageInfoBean);
        void bm_onRegisterSuccess();
        void bm_onError(Throwable e);
        void bm_showLoading();
        void bm_hideLoading();
    }

    interface Presenter extends BasePresenter<BMTrainListPageContract.View> {

        /**
         * level and status are boxed and passed straight to the request, so null reaches
         * BMCommonApi unchanged.
         */
        void submitReferral(int type, int state, int page, Integer level, Integer status);
        void onRegisterNow(int id, String content);
    }

}
