/*
 * Presenter for the prescription screen that holds the common API client and the attached view.
 * attachView stores the view; detachView drops it and disposes every subscription held in the
 * shared disposable set, so subscriptions should be added there to end with the view.
 */
package com.talnozo.doctor.ui.doctor.myprescription.main;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * 我的处方记录Presenter
 */
public class BMMyPrescriptionPresenter implements BMMyPrescriptionContract.Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMMyPrescriptionContract.View mView;
    private BMCommonApi mCommonApi;

    @Inject
    public BMMyPrescriptionPresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMMyPrescriptionContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();  // 清除全部订阅
    }
}
