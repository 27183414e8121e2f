/*
 * Pairs a view and a presenter for a patient's paged case-history list and a quick-grab order
 * action. The presenter drives the view only through these callbacks, and the view triggers
 * loading through the presenter's methods.
 */
package com.talnozo.doctor.ui.doctor.medicalhistory;

import com.talnozo.doctor.bean.QuickSquareSuccessBean;
import com.talnozo.doctor.bean.patient.BMMedicalHistoryBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

/**
 *  病例
 */
public interface BMMedicalHistoryContract {

    /**
     * The shown presenter calls these methods on the Android main thread. After each successful
     * page, bm_onRefreshCompleted comes first and bm_onLoadCompleted follows.
     */
    interface View extends BaseView {

        /**
         * 显示加载中
         */
        void bm_showLoading();
        /**
         * 隐藏加载中
         */
        void bm_hideLoading();

        /**
         * 获取数据成功
         */
        void bm_onRefreshCompleted(BMMedicalHistoryBean bean,boolean clearData);

        /**
         * 是否加载完
         */
        void bm_onLoadCompleted(boolean canLoadMore);

        /**
         * 请求错误
         */
        void bm_onError(Throwable throwable);

        /**
         * 极速抢单成功
         */
        void bm_onQuickSquare(QuickSquareSuccessBean bean);

        /**
         * 咨询完成 显示
         */
        void bm_consultationSuccess(String date);

    }

    /**
     * bm_onRefresh must run first because it sets the patient id that bm_loadData and
     * bm_onLoadMore use without taking it as a parameter. Until it runs, that id is 0.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 下拉刷新获取数据
         */
        void bm_onRefresh(int patientId, int consultationType);

        /**
         * 加载数据
         */
        void bm_loadData(int consultationType);

        /**
         * 加载更多
         */
        void bm_onLoadMore(int consultationType);

        /**
         * 快速抢单/挂牌
         */
        void bm_quickSquare(Map<String, Object> requestBody);

    }

}
