/*
 * Defines the contract between the referral screen and its presenter: the presenter submits a
 * referral, and the view shows loading and receives success or error.
 */
package com.talnozo.doctor.ui.doctor.referral;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMReferralEditContract {
    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        void bm_onError(Throwable e);

        void bm_onSubmitReferralBack(String result);
    }

    interface Presenter extends BasePresenter<View> {
        void submitReferral(String patientCondition, String doctorId, String mPateintId);
    }
}
