/*
 * Pairs the screen and the presenter for a patient's medical image list: the presenter pages,
 * deletes and uploads images, and reports each result or error back through the view callbacks.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.image;

import com.talnozo.doctor.bean.PatientMedicalImageBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

public interface BMHistoryRecordImageContract {

    interface View extends BaseView {

        void bm_onImageListSuccess(boolean isRefresh, PatientMedicalImageBean mImageBean);

        /**
         * The two positions arrive unchanged from the bm_deleteImage call that started the
         * request.
         */
        void bm_onImageDeleteSuccess(boolean isDeleteSuccess, int operatePosition, int deleteHeaderViewPosition);

        void bm_onUploadSuccess();

        /**
         * hasMore is true while the loaded page is below the total page count.
         */
        void bm_onLoadCompleted(boolean hasMore);

        @Override
        void bm_onError(Throwable error);

        void bm_showLoading();

        void bm_hideLoading();

    }

    interface Presenter extends BasePresenter<BMHistoryRecordImageContract.View> {

        void bm_getImageList(int patientId, int page, int pageSize);

        void bm_deleteImage(int imageId, int operatePosition, int isHeaderPosition);

        void bm_upLoadImage(int patientId, List<String> imageCompressPaths);

    }

}
