/*
 * Defines the calls between the template list screen and its presenter. The presenter pages
 * through templates for a processing method and reports back to the view the rows, whether more
 * pages remain, and the list of processing methods.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import com.talnozo.doctor.bean.ProcessingMode;
import com.talnozo.doctor.bean.template.ChineseMedicineTemplateBBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

public interface BMCommonUseTemplateFragmentContract {
    interface View extends BaseView {
        /**
         * refresh is true for a first page, whose rows replace the list instead of being appended.
         */
        void bm_onTemplateSuccess(boolean refresh, List<ChineseMedicineTemplateBBean.Rows> data);

        void bm_onLoadCompleted(boolean isHasNext);     //加载完成

        void bm_onProcessMethodSuccess(List<ProcessingMode> data);
    }

    interface Presenter extends BasePresenter<BMCommonUseTemplateFragmentContract.View> {
        void bm_changeProcessingType(int typeId, int phamVendorId);

        void bm_onRefresh();    //下拉刷新

        void bm_loadData();      //加载数据

        void bm_onLoadMore();    //加载更多

        void bm_getProcessMethod();
    }
}
