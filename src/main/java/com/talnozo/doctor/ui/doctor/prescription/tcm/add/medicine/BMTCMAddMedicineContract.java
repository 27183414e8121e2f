/*
 * Pairs the add-medicine screen with its presenter. The view receives search pages, an end-of-list
 * flag and add or remove results. The presenter runs searches, next-page loads and add or remove
 * requests.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.medicine;

import android.widget.CheckBox;

import com.talnozo.doctor.bean.template.SearchChineseMedicineBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.List;

public interface BMTCMAddMedicineContract {

    interface View extends BaseView{
        void bm_showLoading();

        void bm_hideLoading();

        void bm_onSearchMedicineSuccess(boolean isRefresh, List<SearchChineseMedicineBean.Rows> listRecords);

        void bm_onLoadCompleted(boolean isAll);

        void bm_onAddOrDeleteSuccess(boolean isAdd,boolean isChecked, int position);
    }

    interface Presenter extends BasePresenter<View>{
        void bm_searchMedicine(boolean isRefresh, String mSearchKey);

        void bm_onLoadMore();

        /**
         * The activity passes the row's bound position here and later looks the row up by the
         * position it receives in bm_onAddOrDeleteSuccess.
         */
        void bm_addOrDeleteUserMedicine(CheckBox checkBox,boolean isChecked, SearchChineseMedicineBean.Rows bean, int position);
    }
}
