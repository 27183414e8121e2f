/*
 * Keeps the attached view, the injected common API and user storage, and a container for Rx
 * subscriptions. attachView stores the view. detachView drops the view and disposes whatever the
 * container tracks.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.remind;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BMTCMAddRemindPresenter implements BMTCMAddRemindContract.Presenter {

    private BMTCMAddRemindContract.View mView;
    /**
     * clear() disposes tracked subscriptions but leaves the container usable, so the presenter can
     * be attached again after detachView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;

    @Inject
    public BMTCMAddRemindPresenter(BMCommonApi commonApi, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMTCMAddRemindContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // The view is dropped before the subscriptions are cleared.
        mView = null;
        disposables.clear();
    }
}
