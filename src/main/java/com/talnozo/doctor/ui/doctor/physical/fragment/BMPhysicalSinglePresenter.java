/*
 * Sits between the single-item list view and its page counter. attachView stores the view that
 * later calls report to. Every report is skipped while no view is attached, so calls made before
 * attach or after detach only move the counter. detachView drops the view and clears the
 * disposable set in one step.
 */
package com.talnozo.doctor.ui.doctor.physical.fragment;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter for the single-item list. Like the combination list's presenter, it has no request to
 * make: the contract gives the view no callback that takes list data, so refresh and load-more
 * only keep the page number and tell the view there is no further page (the load-more footer
 * then stops asking).
 */
public class BMPhysicalSinglePresenter implements BMPhysicalSingleContract.Presenter {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMPhysicalSingleContract.View mView;
    /**
     * Current page, 1-based once a refresh has run.
     */
    private int page = 0;

    @Inject
    public BMPhysicalSinglePresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMPhysicalSingleContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        if (mView != null) {
            mView.bm_onLoadCompleted(false);
        }
    }

    @Override
    public void bm_onLoadMore() {
        // Example: after a refresh the page is 1, and two load-mores make it 3; a load-more before
        // any refresh starts from 0 and gives 1.
        page++;
        bm_loadData();
    }
}
