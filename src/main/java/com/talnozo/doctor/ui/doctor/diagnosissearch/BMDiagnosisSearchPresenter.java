/*
 * Fetches the diagnosis dictionary page by page for the search screen and pushes each page to the
 * attached view. bm_onRefresh sets the query and resets to page one, and bm_onLoadMore advances
 * the page. Both end in bm_loadData, which reads page and mContent at the moment it is called.
 */
package com.talnozo.doctor.ui.doctor.diagnosissearch;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * 诊断搜索：按诊断名称分页查询诊断字典（GET system/hisSysDiagnosisDict/listByDiagnName）。
 * 刷新和加载更多共用一个页码。
 */
public class BMDiagnosisSearchPresenter implements BMDiagnosisSearchContract.Presenter {

    private static final int PAGE_SIZE = 20;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMDiagnosisSearchContract.View mView;
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    private int page = 1;
    /** 当前搜索的诊断名称，加载更多时沿用 */
    private String mContent = "";

    @Inject
    public BMDiagnosisSearchPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void bm_loadData() {
        // The page is captured now because page may change before the reply arrives; for example,
        // a refresh resets it to 1 while page 3 is still in flight.
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getDeptDiagnosis(requestPage, PAGE_SIZE, mContent)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    // Page one replaces the list; later pages are appended.
                    mView.bm_onRefreshCompleted(bean, requestPage == 1);
                    // true while more pages remain, e.g. page 1 of 3.
                    mView.bm_onLoadCompleted(requestPage < bean.getTotalPage());
                }, e -> {
                    // A failed load-more steps the counter back, so the same page is asked for
                    // again next time (page 3 fails and page returns to 2). This is skipped when a
                    // newer request has already moved page.
                    if (requestPage > 1 && page == requestPage) page = requestPage - 1;
                    if (mView != null) mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_onRefresh(String content) {
        // A new search drops the requests still running, so an older reply cannot overwrite the
        // newer list.
        disposables.clear();
        page = 1;
        // Null is stored as an empty string, so later load-more calls never send null.
        mContent = content == null ? "" : content;
        bm_loadData();
    }

    @Override
    public void bm_onLoadMore() {
        page++;
        bm_loadData();
    }

    @Override
    public void attachView(BMDiagnosisSearchContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }
}
