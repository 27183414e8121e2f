/*
 * Pairs the view and presenter roles for adding a doctor team: the presenter takes a field map to
 * submit, and reports back through the view's success, error and loading callbacks.
 */
package com.talnozo.doctor.ui.doctor.team.found;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMFoundTeamContract {

    interface View extends BaseView {

        @Override
        void bm_onError(Throwable e);

        void bm_addDoctorTeamSuccess(String string);

        void bm_showLoading();

        void bm_hideLoading();
    }

    interface Presenter extends BasePresenter<BMFoundTeamContract.View> {

        void bm_addDoctorTeam(Map<String, Object> data);
    }

}
