/*
 * Holds the view between attachView and detachView, and keeps a CompositeDisposable for
 * subscriptions tied to that span.
 */
package com.talnozo.doctor.ui.doctor.authority.three;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BMAuthorityThreePresenter implements BMAuthorityThreeContract.Presenter {
    private BMAuthorityThreeContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;

    @Inject
    public BMAuthorityThreePresenter(BMCommonApi mCommonApi){
     this.mCommonApi = mCommonApi;
    }

    @Override
    public void attachView(BMAuthorityThreeContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear disposes every held subscription but leaves the composite usable, so the presenter
        // can be attached again later.
        disposables.clear();
    }
}
