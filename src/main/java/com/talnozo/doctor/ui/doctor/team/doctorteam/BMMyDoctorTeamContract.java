/*
 * Pairs each presenter request with a view callback. A team id fetches detail delivered as a bean,
 * a parameter map updates the team, and a team id leaves it, with the last two reporting an
 * Integer. Failures reach bm_onError.
 */
package com.talnozo.doctor.ui.doctor.team.doctorteam;

import com.talnozo.doctor.bean.team.BMDoctorTeamDetailBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMMyDoctorTeamContract {

    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        void bm_getDoctorTeamDetailSuccess(BMDoctorTeamDetailBean bean);

        void bm_putDoctorTeamSuccess(Integer any);

        void bm_exitDoctorTeamSuccess(Integer any);

        @Override
        void bm_onError(Throwable e);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_getDoctorTeamDetail(int team_id);

        void bm_putDoctorTeam(Map<String, Object> params);

        void bm_exitDoctorTeam(int team_id);
    }
}
