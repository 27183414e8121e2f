/*
 * Pairs the physiotherapy-list screen's view callbacks with the presenter actions that trigger
 * them. Each presenter request answers through its matching bm_on... success method or through
 * bm_onError.
 */
package com.talnozo.doctor.ui.doctor.offline;

import com.talnozo.doctor.bean.BMOfflinePhysiotherapyShopDataBean;
import com.talnozo.doctor.bean.OfflinePhysiotherapyInfoBean;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import java.util.Map;

public interface BMOfflinePhysiotherapyContract {


    interface View extends BaseView {

        void bm_showLoading();
        void bm_hideLoading();

        /**
         * isFirstPage and pageType tell the view which request produced the data.
         */
        void bm_onRefreshCompleted(OfflinePhysiotherapyInfoBean data, boolean isFirstPage, int pageType);

        /**
         * hasMore is true while the loaded page is below the total page count.
         */
        void bm_onLoadCompleted(boolean hasMore);

        void bm_onShopCarDataSuccess(BMOfflinePhysiotherapyShopDataBean data);

        void bm_onAddShopCarSuccess();

        void bm_onEditShopCarQtySuccess();

        void bm_onBuildServiceSuccess(Integer buildId);

        void bm_onPhysiotherapyShareUrlSuccess(String data);

        void bm_onError(Throwable throwable);
    }


    interface Presenter extends BasePresenter<BMOfflinePhysiotherapyContract.View> {

        void bm_loadData(int pageType);

        void bm_onRefresh();

        void bm_onLoadMore();

        void bm_loadShopCarData();

        /**
         * doctorId and payNumber are sent under the same names, and SkuId is sent as
         * physiotherapyProgramSkuId.
         */
        void bm_addShopCar(Integer doctorId, Integer payNumber, String SkuId);

        void bm_editShopCarQty(Integer doctorId, Integer payNumber,String SkuId);

        void bm_buildService(Map<String, Object> map);

        void bm_getPhysiotherapyShareUrl(int caseId);
    }
}
