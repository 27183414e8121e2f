/*
 * Pairs the screen's view callbacks with the presenter actions. The presenter reports results
 * through View's bm_on* methods, and the activity calls Presenter's refresh, paging, config,
 * detail and registration methods. The activity also calls presenter methods not declared here,
 * such as the filter setters, so it depends on the concrete presenter class.
 */
package com.talnozo.doctor.ui.doctor.recruit;

import com.talnozo.doctor.bean.BMRecruitBean;
import com.talnozo.doctor.bean.RecruitServiceDetailInfoBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public class BMRecruitServiceContract {
    interface View extends BaseView {
        void bm_showLoading();
        void bm_hideLoading();
        @Override
        void bm_onError(Throwable e);
        void bm_onLoadCompleted(boolean isLoadAll);
        void bm_onRecruitSuccess(BMRecruitBean recruitBean);
        void bm_onDetailInfoSuccess(RecruitServiceDetailInfoBean recruitServiceDetailInfoBean);
        void bm_onRegisterSuccess();
        void bm_onEducationConfigSuccess(String str);
        void bm_onWorkYearConfigSuccess(String str);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_loadData();
        void bm_onRefresh();
        void bm_onLoadMore();
        void bm_queryCityConfig();
        void bm_queryEducationConfig();
        void bm_queryWorkYearConfig();
        void bm_requestDetailData(int serviceId);
        void bm_onRegisterNow(int registerType, String etJobCode);
    }

}
