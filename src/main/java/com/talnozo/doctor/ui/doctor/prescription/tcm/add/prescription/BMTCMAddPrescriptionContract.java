/*
 * Defines the contract between the add-prescription screen and its presenter: the presenter starts
 * save, load and delete requests by template ID or parameter map, and reports each outcome back
 * through the matching View callback.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.prescription;

import com.talnozo.doctor.bean.template.ChineseTemplateDetailBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMTCMAddPrescriptionContract {

    interface Presenter extends BasePresenter<BMTCMAddPrescriptionContract.View> {
        // 新增中药保存处方
        void bm_addNewPrescription(boolean isNew, Map<String, Object> params);
        // 获取处方模板详情信息
        void bm_getPrescriptionTemplateDetailInfo(final int id);
        // 删除模板
        void bm_deleteTemplateById(final int id);
    }

    /**
     * The shown presenter invokes these callbacks on the Android main thread.
     */
    interface View extends BaseView {

        void bm_onAddNewPrescriptionSuccess();

        void bm_onTemplateDetailInfoSuccess(ChineseTemplateDetailBean bean);

        void bm_showLoading();

        void bm_hideLoading();

        void bm_onDeleteSuccess();

    }
}
