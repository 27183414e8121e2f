/*
 * Pairs a presenter side, which starts one request, with a view side that receives loading, error
 * and BMDoctorTeamBean success callbacks; BMMyTeamPresenter implements the presenter side.
 */
package com.talnozo.doctor.ui.doctor.team.team;

import com.talnozo.doctor.bean.team.BMDoctorTeamBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMMyTeamContract {

    interface Presenter extends BasePresenter<View> {
        void bm_getDoctorListTeam();
    }

    interface View extends BaseView {
        public void bm_showLoading();

        public void bm_hideLoading();

        @Override
        public void bm_onError(Throwable ex);

        public void bm_getDoctorListTeamSuccess(BMDoctorTeamBean 我的队伍);
    }
}
