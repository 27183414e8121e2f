/*
 * Defines the calls between the add screen and its presenter: the presenter drives the view's
 * countdown, uuid, loading and success callbacks, and the view asks for a code or submits the
 * form.
 */
package com.talnozo.doctor.ui.doctor.assistant.add;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMStudentAssistantAddContract {



    interface View extends BaseView {
        void bm_refreshSmsCodeUi();
        /**
         * Receives the uuid from the send-code response; the view returns it in the add request
         * map.
         */
        void bm_SmsCodeSuccess(String uuid);

        void bm_showLoading();

        void bm_hideLoading();

        void bm_onAddNewSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void bm_getPhoneCode(String mobile);
        void bm_addNewStudent(Map<String,Object> map);
    }
}
