/*
 * Defines both sides of the feed-back screen: the view receives loading signals and the returned
 * registration status, and the presenter takes a medicine name and vendor id to send.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.feed;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMTCMFeedBackContract {
    //V层显示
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
         * Receives the status value the request produced; the activity treats 1 as success.
         */
        void bm_onSendRegistrationSuccess(Integer status);

    }

    interface Presenter extends BasePresenter<View> {
       void bm_onSendRegistrationRequest(String medicineName, Integer phamVendorId);
    }
}
