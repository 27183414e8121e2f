/*
 * Pairs the message center presenter with its view. The presenter loads, refreshes, pages, fetches
 * consultation details, edits follow-up times and deletes push records. The view declares
 * callbacks for refresh, load-more, consultation, follow-time and delete results, plus bm_onError.
 */
package com.talnozo.doctor.ui.doctor.messagecenter;

import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.BMJPushSysMsgRecordBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMMessageCenterContract {

    interface Presenter extends BasePresenter<View> {

        void bm_loadData();

        void bm_onRefresh();

        void bm_onLoadMore();

        /**
         * position is passed in with the id, but bm_getConsultationInfoSuccess gives back only the
         * row and infoId, not the position.
         */
        void bm_getConsultationInfo(int infoId, int position);

        void bm_consultationEditFollowTime(int infoId, int showId);

        void bm_deleteJpushSysMsgRecord(String ids);
    }

    interface View extends BaseView {


        void bm_showLoading();

        void bm_hideLoading();

        void bm_onRefreshCompleted(BMJPushSysMsgRecordBean recordBean, boolean isEnd);

        void bm_onLoadCompleted( boolean isEnd);

        void bm_getConsultationInfoSuccess(BMImageDiagnoseBean.RowsBean rowsBean, int infoId);

        void bm_getConsultationEditFollowTimeSuccess(String ids);

        void bm_deleteJpushSysMsgRecordSuccess(String ids);

        @Override
        void bm_onError(Throwable e);
    }
}
