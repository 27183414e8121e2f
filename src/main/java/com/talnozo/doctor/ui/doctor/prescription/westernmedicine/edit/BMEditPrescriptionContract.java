/*
 * Pairs the presenter and view interfaces of the edit-prescription screen. The view calls a
 * Presenter request, and the presenter answers through the View callback whose name matches it on
 * success. Failures go to bm_onError, and bm_showLoading and bm_hideLoading frame work in
 * progress. Request bodies are passed as untyped string-keyed maps.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit;

import com.talnozo.doctor.bean.BMAddTcmPrescribeResult;
import com.talnozo.doctor.bean.BMCheckDrugBean;
import com.talnozo.doctor.bean.common.BMSystemTypeBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface BMEditPrescriptionContract {

    /**
     * BasePresenter is typed with this contract's View, so the presenter can call back only
     * through these callbacks.
     */
    interface Presenter extends BasePresenter<View> {
        ///获取历史处方详情
        void bm_getPrescriptionFromId(Integer prescriptionFromId);

        // 新增处方
        void bm_addPrescription(Map<String, Object> params);

        //获取用药频率
        void bm_getFrequencyList();

        //获取诊疗项目单位
        void bm_getDosageUnits();

        //获取给药途径
        void bm_getAdministrationRoute();

        //获取历史处方模板
        void bm_getPrescriptionByIdWithQuick(Integer id);

        //获取审查信息
        void bm_checkDrugs(Map<String, Object> body);

        // 添加中医治疗总结
        void bm_addNewTCMSummary(Map<String, Object> body);

        //保存处方模板
        void bm_addPrescriptionTemplate(Map<String, Object> body);
    }

    interface View extends BaseView {
        void bm_getPrescriptionFromIdSuccess(BMPrescriptionDetailBean bean);// 获取历史处方

        /**
         * The sent params are handed back with the result, so the view can relate the outcome to
         * what it submitted.
         */
        void bm_addPrescriptionSuccess(Map<String, Object> params, BMAddTcmPrescribeResult bean);// 新增西药处方

        void bm_getFrequencyList(BMSystemTypeBean bean);//获取用药频率

        void bm_getDosageUnitsList(BMSystemTypeBean bean);//获取诊疗项目单位

        void bm_getAdministrationRouteList(BMSystemTypeBean bean);//获取给药途径

        void bm_onPrescriptionDetailSuccessWithQuick(BMPrescriptionDetailBean bean);//拿到历史处方模板成功

        void bm_onCheckDrugsSuccess(List<BMCheckDrugBean> result);//拿到审查结果

        void bm_onAddNewTCMSummarySuccess(Integer id);//中医保存治疗总结成功

        void bm_addPrescriptionTemplateSuccess();//保存处方模板成功

        void bm_showLoading();

        void bm_hideLoading();

        /**
         * Redeclared from BaseView so the error path is listed with this screen's other callbacks.
         */
        @Override
        void bm_onError(Throwable e);
    }
}
