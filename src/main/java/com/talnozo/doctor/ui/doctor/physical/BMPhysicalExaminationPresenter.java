/*
 * Holds the screen's view and a BMCommonApi, plus a CompositeDisposable for subscriptions.
 * detachView drops the view and disposes any tracked subscriptions, leaving the container usable
 * afterwards.
 */
package com.talnozo.doctor.ui.doctor.physical;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BMPhysicalExaminationPresenter implements BMPhysicalExaminationContract.Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMPhysicalExaminationContract.View mView;
    private BMCommonApi mCommonApi;

    @Inject
    public BMPhysicalExaminationPresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMPhysicalExaminationContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }
}
