/*
 * Pairs view callbacks with presenter requests for the classic template screen; each request ends
 * in its matching view callback or in bm_onError.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import com.talnozo.doctor.bean.ClassicTemplateBean;
import com.talnozo.doctor.bean.ClassicsGroup;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

public interface BMClassicsTemplateFragmentContract {

    interface View extends BaseView{

        void onTemplateTypeGroupLoadSuccess(List<ClassicsGroup> classicsGroups);

        void onClassicTemplateLoadSuccess(ClassicTemplateBean template);

        void onClassicTemplateSearchLoadSuccess(ClassicTemplateBean template);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 加载经典模板类别分组
         */
        void bm_loadTemplateTypeGroup();

        void bm_loadTemplateWithType(int typeId);

        /**
         * pageNum starts at 1, as the fragment sends it; results arrive through
         * onClassicTemplateSearchLoadSuccess.
         */
        void bm_loadTemplateWithSearch(String keyword,int pageNum);
    }
}
