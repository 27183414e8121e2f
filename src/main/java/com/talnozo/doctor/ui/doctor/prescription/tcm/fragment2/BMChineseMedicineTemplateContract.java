/*
 * Defines the two sides of the template-list screen. The view asks the presenter for processing
 * methods, to refresh, to load more pages or to switch the processing-type filter. The presenter
 * answers through the view callbacks with template rows, processing modes, an all-loaded flag and
 * loading state.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment2;

import com.talnozo.doctor.bean.ProcessingMode;
import com.talnozo.doctor.bean.template.ChineseMedicineTemplateBBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

public interface BMChineseMedicineTemplateContract {

    interface Presenter extends BasePresenter<View>{
        void bm_onRefresh();
        void bm_loadData();
        void bm_getProcessMethod();
        void bm_changeProcessingType(int type);
        void bm_onLoadMore();
    }

    interface View extends BaseView{
        void bm_onLoadCompleted(boolean isLoadAll);
        void bm_onTemplateSuccess(List<ChineseMedicineTemplateBBean.Rows> list);
        void bm_onProcessMethodSuccess(List<ProcessingMode> list);
        void bm_showLoading();
        void bm_hideLoading();
    }
}
