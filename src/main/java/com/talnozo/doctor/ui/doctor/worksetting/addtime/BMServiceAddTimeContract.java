/*
 * Contract between the add-time screen and its presenter: the presenter submits schedule entries
 * and reports back through the view's loading, success and error callbacks.
 */
package com.talnozo.doctor.ui.doctor.worksetting.addtime;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface BMServiceAddTimeContract {
    interface View extends BaseView {
        void bm_addDoctorScheduleSuccess();

        @Override
        void bm_onError(Throwable e);

        void bm_hideLoading();

        void bm_bm_showLoading();
    }
    interface Presenter extends BasePresenter<View> {

        /**
         * 新建排班时间
         */
        void bm_addDoctorSchedule(List<Map<String, Object>> body);
    }
}
