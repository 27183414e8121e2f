/*
 * Pairs the view callbacks with the presenter requests for the prescription detail screen. The
 * presenter fetches a record by id and a share URL, and it reports each result or error back
 * through View.
 */
package com.talnozo.doctor.ui.doctor.myprescription.detail;

import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

/**
 * 处方详情页
 */
public interface BMMyPrescriptionDetailContract {

    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        @Override
        void bm_onError(Throwable e);

        void bm_getPrescriptionFromIdSuccess(BMPrescriptionDetailBean prescriptionDetailBean);

        void bm_onShareUrlDataSuccess(String url);
    }

    interface Presenter extends BasePresenter<View> {

        void bm_getPrescriptionFromId(int SignId);

        void bm_getShareUrlData(int id);

    }
}
