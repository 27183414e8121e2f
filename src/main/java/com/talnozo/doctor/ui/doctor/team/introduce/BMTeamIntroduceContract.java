/*
 * Defines the view and presenter pair for updating a doctor team: the presenter accepts a field
 * map to submit, and the view receives the Integer result, errors and loading-state changes.
 */
package com.talnozo.doctor.ui.doctor.team.introduce;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMTeamIntroduceContract {

    interface View extends BaseView {

        @Override
        void bm_onError(Throwable e);

        void bm_putDoctorTeamSuccess(Integer integer);

        void bm_showLoading();

        void bm_hideLoading();
    }

    interface Presenter extends BasePresenter<BMTeamIntroduceContract.View> {

        void bm_putDoctorTeam(Map<String, Object> data);
    }

}
