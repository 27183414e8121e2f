/*
 * Loads a paged list of physiotherapy sheets and the details of a single sheet through the common
 * API, and hands each result to the attached view on the Android main thread. bm_onRefresh resets
 * the page counter and bm_onLoadMore advances it, and both then call bm_loadData. bm_loadData
 * reads the shared counter when it builds the request and again in its callbacks. Every
 * subscription goes into one CompositeDisposable, so attachView must run before any load, and
 * detachView both drops the view and disposes pending requests.
 */
package com.talnozo.doctor.ui.doctor.my_treatment;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMMyTreatmentSheetPresenter implements BMMyTreatmentSheetContract.Presenter {

    private BMMyTreatmentSheetContract.View mView;


    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMCommonApi mCommonApi;

    /**
     * Page number shared by refresh, load-more and the result callbacks; 1 marks the first page.
     */
    private int page = 0;

    @Inject
    public BMMyTreatmentSheetPresenter(BMCommonApi api) {
        this.mCommonApi = api;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // Disposing pending requests stops their callbacks from running after the view reference
        // has been set to null.
        disposables.clear();
    }

    @Override
    public void attachView(BMMyTreatmentSheetContract.View view) {
        mView = view;
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }


    @Override
    public void bm_loadData() {
        // Asks for 30 rows per page; bm_flatResponse unwraps the response before the result
        // reaches the subscriber.
        Disposable subscribe = mCommonApi.bm_loadMyPhysiotherapyList(page, 30)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                //请求成功，拿到数据
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    mView.bm_onRefreshCompleted(res, page == 1);
                    // More pages remain while page is below the total; for example, page 2 of 3
                    // reports true and page 3 of 3 reports false.
                    mView.bm_onLoadCompleted(page < res.getTotalPage());
                }, err -> {
                    // Undoes the load-more increment so that the next attempt requests the same
                    // page again; at page 1 there is no increment to undo.
                    if (page > 1) {
                        page--;
                    }
                    mView.bm_onError(err);
                });
        disposables.add(subscribe);
    }

    @Override
    public void bm_onLoadMore() {
        // Advances before loading; a failed request steps page back, so the next load-more
        // retries that page.
        page++;
        bm_loadData();
    }

    @Override
    public void bm_getDetailById(Integer physiotherapyId) {
       // Loads one sheet's details through the same unwrap and main-thread delivery as the list.
       disposables.add(mCommonApi.bm_loadMyPhysiotherapyDetail(physiotherapyId)
               .debounce(800, TimeUnit.MILLISECONDS)
               .flatMap(BMCommonApi::bm_flatResponse)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(res -> {
                   mView.bm_onDetailSuccess(res);
               }, err -> {
                   mView.bm_onError(err);
               }));
    }
}
