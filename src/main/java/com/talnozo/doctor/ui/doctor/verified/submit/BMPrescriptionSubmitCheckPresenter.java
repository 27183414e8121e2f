/*
 * Runs the screen's two network requests through BMCommonApi and sends each result to the attached
 * view on the main thread. attachView must come before either request, because the success and
 * error handlers call the view without a null check. detachView drops the view and disposes every
 * pending request, all of which are held in one CompositeDisposable.
 */
package com.talnozo.doctor.ui.doctor.verified.submit;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMPrescriptionSubmitCheckPresenter implements BMPrescriptionSubmitCheckContract.Presenter {
    private BMCommonApi mCommonApi;
    /**
     * Holds every request subscription, so detachView can cancel them with one clear. After clear
     * the container can still take requests made after a later attach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Bus mBus;
    private BMUserStorage mUserStorage;
    private BMPrescriptionSubmitCheckContract.View mView;

    @Inject
    public BMPrescriptionSubmitCheckPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        mCommonApi = commonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMPrescriptionSubmitCheckContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // Disposing the pending requests here stops their success and error handlers from running
        // against the view that was just dropped.
        disposables.clear();
    }

    @Override
    public void bm_changePrescriptionState(int id) {
        // debounce holds each emitted response for 800 ms before passing it on. bm_flatResponse
        // then unwraps it, and the handlers run on the main thread. doFinally hides the loading
        // indicator after success, error or disposal; because disposal can happen after detach, it
        // checks for a null view.
        Disposable disposable = mCommonApi.bm_changePrescriptionState(id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    //接口调用结束,关闭转圈圈
                    if (mView != null) {
                        mView.bm_hideLoading();
                    }
                })
                .subscribe(integer -> {
                    mView.bm_changePrescriptionStateSuccess(integer);
                }, throwable -> {
                    mView.bm_onError(throwable);
                });
        // Registered so that detachView can cancel the request.
        disposables.add(disposable);
    }

    @Override
    public void bm_getPrescriptionFromId(int id) {
        // Uses the same chain as the state change but has no doFinally, so this presenter does not
        // hide the loading indicator after a load.
        Disposable disposable = mCommonApi.bm_getTCM_SignPrescriptionById(id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    mView.bm_getPrescriptionFromIdSuccess(dataBean);
                }, throwable -> {
                    mView.bm_onError(throwable);
                });
        disposables.add(disposable);
    }
}
