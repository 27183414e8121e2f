/*
 * Drives the physiotherapy-list screen. Each action sends one BMCommonApi request, passes it
 * through bm_flatResponse, moves the result to the main thread and reports it through the attached
 * view's bm_on... callbacks or bm_onError. Every subscription goes into one CompositeDisposable,
 * so detachView both drops the view and disposes pending requests. Adding or editing a cart item
 * reloads the cart on success, and building a service order chains into fetching a share URL.
 * attachView must run before any request, because callbacks use mView without a null check.
 */
package com.talnozo.doctor.ui.doctor.offline;

import com.blankj.utilcode.util.LogUtils;
import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMOfflinePhysiotherapyPresenter implements BMOfflinePhysiotherapyContract.Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMOfflinePhysiotherapyContract.View mView;
    /**
     * Page number sent with list requests; it also decides isFirstPage and hasMore.
     */
    private int page = 1;
    /**
     * Category sent with cart requests; it starts at 2 and is replaced by changeClassType.
     */
    private int category = 2;
    @Inject
    public BMOfflinePhysiotherapyPresenter(BMCommonApi commonApi) {
            this.mCommonApi = commonApi;
    }
    @Override
    public void attachView(BMOfflinePhysiotherapyContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // clear() disposes every pending request, so none of their callbacks run against the
        // now-null view. The composite stays usable for later requests.
        this.disposables.clear();
    }

    public void changeClassType(int type) {
        this.category = type;
        this.bm_onRefresh();
    }

    @Override
    public void bm_loadData(int pageType) {
        // Requests up to 50 rows of the current page. debounce only drops an item when the same
        // source emits again within 800 ms.
        disposables.add(mCommonApi.bm_loadPhysiotherapyList(page, 50, pageType)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Every row's payNumber is reset to 0 before the view sees the data.
                    for (int i = 0; i < data.getRows().size(); i++) {
                        data.getRows().get(i).setPayNumber(0);
                    }
                    mView.bm_onRefreshCompleted(data,page == 1,pageType);
                    // hasMore compares the current page with the total: page 1 of 3 gives true,
                    // and page 3 of 3 gives false.
                    mView.bm_onLoadCompleted(page < data.getTotalPage());
                }, throwable -> mView.bm_onError(throwable)));
    }

    @Override
    public void bm_onRefresh() {
    }

    @Override
    public void bm_onLoadMore() {
    }

    @Override
    public void bm_loadShopCarData() {
        disposables.add(mCommonApi.bm_loadShopCarData(category)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mView.bm_onShopCarDataSuccess(data);
                }, throwable -> mView.bm_onError(throwable)));
    }

    @Override
    public void bm_addShopCar(Integer doctorId, Integer payNumber, String SkuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("payNumber", payNumber);
        map.put("physiotherapyProgramSkuId", SkuId);
        disposables.add(mCommonApi.bm_addShopCar(map)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mView.bm_onAddShopCarSuccess();
                    // Reloading the cart after a success refreshes the cart data for the current
                    // category.
                    bm_loadShopCarData();
                }, throwable -> {
                    LogUtils.d("请求异常啦~~");
                    // On failure bm_onRefresh runs before the error is reported; bm_editShopCarQty
                    // does the same two steps in the opposite order.
                    bm_onRefresh();
                    mView.bm_onError(throwable);
                }));
    }

    @Override
    public void bm_editShopCarQty(Integer doctorId, Integer payNumber, String SkuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("payNumber", payNumber);
        map.put("physiotherapyProgramSkuId", SkuId);
        disposables.add(mCommonApi.bm_editShopCarQty(map)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mView.bm_onEditShopCarQtySuccess();
                    bm_loadShopCarData();
                }, throwable -> {
                    mView.bm_onError(throwable);
                    bm_onRefresh();
                }));
    }

    @Override
    public void bm_buildService(Map<String, Object> map) {
        disposables.add(mCommonApi.bm_buildServiceOrder(map)
        .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                      // The value returned by the order request is passed on as caseId, so a
                      // successful build ends in bm_onPhysiotherapyShareUrlSuccess rather than a
                      // separate build callback.
                      bm_getPhysiotherapyShareUrl(data);
                }, throwable -> {
                    mView.bm_onError(throwable);
                }));
    }

    @Override
    public void bm_getPhysiotherapyShareUrl(int caseId) {
        disposables.add(mCommonApi.bm_getPhysicalShareUrlData(caseId)
        .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mView.bm_onPhysiotherapyShareUrlSuccess(data);
                }, throwable -> {
                    mView.bm_onError(throwable);
                }));
    }
}
