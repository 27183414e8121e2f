/*
 * Declares the two sides of the patient contact list. The View receives refreshed or appended
 * pages and errors; the Presenter takes refresh, load-more and load requests.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.mail;

import com.talnozo.doctor.bean.patient.BMPatientListNewBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

/**
 * 功能描述：通讯录契约接口定义类
 */


public interface BMFragmentMailContract {

    interface View extends BaseView {

        /**
         * 刷新完成后调用
         */
        void bm_onRefreshCompleted(BMPatientListNewBean bmPatientListBeanBean, boolean isRefresh);

        /**
         * 上拉加载完成后调用
         * @param isLoadComplete :是否可继续加载数据 true:可继续加载数据 false:不再加载
         */
        void bm_onLoadCompleted(boolean isLoadComplete);

        /**
         * 错误抛出信息给View处理
         */
        @Override
        void bm_onError(Throwable throwable);
    }

    /**
     * bm_onRefresh takes the name filter, or null for no filter, and restarts from the first page.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 下拉刷新
         */
        void bm_onRefresh(String name);

        /**
         * 上拉加载
         */
        void bm_onLoadMore();

        /**
         * 加载通讯录列表数据
         */
        void bm_loadData();

    }

}
