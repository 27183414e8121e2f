/*
 * Pairs the presenter and view interfaces of the doctor search screen: the view calls the
 * Presenter for history, search, follow toggling and paging, and the presenter answers through the
 * View callbacks.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorRecommendInfoBean;
import com.talnozo.doctor.ui.doctor.doctor_list.model.SearchHistoryInfoBean;

import java.util.List;

public interface BMDoctorRecommendSearchContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * 获取历史搜索记录
         */
        void getDoctorSearchHistoryInfo();


        /**
         * 搜索医生信息
         */
        void searchDoctorByInput(String searchText);


        /**
         * 关注、取消关注
         * @param followId 医生用户id
         * @param isFollow false-关注 true-取消关注
         */
        void followDoctor(int followId, boolean isFollow, int position);

        /**
         * 向上提拉进行LoadMore操作
         */
        void bm_onLoadMore();

    }

    interface View extends BaseView {

        @Override
        void bm_onError(Throwable e);

        void bm_onHistorySuccess(List<SearchHistoryInfoBean> list);


        /**
         * Receives the rows of one result page; the activity treats an empty list as no match.
         */
        void onDoctorInfoListSuccess(List<DoctorRecommendInfoBean.Rows> list);

        /**
         * isFollow is the flag that was passed to followDoctor, echoed back with the row position.
         */
        void onFollowDoctorSuccess(boolean isFollow, int position);

        /**
         * 完成一次LoadMore操作,判断是否可继续加载更多
         *
         * @param canLoadMore 是否可继续加载更多
         */
        void bm_onLoadCompleted(boolean canLoadMore);

    }
}
