/*
 * Pairs the add-template screen with its presenter. Each of the presenter's three list requests
 * (frequency, administration route, dosage unit) is answered through the matching View method with
 * a BMSystemTypeBean. Saving passes a parameter map to add or change a template, but only adding
 * has a success callback on View, and errors arrive through bm_onError.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.add;

import com.talnozo.doctor.bean.common.BMSystemTypeBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMAddCommonlyTempalteContract {
    interface View extends BaseView {

        void bm_showLoading();

        void bm_hideLoading();

        @Override
        void bm_onError(Throwable e);

        //频率
        void bm_getFrequencyList(BMSystemTypeBean bean);

        //用途
        void bm_getAdministrationRouteList(BMSystemTypeBean bean);

        //剂量单位
        void bm_getDosageUnitsList(BMSystemTypeBean bean);

        //增加处方模板
        void bm_addPrescriptionTemplateSuccess();

    }

    interface Presenter extends BasePresenter<View> {

        void bm_getFrequencyList();

        void bm_getAdministrationRoute();

        void bm_getDosageUnits();

        void bm_addPrescriptionTemplate(Map<String, Object> params);

        void bm_changePrescriptionTemplate(Map<String, Object> params);

    }
}
