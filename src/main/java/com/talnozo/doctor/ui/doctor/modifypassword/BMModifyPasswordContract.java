/*
 * Pairs the view callbacks with the presenter actions for changing a doctor's phone number. The
 * presenter requests an SMS code, submits the phone, code and new phone, and loads doctor info,
 * and results come back through the View methods.
 */
package com.talnozo.doctor.ui.doctor.modifypassword;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMModifyPasswordContract {

    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        @Override
        void bm_onError(Throwable e);

        // 更改手机号成功
        void bm_changeSuccess();

        // 获取验证码成功
        void bm_SmsCodeSuccess(String smsCode);

        // 刷新验证码UI
        void bm_refreshSmsCodeUi();

        void bm_getDoctorInfoSuccess();

    }

    interface Presenter extends BasePresenter<View> {

        void bm_getPhoneCode(String phone);

        void bm_changeDoctorPhone(String phone, String code, String newPhone);

        void bm_getDoctorInfo();

    }

}
