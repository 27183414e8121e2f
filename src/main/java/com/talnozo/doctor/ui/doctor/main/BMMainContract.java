/*
 * Pairs the main screen's view callbacks with presenter requests. The presenter asks for
 * consultation data by sid, doctor details, app configuration and new-version info. The view
 * receives results or errors through its methods.
 */
package com.talnozo.doctor.ui.doctor.main;

import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;
import com.talnozo.doctor.ui.doctor.setting.model.AppUpdateInfoBean;

public interface BMMainContract {
    interface View extends BaseView {

        /**
         * 获取复诊信息
         * @param rowsBeans
         */
        void bm_getConsultationInfoSuccess(BMImageDiagnoseBean.RowsBean rowsBeans, int type);
        /**
         * 获取用户详情
         */
        void bm_getDoctorInfoSuccess(BMHisDoctorBean bean);

        /**
         * 错误
         *
         * @param throwable ex
         */
        @Override
        void bm_onError(Throwable throwable);

        /**
         * Has the same argument shape as bm_getConsultationInfoSuccess, a row bean and an int
         * type, and is paired by name with the presenter's bm_getConsultationInfoJpush.
         */
        void bm_getConsultationInfoJpushSuccess(BMImageDiagnoseBean.RowsBean rowsBeans, int type);

        /**
         * 视图-检查应用更新信息成功
         *
         * @param bean bean
         */
        void onAppNewVersionSuccess(AppUpdateInfoBean bean);
    }

    /**
     * Presenter类
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 请求网络获取复诊信息
         */
        void bm_getConsultationInfo(int sid);

        /**
         * 请求网络获取复诊信息
         */
        void bm_getConsultationInfoJpush(int sid);
        /**
         * 请求网络获取医生详情
         */
        void bm_getDoctorInfo();

        /**
         * 获取App配置信息
         */
        void bm_getAppConfigInfo();


        /**
         * On the view side, onAppNewVersionSuccess takes an AppUpdateInfoBean as this request's
         * counterpart.
         */
        void bm_getAppNewVersion();

    }
}
