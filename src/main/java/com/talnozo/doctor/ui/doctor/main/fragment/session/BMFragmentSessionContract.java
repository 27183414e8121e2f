/*
 * Declares the contract for the consultation session list: the presenter loads pages of
 * consultations, session counts, the doctor record with its user signature, and single
 * consultations opened from a push, and the view receives each result through its own callback.
 * Every failure from any of these requests arrives through the single bm_onError callback.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.session;

import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.count.BMDiagnoseCountBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

/**
 * 会话列表
 **/

public interface BMFragmentSessionContract {
    interface View extends BaseView {
        /**
         * 刷新成功
         *
         * @param isFirstPage
         */
        void bm_onRefreshCompleted(BMImageDiagnoseBean bean, boolean isFirstPage);

        /**
         * 加载完毕
         *
         * @param hasMore 是否还有更多数据
         */
        void bm_onLoadCompleted(boolean hasMore);

        /**
         * 错误
         *
         * @param e
         */
        void bm_onError(Throwable e);

        /**
         * Receives the signature string requested by bm_getUserSigByUserNo, which the presenter
         * chains after loading the doctor record.
         */
        void bm_getUserSigByUserNoSuccess(String userSig);

        /**
         * 根据id获取问诊信息  問題推送获取问诊信息
         *
         * @param bean
         */
        void bm_getConsultationInfoJpushSuccess(BMImageDiagnoseBean.RowsBean bean, int consultationId);

        /**
         * Receives the counts fetched by bm_getDoctorSessionCount, which the presenter also
         * triggers on every list load.
         */
        void bm_setDiagnoseCount(BMDiagnoseCountBean bean);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 刷新
         */
        void bm_onRefresh();

        /**
         * 加载数据
         */
        void bm_loadData();

        /**
         * 加载更多
         */
        void bm_onLoadMore();


        /**
         * 获取当前用户信息
         */
        void bm_getDoctorInfo();

        /**
         * 获取UserSig
         */
        void bm_getUserSigByUserNo(String userNo, BMHisDoctorBean bean);

        /**
         * 根据id获取問診信息  問題推送
         */
        void bm_getConsultationInfoJpush(int consultationId);

        /**
         * 获取医生问诊记录总数
         */
        void bm_getDoctorSessionCount();
    }

}
