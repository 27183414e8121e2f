/*
 * Pairs the screen's callbacks with the requests that trigger them. Each Presenter request answers
 * through one of the View's success methods or through bm_onError. Follow results carry the row
 * position back so the view can update that row, and each doctor page is followed by
 * bm_onLoadCompleted with a flag computed from the current page and the page count.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorGroupInfoBean;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorRecommendInfoBean;

import java.util.List;

public interface BMDoctorRecommendListContract {

    interface View extends BaseView {

        void onDoctorGroupInfoSuccess(List<DoctorGroupInfoBean> list);

        void onDoctorInfoListSuccess(List<DoctorRecommendInfoBean.Rows> list);

        void onFollowDoctorSuccess(boolean isCancel, int pos);

        void bm_onLoadCompleted(boolean isLoadAll);

        @Override
        void bm_onError(Throwable e);
    }

    interface Presenter extends BasePresenter<BMDoctorRecommendListContract.View> {

        void getDoctorGroupInfo();

        void getDoctorInfoListByMyFollow();

        void getDoctorInfoListByGroup(String id);

        void followDoctor(int doctorId, boolean isFollow, int pos);

        void bm_onLoadMore();
    }
}
