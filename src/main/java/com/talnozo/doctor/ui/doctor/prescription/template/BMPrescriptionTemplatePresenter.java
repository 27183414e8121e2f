/*
 * Presenter for the prescription-template screen. It keeps a view reference between attachView and
 * detachView and holds its injected API, event bus and user storage.
 */
package com.talnozo.doctor.ui.doctor.prescription.template;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BMPrescriptionTemplatePresenter implements BMPrescriptionTemplateContract.Presenter {

    private BMPrescriptionTemplateContract.View mView;
    /**
     * Final and created once, so detach calls clear rather than dispose. This lets the same
     * container accept new subscriptions after a later attachView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    @Inject
    public BMPrescriptionTemplatePresenter(BMCommonApi bmCommonApi, Bus bus, BMUserStorage userStorage) {
        mCommonApi = bmCommonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMPrescriptionTemplateContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

}
