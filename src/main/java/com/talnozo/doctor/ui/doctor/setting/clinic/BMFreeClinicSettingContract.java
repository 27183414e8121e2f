/*
 * Pairs the free-clinic screen's view and presenter: each of the presenter's three loads answers
 * through its matching view callback, and failures go to bm_onError.
 */
package com.talnozo.doctor.ui.doctor.setting.clinic;

import com.talnozo.doctor.bean.BMFreeClinicInfoBean;
import com.talnozo.doctor.bean.FreeClinicDateTimeBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMFreeClinicSettingContract {
    interface View extends BaseView {
        /**
         * Receives null when there is no clinic yet, so implementations must accept a null bean.
         */
        void bm_onDoctorFreeClinicInfoSuccess(BMFreeClinicInfoBean bean);

        void bm_onAddOrUpdateSuccess();

        void bm_onDateWeekTimeSuccess(FreeClinicDateTimeBean bean);

        @Override
        void bm_onError(Throwable e);
        void bm_showLoading();
        void bm_hideLoading();
    }

    interface Presenter extends BasePresenter<View> {
        void bm_loadDoctorFreeClinicInfo();

        void bm_addOrUpdateFreeClinic(Map<String, Object> params);

        void bm_loadDateWeekTime();
    }
}
