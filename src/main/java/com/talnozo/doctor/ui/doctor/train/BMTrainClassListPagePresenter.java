/*
 * Loads the paged training list for one training type and submits registrations, delivering
 * results to the attached view on the Android main thread. initConfig sets the type, status and
 * ordering filters used by every later load. bm_onRefresh resets to page 1 and bm_onLoadMore
 * advances the page, and both then go through bm_loadData. All subscriptions share one
 * CompositeDisposable, which detachView clears along with the view reference.
 */
package com.talnozo.doctor.ui.doctor.train;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.train.TrainPageListInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMTrainClassListPagePresenter implements BMTrainClassListPageContract.Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMTrainClassListPageContract.View mView;
    private int trainTypeId;            // 1：省级培训；2：专科培训
    /**
     * Current page number. It stays 0 until a refresh sets it to 1 or load-more increments it.
     */
    private int page = 0;
    /**
     * Null status and ordering values are passed to bm_getTrainListPage as null.
     */
    private Integer status = null;
    private Integer orderByParam = null;

    @Inject
    public BMTrainClassListPagePresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMTrainClassListPageContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // clear disposes every in-flight request but leaves the set usable, so the presenter can
        // be attached again later.
        disposables.clear();
    }

    public void initConfig(int trainTypeId, Integer status, Integer orderByParam) {
        this.trainTypeId = trainTypeId;
        this.status = status;
        this.orderByParam = orderByParam;
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        // The page is captured because later load-more calls can change the field before this
        // request ends. The error handler rolls back only this request's own step: load-more from
        // page 2 sets page 3, and if that fails while page is still 3, page returns to 2. A failed
        // page-1 refresh stays at 1.
        final int requestedPage = page;
        // Each request asks for 20 rows. debounce drops an item that is followed by another within
        // 800 ms, and the result passes through bm_flatResponse before being observed on the main
        // thread.
        disposables.add(mCommonApi.bm_getTrainListPage(20, page, trainTypeId,
                status, orderByParam)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mView.bm_onTrainListSuccess(trainTypeId, bean);
                    // More data exists while the current page is below the server's total. For
                    // example, page 2 of 5 gives true and page 5 of 5 gives false.
                    mView.bm_onLoadCompleted(page < bean.getTotalPage());
                }, e -> {
                    if (page == requestedPage && requestedPage > 1) {
                        page = requestedPage - 1;
                    }
                    mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_onLoadMore() {
        // The page number moves forward before the request is sent and moves back if the
        // request fails.
        ++page;
        bm_loadData();
    }

    @Override
    public void onRegisterNow(int trainId, String trainName) {
        // Registration shares the same disposable set, so detachView also cancels a pending
        // registration. Both success and failure are reported to the view.
        disposables.add(mCommonApi.bm_registerNow(trainId, trainName)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    mView.bm_onRegisterSuccess();
                }, e -> {
                    mView.bm_onError(e);
                }));
    }
}
