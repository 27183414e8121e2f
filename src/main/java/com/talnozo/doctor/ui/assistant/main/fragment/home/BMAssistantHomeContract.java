/*
 * Defines the two-sided contract for the assistant home screen: the presenter takes requests for
 * the paged list, assistant info, bound doctors and a user signature, and answers each through the
 * matching View callback.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.home;

import com.talnozo.doctor.bean.BMHisAssistantBean;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

public interface BMAssistantHomeContract {

    interface View extends BaseView {
        /**
         * In the presenter, isFirst is true when the current page is 1, and hasMore in
         * bm_onLoadCompleted is true while that page is below the total page count.
         */
        void bm_onRefreshCompleted(BMImageDiagnoseBean myNewList, boolean isFirst);

        void bm_onLoadCompleted(boolean hasMore);

        void bm_onAssistantInfoBack(BMHisAssistantBean mHisAssistantBean);

        void bm_onBindDoctorInfoBack(List<BMBindHisDoctorBean> mListBean);

        void bm_getUserSigByUserNoSuccess(String sig);
    }

    interface Presenter extends BasePresenter<View> {

        void bm_onRefresh();

        void bm_onLoadMore();

        void bm_loadData();

        void bm_getAssistantInfo();

        void bm_getBindDoctor();

        void bm_getUserSigByUserNo(BMHisAssistantBean bm_hisAssistantBean);
    }
}
