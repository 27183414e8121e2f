/*
 * Holds the injected API, event bus and user storage together with the attached view, and owns an
 * empty CompositeDisposable. detachView clears that container and nulls the view, so the presenter
 * keeps no reference to a destroyed activity.
 */
package com.talnozo.doctor.ui.doctor.login;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * 登录页 Presenter
 *
 * The login screen only checks the phone and the agreement, then hands over to the code screen
 * (BMCodeOneLoginActivity), which sends the SMS code and logs in. The contract adds nothing beyond
 * attaching and detaching the view, so no request is started here.
 */
public class BMLoginPresenter implements BMLoginContract.Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMLoginContract.View mLoginView;
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    @Inject
    public BMLoginPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMLoginContract.View view) {
        // Replaces any earlier view; one presenter serves a single activity at a time.
        this.mLoginView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        // Nulling the view after clearing means any later use of mLoginView must check for null.
        mLoginView = null;
    }
}
