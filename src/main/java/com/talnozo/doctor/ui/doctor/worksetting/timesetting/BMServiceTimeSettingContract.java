/*
 * Defines the two sides of the time-setting screen's presenter-view pair. The view receives
 * monthly or weekly schedule lists, the String results of a week copy and a delete, loading
 * toggles and errors. The presenter exposes the four requests that produce those results, each
 * tied to a doctor id.
 */
package com.talnozo.doctor.ui.doctor.worksetting.timesetting;

import com.talnozo.doctor.bean.BMDoctorWeekScheduleBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

public interface BMServiceTimeSettingContract {
    interface View extends BaseView {
        void bm_getDoctorCurrentWeekScheduleDate(List<BMDoctorWeekScheduleBean> schedules);

        void bm_getScheduleListByMonthSuccess(List<BMDoctorWeekScheduleBean> schedules);

        /**
         * The parameter is the String payload of a delete response, not a list of schedules.
         */
        void bm_deleteScheduleSuccess(String schedules);

        void bm_copyDoctorLastWeekScheduleDate(String schedule);

        void bm_showLoading();

        void bm_hideLoading();

        @Override
        void bm_onError(Throwable e);

    }

    interface Presenter extends BasePresenter<BMServiceTimeSettingContract.View> {
        void bm_getScheduleListByMonth(String startTime,String endTime,int doctor_id);
        void bm_getDoctorCurrentWeekScheduleListDate(String startTime,int doctor_id);
        void bm_copyDoctorLastWeekScheduleListDate(String startDay,int doctor_id);
        void bm_deleteDoctorSchedule(int scheduleId,int doctor_id);
    }
}
