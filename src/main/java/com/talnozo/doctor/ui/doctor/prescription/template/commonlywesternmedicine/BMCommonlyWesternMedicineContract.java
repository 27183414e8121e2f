/*
 * Defines the view and presenter contract for a list of often-used drugs. The presenter refreshes
 * with a type and validity filter, loads more, loads data, or deletes an entry by id. It reports
 * back through the view's refresh, load, delete-success and error callbacks, and the view can show
 * or hide a loading indicator.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlywesternmedicine;

import com.talnozo.doctor.bean.BMOftenDrugBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

public interface BMCommonlyWesternMedicineContract {
    interface View extends BaseView {

        /**
         * 请求成功后处理（刷新操作）
         *
         * @param dataEntityList 数据列表
         * @param isDataComplete 数据是否加载完毕
         */
        void bm_onRefreshCompleted(BMOftenDrugBean dataEntityList, boolean isDataComplete);


        /**
         * 请求成功后处理（加载操作）
         *
         * @param isDataComplete 数据是否加载完毕
         */
        void bm_onLoadCompleted(boolean isDataComplete);

        /**
         * 删除常用处方
         *
         */
        void bm_deleteMyOftenListSuccess(String deleteMyOftenList);


        /**
         * Redeclares BaseView's method with the same signature, so an implementer writes one
         * bm_onError that serves both interfaces.
         */
        @Override
        void bm_onError(Throwable throwable);

        /**
         * 显示加载对话框
         */
        void bm_showLoading();

        /**
         * 加载完毕
         */
        void bm_hideLoading();

    }

    /**
     * Controller 层的定义规范
     */
    interface Presenter extends BasePresenter<View> {

        //用户点击刷新，下拉控件
        void bm_onRefresh(int selectedType, Integer validity);

        //用户点击加载更多，上拉控件
        void bm_onLoadMore();


        void bm_loadData();
        //        用户删除列表
        void bm_deleteMyOftenList(int id);
    }
}
