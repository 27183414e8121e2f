/*
 * Pages through the pharmacy's western drugs for the picker screen and adds a chosen drug to 常用药.
 * The page number and search value are shared state: bm_onRefresh resets both and cancels what is
 * in flight, bm_onLoadMore advances the page, and bm_loadData requests whatever they hold at call
 * time. Replies reach the view on the main thread and are dropped once detachView has cleared it.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.add;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * 模板选药：分页搜索药房的西药（GET app/pharmacy/getMyList），把药品加入常用药（POST app/often）。
 */
public class BMTemplateAddDrugsPresenter implements BMTemplateAddDrugsContract.Presenter {

    /**
     * Rows requested per page; a shorter reply is taken as the last page, e.g. 20 rows mean
     * another page may follow and 7 mean none.
     */
    private static final int PAGE_SIZE = 20;
    /** prescriptionTypeId of western medicines */
    private static final int PRESCRIPTION_TYPE_WESTERN = 1;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMTemplateAddDrugsContract.View mView;
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    /**
     * One-based page last requested; load-more increments it before the request, and a failure
     * steps it back.
     */
    private int page = 1;
    /**
     * Null means no name filter.
     */
    private String mSearchValue;

    @Inject
    public BMTemplateAddDrugsPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void bm_loadData() {
        // Captured now because page may change through a refresh or another load-more before this
        // request finishes.
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getMyYaoList(requestPage, PAGE_SIZE, null, null, mSearchValue, PRESCRIPTION_TYPE_WESTERN, null)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    // The page carries no total, so a full page means there may be another one.
                    boolean hasMore = bean.getRows() != null && bean.getRows().size() >= PAGE_SIZE;
                    mView.bm_onRefreshCompleted(bean, hasMore);
                }, e -> {
                    // A failed load-more undoes its increment, so the next attempt asks for the
                    // same page: page 3 failing sets page back to 2, and the next load-more
                    // requests 3 again. Page 1 is never decremented, and nothing changes if page
                    // has moved on since.
                    if (requestPage > 1 && page == requestPage) page--;
                    if (mView != null) mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_onRefresh(String searchValue) {
        // A new search drops the pages still loading for the previous one.
        disposables.clear();
        page = 1;
        // Normalised so the API receives null rather than an empty string.
        mSearchValue = searchValue == null || searchValue.isEmpty() ? null : searchValue;
        bm_loadData();
    }

    @Override
    public void bm_onLoadMore() {
        page++;
        bm_loadData();
    }

    @Override
    public void bm_addMyOftenList(int phamId) {
        if (mView != null) mView.bm_showLoading();
        // Unlike page loads, this reply is not unwrapped with bm_flatResponse; it is checked
        // below, so a null or failing reply becomes a BMAPIException for the view.
        disposables.add(mCommonApi.bm_addMyOftenList(phamId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(result -> {
                    if (mView == null) return;
                    // The reply may carry no data, so only its code is checked.
                    if (result != null && result.isSuccess()) {
                        mView.bm_addMyOftenListSuccess(result.getData());
                    } else {
                        mView.bm_onError(new BMCommonApi.BMAPIException(result == null ? -1 : result.getCode(),
                                result == null ? "服务器无响应" : result.getMsg()));
                    }
                }, e -> {
                    if (mView != null) mView.bm_onError(e);
                }));
    }

    @Override
    public void attachView(BMTemplateAddDrugsContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // Cancels page loads and additions alike; page and mSearchValue keep their values.
        disposables.clear();
    }
}
