/*
 * Pairs the screen with its presenter. The View receives one callback per request outcome, and the
 * Presenter issues the region-list and add requests.
 */
package com.talnozo.doctor.ui.doctor.reservation.add;

import com.talnozo.doctor.bean.ProvinceCityInfoBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMAddNewReservationContract {

    interface View extends BaseView {

        void bm_showLoading();

        void bm_onError(Throwable e);

        void bm_hideLoading();

        void bm_onAllCityInfoSuccess(ProvinceCityInfoBean data);

        void bm_onAddNewSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void bm_loadAllLocationInfo();

        /**
         * Arguments go in this order: doctor id first, then the selected institution's id.
         */
        void bm_addNewReservation(Integer doctorId, Integer id);
    }
}
