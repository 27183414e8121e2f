/*
 * Pairs the offline treatment screen's view callbacks with its presenter actions. The presenter
 * refreshes, pages or loads a doctor QR code and answers through the view's loading, error and
 * completion callbacks.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.talnozo.doctor.bean.OffLineTreatmentBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMOfflineTreatmentContract {
    interface View extends BaseView {

        /*************************数据请求异常*********************/
        void bm_onError(Throwable e);

        /**********************显示加载动画********************************/
        void bm_showLoading();

        /**********************隐藏加载动画********************************/
        void bm_hideLoading();

        /**********************刷新数据后的回调********************************/
        void bm_onRefreshCompleted(OffLineTreatmentBean offLineTreatmentBean, boolean isRefresh);

        /**********************加载数据后的回调********************************/
        void bm_onLoadCompleted(boolean isLoadAll);

        /**
         * Receives the doctor QR code information as a String.
         */
        void bm_onDoctorQRCodeSuccess(String codeInfo);

    }

    /**
     * Parameterised with the View declared above, so the presenter and the view form one matching
     * pair.
     */
    interface Presenter extends BasePresenter<View> {
        /**********************初始化刷新数据********************************/
        void bm_onRefresh();

        /**********************加载更多数据********************************/
        void bm_onLoadMore();

        /**********************加载医生扫码信息********************************/
        void bm_loadDoctorQRCode(int doctorRoleId);

        void bm_loadData();
    }
}
