/*
 * Presenter for the prescription screen. It holds the API and user storage it is built with, and
 * keeps a reference to its view only between attachView and detachView.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BMTCMPrescriptionPresenter implements BMTCMPrescriptionContract.Presenter {
    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMTCMPrescriptionContract.View mView;

    @Inject
    public BMTCMPrescriptionPresenter(BMCommonApi commonApi,BMUserStorage userStorage) {
        mCommonApi = commonApi;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMTCMPrescriptionContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear disposes any held subscriptions but leaves the container usable, so the presenter
        // can be attached again.
        disposables.clear();
    }

}
