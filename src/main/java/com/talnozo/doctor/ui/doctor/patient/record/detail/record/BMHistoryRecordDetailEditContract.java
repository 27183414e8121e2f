/*
 * Pairs the edit screen's view callbacks with its presenter's requests. Each presenter call ends
 * either in its matching success callback or in bm_onError. The loadType given to bm_uploadImage
 * comes back unchanged in bm_onUpLoadSuccess, so the view can tell which upload the returned URLs
 * answer.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.record;

import com.talnozo.doctor.bean.HistoryConsultationDetailBean;
import com.talnozo.doctor.bean.HistoryImageBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface BMHistoryRecordDetailEditContract {
    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        void bm_onError(Throwable throwable);

        void bm_onConsultationDetailInfoSuccess(HistoryConsultationDetailBean consultationDetailBean);

        void bm_onUpLoadSuccess(int loadType, List<String> urls);

        void bm_onSaveConsultationInfoSuccess(HistoryConsultationDetailBean consultationDetailBean);
    }

    interface Presenter extends BasePresenter<View> {
        void bm_getConsultationDetailInfoById(int accountId);

        void bm_uploadImage(int loadType, List<HistoryImageBean> mList);

        void bm_saveConsultationInfo(Map<String, Object> map);
    }
}
