/*
 * Pairs the appointment record list view with its presenter. The presenter loads records page by
 * page for one mechanism id and confirms patient arrivals. The view shows loading, results and the
 * load-more state.
 */
package com.talnozo.doctor.ui.doctor.reservation.record.fragment;

import com.talnozo.doctor.bean.AppointmentRecordBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMAppointmentRecordStateContract {
    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        void bm_onRefreshCompleted(AppointmentRecordBean bean, boolean isRefresh);

        void bm_onLoadCompleted(boolean loadAll);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_onRefresh();

        void bm_loadData();

        void bm_onLoadMore();

        void bm_setMechanismId(Integer mechanismId);

        void bm_confirmReceive(String appointmentOrderNo);
    }
}
