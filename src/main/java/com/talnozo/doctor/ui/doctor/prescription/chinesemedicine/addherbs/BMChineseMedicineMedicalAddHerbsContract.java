/*
 * Defines the calls between the add-herbs screen and its presenter: the presenter searches drugs
 * or refreshes, and the view receives results, errors, loading toggles and a refreshed
 * prescription template.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.addherbs;

import com.talnozo.doctor.bean.BMDrugBean;
import com.talnozo.doctor.bean.template.BMPrescriptionTemplateBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMChineseMedicineMedicalAddHerbsContract {
    interface View extends BaseView {
        void bm_onLoadDataSuccess(BMDrugBean bMDrugBean);

        void bm_onError(Throwable t);

        void bm_showLoading();

        void bm_hideLoading();

        void bm_onRefreshCompleted(BMPrescriptionTemplateBean template);
    }

    interface Presenter extends BasePresenter<BMChineseMedicineMedicalAddHerbsContract.View> {
        /**
         * Takes the search text and a boxed department id, so null can be passed for the
         * department.
         */
        void bm_loadData( String keyword, Integer departmentId);

        void bm_onRefresh();
    }

}
