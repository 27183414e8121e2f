/*
 * Defines the calls between the notice editor screen and its presenter: the view reports loading,
 * errors and the result of each step, and the presenter runs the upload step and then the save
 * step.
 */
package com.talnozo.doctor.ui.doctor.notice;

import com.talnozo.doctor.bean.NoticeImageBean;
import com.talnozo.doctor.bean.UploadImageForNoticeResultBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

public interface BMAddNewNoticeContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * The list may include the placeholder and remote "http" entries; only local paths are
         * uploaded.
         */
        void bm_uploadPic(List<NoticeImageBean> images);
        /**
         * noticeId is null unless isEdit is true.
         */
        void bm_addNewNotice(boolean isEdit,Integer noticeId,Integer doctorId,List<String> images,String noticeContent);
    }

    interface View extends BaseView {
        void bm_showLoading();

        void bm_hideLoading();

        void bm_onError(Throwable e);

        /**
         * bean is null when there was no local image to upload.
         */
        void bm_onUploadSuccess(UploadImageForNoticeResultBean  bean);

        void bm_onAddNewNoticeSuccess();
    }

}
