/*
 * Defines the two-sided contract between the home tab screen and its presenter. The Presenter side
 * exposes requests: doctor profile, a paged consultation list, the pending video item, check-in
 * info with or without location, consultation confirmation, authorization consent, registration
 * and training availability. The View side has one result callback per request, plus shared
 * loading and error callbacks. The view is bound through attachView, inherited from BasePresenter.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.home;

import com.talnozo.doctor.bean.BMCheckRecord;
import com.talnozo.doctor.bean.BMDoctorWelcomeSetInfoBean;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.BMWaitDealVideoListBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMFragmentHomeContract {
    /**
     * The presenter shown here calls these methods only after switching to the Android main
     * thread, so implementations may update the UI directly.
     */
    interface View extends BaseView {
        /**
         * 显示加载
         */
        void bm_showLoading();

        /**
         * 隐藏加载
         */
        void bm_hideLoading();

        /**
         * 获取医生信息返回
         *
         * @param entity
         */
        void bm_getDoctorInfoSuccess(BMHisDoctorBean entity);

        /**
         * 列表数据刷新成功
         *
         * @param data
         */
        void bm_onRefreshCompleted(BMImageDiagnoseBean data, boolean isLoadFirst);

        /**
         * 加载更多结束
         *
         * @param hasMore
         */
        void bm_onLoadCompleted(boolean hasMore);

        /**
         * Shared failure callback. The integer tells which request failed, using values chosen by
         * the presenter: for example 1 for the doctor profile, 2 for list, check-in and
         * confirmation requests, and 5 for a consultation lookup.
         */
        void bm_onError(Throwable e, int code);

        /**
         * 获取会诊信息成功
         *
         * @param data
         */
        void bm_getConsultationInfoSuccess(BMImageDiagnoseBean.RowsBean data);

        /**
         * 通过jpush获取会诊信息成功
         *
         * @param data
         */
        void bm_getConsultationInfoJpushSuccess(BMImageDiagnoseBean.RowsBean data, int consultationId);

        /**
         * 获取医生欢迎设置消息成功
         *
         * @param data
         */
        void bm_onDoctorWelcomeInfoSuccess(BMDoctorWelcomeSetInfoBean data);

        /**
         * 是否有待处理的视频
         *
         * @param result
         */
        void bm_onWaitDealListSuccess(BMWaitDealVideoListBean.RowsDTO result);

        /**
         * 获取签到信息成功
         *
         * @param record
         */
        void bm_onCheckInfoSuccess(BMCheckRecord record, boolean isNeedLocation);


        /**
         * 确认会诊成功
         *
         * @param data
         * @param mechanismName
         */
        void bm_onConfirmConsultationSuccess(int data, String mechanismName);


        /**
         * 医生同意授权
         *
         * @param flag
         */
        void bm_onAgreeAuthenticationSuccess(boolean flag);

        /**
         * 报名成功
         *
         * @param item
         */
        void bm_onRegisterSuccess(int item);

        //是否有培训信息
        void bm_onTrainInfoSizeSuccess(boolean flag);
    }

    /**
     * In the implementation shown, each call starts asynchronous work and returns at once; results
     * come back through the View callbacks.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 获取当前登录医生 详细信息
         */
        void bm_getDoctorInfo();

        /**
         * Loads one page of the consultation list. The page number is kept by the implementation,
         * not passed in.
         */
        void bm_loadData();

        /**
         * Resets paging to the first page and reloads the list together with the pending video
         * item.
         */
        void bm_onRefresh();

        /**
         * Moves forward one page and loads it. The view can tell this is not a first load because
         * isLoadFirst arrives as false.
         */
        void bm_onLoadMore();

        /**
         * 加载待处理前置会诊列表
         */
        void bm_loadWaitDealList();

        /**
         * 获取会诊信息
         *
         * @param consulationId
         */
        void bm_getConsultationInfo(int consulationId);

        /**
         * 通过jpush获取会诊信息
         *
         * @param consulationId
         */
        void bm_getConsultationInfoJpush(int consulationId);

        /**
         * 获取医生欢迎设置信息
         *
         * @param doctorId
         */
        void bm_getDoctorWelcomeSettingInfo(Integer doctorId);

        /**
         * 签到获取信息
         *
         * @param latitude
         * @param longitude
         */
        void bm_checkGetInfo(double latitude, double longitude);

        /**
         * 签到获取信息
         */
        void bm_checkGetInfoWithNoLocation();


        /**
         * 确认会诊信息
         *
         * @param map
         */
        void bm_confirmConsultation(Map<String, Object> map);


        /**
         * 同意授权
         */
        void bm_onAgreeAuthentication();

        /**
         * 立即报名
         */
        void onRegisterNow(int item, String mobile);

        //是否有培训信息
        void bm_queryTrainInfoSize();
    }
}
