/*
 * Sends a herb registration request through the common API and routes the unwrapped result or
 * error to the attached view on the main thread. attachView must come before
 * bm_onSendRegistrationRequest, because both callbacks call into mView. detachView drops the view
 * and disposes every subscription held in disposables, so pending results are no longer delivered.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.feed;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMTCMFeedBackPresenter implements BMTCMFeedBackContract.Presenter {

    /**
     * Collects the subscription from each request; clear in detachView disposes them but leaves
     * the container usable for later additions.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMTCMFeedBackContract.View mView;
    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;


    @Inject
    public BMTCMFeedBackPresenter(BMCommonApi mCommonApi, BMUserStorage mUserStorage) {
        this.mCommonApi = mCommonApi;
        this.mUserStorage = mUserStorage;
    }

    @Override
    public void attachView(BMTCMFeedBackContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_onSendRegistrationRequest(String medicineName, Integer phamVendorId) {
        // debounce emits a response only after 500 ms pass with no newer one. switchMap then
        // unwraps it with bm_flatResponse, dropping an older inner stream when a newer response
        // arrives. The result is observed on the Android main thread so the view can show toasts.
        disposables.add(mCommonApi.bm_onSendRegistrationRequest(medicineName,phamVendorId)
                .debounce(500, TimeUnit.MILLISECONDS)//防抖
                .switchMap(bmHttpResult -> BMCommonApi.bm_flatResponse(bmHttpResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registration ->mView.bm_onSendRegistrationSuccess(registration),
                        mThrowable -> mView.bm_onError(mThrowable)
                ));
    }

}
