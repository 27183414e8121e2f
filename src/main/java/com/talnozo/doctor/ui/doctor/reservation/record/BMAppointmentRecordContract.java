/*
 * Links the record screen's view callbacks to its presenter. The presenter's single load call
 * answers through bm_OnDoctorMechanismSuccess on success or through bm_onError on failure.
 */
package com.talnozo.doctor.ui.doctor.reservation.record;

import com.talnozo.doctor.bean.AppointmentDoctorMechanismBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

/**
 * <pre>
 *     desc   : 记录 -预约
 * </pre>
 */
public interface BMAppointmentRecordContract {

    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        void bm_onError(Throwable t);

        void bm_OnDoctorMechanismSuccess(AppointmentDoctorMechanismBean bean);
    }

    interface Presenter extends BasePresenter<View> {

        void bm_loadDoctorConsultationMechanismByDoctorId();
    }
}
