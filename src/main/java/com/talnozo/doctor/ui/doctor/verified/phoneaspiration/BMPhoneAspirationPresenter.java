/*
 * Runs three network requests through BMCommonApi and reports the results to an attached view on
 * the main thread. Each call unwraps the response with bm_flatResponse, adds its subscription to
 * one CompositeDisposable, and passes data to the matching success callback or errors to
 * bm_onError. attachView must come before any request, and detachView nulls the view and clears
 * all pending subscriptions. The code and verify calls hide loading when they end; the doctor-info
 * call stores the doctor info and approval state in BMUserStorage before notifying the view.
 */
package com.talnozo.doctor.ui.doctor.verified.phoneaspiration;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMPhoneAspirationPresenter implements BMPhoneAspirationContract.Presenter {

    private BMCommonApi mCommonApi;
    private BMPhoneAspirationContract.View mView;
    private Bus mBus;
    /**
     * Cleared rather than disposed in detachView, so the same presenter can accept new
     * subscriptions after it is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMUserStorage mUserStorage;

    @Inject
    public BMPhoneAspirationPresenter(BMCommonApi mCommonApi, Bus mBus, BMUserStorage mUserStorage) {
        this.mCommonApi = mCommonApi;
        this.mBus = mBus;
        this.mUserStorage = mUserStorage;
    }

    @Override
    public void attachView(BMPhoneAspirationContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_caPhoneSecondCode(Map<String, Object> params) {
        disposables.add(mCommonApi.bm_caPhoneSecondCode(params)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs on dispose, which happens only in detachView after mView
                    // is null, so the view is checked first.
                    if (mView != null) {
                        mView.bm_hideLoading();
                    }
                })
                .subscribe(data -> {
                    mView.bm_caPhoneSecondCodeSuccess(data);
                }, e -> {
                    mView.bm_onError(e);
                }
                ));
    }

    @Override
    public void bm_caPhoneSecondVerify(Map<String, Object> params) {
        // Same flow as bm_caPhoneSecondCode, but with the verify endpoint and the verify success
        // callback.
        disposables.add(mCommonApi.bm_caPhoneSecondVerify(params)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.bm_hideLoading();
                    }
                })
                .subscribe(data -> {
                    mView.bm_caPhoneSecondVerifySuccess(data);
                }, e -> {
                    mView.bm_onError(e);
                }
                ));
    }

    @Override
    public void bm_getDoctorInfo() {
        disposables.add(mCommonApi.bm_getDoctorInfo()
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Doctor info and approval state are saved before the view is told, so code
                    // running from the view's callback can read the stored values.
                    mUserStorage.setDoctorInfo(data);
                    mUserStorage.setApprovalState(data.getApprovalState());
                    mView.bm_setDoctorInfoSuccess();
                }, e -> {
                    mView.bm_onError(e);
                }));
    }

}
