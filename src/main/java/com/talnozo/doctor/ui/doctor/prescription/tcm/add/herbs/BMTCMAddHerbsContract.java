/*
 * Defines how the herb-adding screen and its presenter talk to each other. The View receives
 * results for herb search, paged frequently used herbs, toxicity checks, decoction methods,
 * pharmacy and dosage-form data, template or classic prescription checks, shortage registration
 * and the excess/opposite review, and receives errors through BaseView. The Presenter starts each
 * of these requests, and most results come back through a matching View callback. Values such as
 * adapterPosition and details are echoed back so the view can match a reply to the row or herb
 * that asked for it.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs;

import com.talnozo.doctor.bean.BMDecoctingMethodBean;
import com.talnozo.doctor.bean.CheckPharmacyResultBean;
import com.talnozo.doctor.bean.OppositeBean;
import com.talnozo.doctor.bean.PharmacyInfoBean;
import com.talnozo.doctor.bean.request.HisTcmPrescriptionTemplateDetails;
import com.talnozo.doctor.bean.template.SearchChineseMedicineBean;
import com.talnozo.doctor.bean.template.UseChineseMedicineBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;
import java.util.Map;

/**
 * 添加药材（中药处方的药材编辑）：药材搜索、常用药、毒性药校验、超量/配伍禁忌审方、煎法、
 * 药房剂型、模板与经典方按药房校验、缺药登记。
 */
public interface BMTCMAddHerbsContract {

    interface View extends BaseView {

        /**
         * The presenter shows the loading indicator before the excess/opposite review request and
         * hides it on both success and failure.
         */
        void bm_showLoading();

        void bm_hideLoading();

        /**
         * 煎法列表；adapterPosition 是发起选择的药材行，原样带回。
         */
        void bm_onDecocotionTypeSuccess(List<BMDecoctingMethodBean> list, int adapterPosition);

        /**
         * 常用药的一页数据；第 1 页时界面替换原有数据，之后的页追加。
         */
        void bm_onMedicineListSuccess(List<UseChineseMedicineBean.Rows> list);

        /**
         * isLoadAll 为 true 表示常用药已全部加载。
         */
        void bm_onLoadCompleted(boolean isLoadAll);

        /**
         * 搜索结果；list 可修改（界面会在末尾追加一行"登记反馈"）。
         */
        void bm_onSearchMedicineSuccess(boolean isClickOpen, List<SearchChineseMedicineBean.Rows> list);

        /**
         * isDrug 为 true 表示该药材在毒性药品黑名单中；details 是待添加的药材，原样带回。
         */
        void bm_onDrugToxicityStateSuccess(boolean isDrug, HisTcmPrescriptionTemplateDetails details);

        /**
         * 模板处方或经典方在当前药房的药材情况。
         */
        void bm_onCheckPharmacyStateSuccess(CheckPharmacyResultBean bean);

        /**
         * 当前药房（含其剂型）信息。
         */
        void bm_onPharmacyMethodListSuccess(List<PharmacyInfoBean> list);

        /**
         * 缺药登记结果，1 表示登记成功。
         */
        void bm_onSendRegistrationSuccess(Integer status);

        /**
         * 超量、配伍禁忌审方结果。
         */
        void bm_onExcessOrOppositeSuccess(OppositeBean bean);
    }

    /**
     * Keeps the pharmacy id and the paging state for frequently used herbs between calls. Attach a
     * view before starting requests, because results that arrive while no view is attached are
     * dropped.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 设置当前药房；之后的药材搜索和常用药都只查该药房的药材。未设置（-1）时查平台药材和我的常用药。
         */
        void setPhamVendorId(int phamVendorId);

        /**
         * 常用药回到第 1 页并重新加载。
         */
        void setPage();

        /**
         * 常用药当前页码（从 1 开始）。
         */
        int getPage();

        /**
         * 常用药加载下一页。
         */
        void bm_onLoadMore();

        /**
         * 按名称搜索药材；key 为空字符串时不限名称。
         */
        void bm_searchMedicine(boolean isClickOpen, String key);

        /**
         * 查询煎法，结果连同 adapterPosition 交给 bm_onDecocotionTypeSuccess。
         */
        void bm_getDecoctionType(int adapterPosition);

        /**
         * 校验药材是否为毒性药品（黑名单）。
         */
        void bm_checkDrugToxicity(HisTcmPrescriptionTemplateDetails details);

        /**
         * 按药房校验模板处方（历史/常用处方）的药材。
         */
        void bm_checkPharmacyState(int phamVendorId, int prescriptionId);

        /**
         * 按药房校验经典方的药材。
         */
        void bm_checkClassicPharmacyByVendorId(String classicPrescriptionId, int phamVendorId);

        /**
         * 查询药房及其剂型。
         */
        void bm_getPharmacyProcessingMethod(int vendorId);

        /**
         * 缺药登记。
         */
        void bm_onSendRegistrationRequest(String phamName, Integer phamVendorId);

        /**
         * 超量、配伍禁忌审方；params 含 hisTcmPrescriptionDetails 与 processMethod。
         */
        void bm_getPharmacyExcessOrOpposite(Map<String, Object> params);
    }
}
