/*
 * Holds the combination list presenter's state: the API it was given, the attached view, a page
 * counter and a CompositeDisposable for subscriptions. attachView must come before any call that
 * reports to the view. detachView sets the view to null and disposes every subscription added so
 * far.
 */
package com.talnozo.doctor.ui.doctor.physical.fragment;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BMPhysicalCombinationPresenter implements BMPhysicalCombinationContract.Presenter {
    /**
     * detachView uses clear() rather than dispose(), which leaves this container usable if a view
     * is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMPhysicalCombinationContract.View mView;
    private int page = 0;

    @Inject
    public BMPhysicalCombinationPresenter(BMCommonApi commonApi){
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMPhysicalCombinationContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_loadData() {

    }

    @Override
    public void bm_onRefresh() {

    }

    @Override
    public void bm_onLoadMore() {

    }
}
