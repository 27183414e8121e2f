/*
 * Declares the two-way contract for the medicine list screen: the Presenter takes refresh,
 * load-more and delete requests, and answers through the View with pages of rows, a paging flag,
 * loading-dialog calls and the index of a deleted row.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment1;

import com.talnozo.doctor.bean.template.UseChineseMedicineBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

/**
 * 描述	      我的中药
 */

public interface BMChineseMedicineContract {
    interface View extends BaseView {

        void bm_onMedicineListSuccess(List<UseChineseMedicineBean.Rows> rows);

        void bm_onLoadCompleted(boolean shouldLoader);

        void bm_showLoading();

        void bm_hideLoading();

        void bm_onDeleteSuccess(int position);
    }

    interface Presenter extends BasePresenter<View> {

        void bm_onRefresh();

        void bm_loadData();

        void bm_onLoadMore();

        void bm_onItemDelete(String id, int position);
    }


}
