/*
 * Sends the screen's network requests and hands their results to the attached view on the main
 * thread. attachView must come before any request, since every callback reads mView. detachView
 * cancels pending requests through the shared CompositeDisposable and drops the view. Three
 * methods forward a map body and report success or error to the view, while bm_getDoctorInfo
 * writes the fetched doctor record to BMUserStorage and reports only errors.
 */
package com.talnozo.doctor.ui.doctor.verified.face;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.ca.BMCAPhoneBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMVerifiedFacePresenter implements BMVerifiedFaceContract.Presenter {

    private BMVerifiedFaceContract.View mView;
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    /**
     * Holds every in-flight subscription so detachView can cancel them together; clear() rather
     * than dispose() keeps it usable if a view is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Inject
    public BMVerifiedFacePresenter(BMCommonApi mCommonApi,
                                   Bus mBus,
                                   BMUserStorage mUserStorage) {
        this.mCommonApi = mCommonApi;
        this.mBus = mBus;
        this.mUserStorage = mUserStorage;
    }

    @Override
    public void attachView(BMVerifiedFaceContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Cancels first, so no pending result or error is delivered after the view is set to null
        // below.
        disposables.clear();
        mView = null;
    }

    @Override
    public void bm_caFaceFirstOauth(Map<String, Object> requestBody) {
        // debounce forwards an item only once 800 ms pass with no newer item from this request.
        // bm_flatResponse then unwraps the BMHttpResult payload, and observeOn moves both
        // callbacks to the main thread. doFinally hides the loading indicator after success, after
        // an error, or when the subscription is disposed.
        disposables.add(mCommonApi
                .bm_caFaceFirstOauth(requestBody)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.bm_hideLoading())
                .subscribe(
                        bmcaPhoneBean -> mView.bm_caFaceFirstOauthSuccess(bmcaPhoneBean),
                        throwable -> mView.bm_onError(throwable)

                ));
    }

    @Override
    public void bm_caFaceFirstOauthForReceive(Map<String, Object> requestBody) {
        // Same chain as bm_caFaceFirstOauth against another endpoint; success goes to the same
        // view callback, so the view receives both results through one method.
        disposables.add(mCommonApi
                .bm_caFaceFirstOauthForReceive(requestBody)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.bm_hideLoading())
                .subscribe(
                        bmcaPhoneBean -> mView.bm_caFaceFirstOauthSuccess(bmcaPhoneBean),
                        throwable -> mView.bm_onError(throwable)

                ));
    }

    @Override
    public void bm_caCreateUserId(Map<String, Object> requestBody) {
        // Same debounce, unwrap and main-thread steps, with success sent to
        // bm_caCreateUserIdSuccess; this chain has no doFinally, so it never calls bm_hideLoading.
        disposables.add(mCommonApi
                .bm_caCreateUserId(requestBody)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bmcaPhoneBean -> mView.bm_caCreateUserIdSuccess(bmcaPhoneBean),
                        throwable -> mView.bm_onError(throwable)

                ));
    }

    // 获取医生信息
    @Override
    public void bm_getDoctorInfo() {
        // Fetches the doctor record and unwraps it the same way, then saves it to BMUserStorage on
        // the main thread; the view hears only about errors.
        disposables.add(
                mCommonApi
                        .bm_getDoctorInfo()
                        .debounce(800, TimeUnit.MILLISECONDS)
                        .flatMap(new Function<BMHttpResult<BMHisDoctorBean>, ObservableSource<BMHisDoctorBean>>() {
                            @Override
                            public ObservableSource<BMHisDoctorBean> apply(BMHttpResult<BMHisDoctorBean> bmGetUserResult) throws Exception {
                                return BMCommonApi.bm_flatResponse(bmGetUserResult);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BMHisDoctorBean>() {
                            @Override
                            public void accept(BMHisDoctorBean bmUserBean) throws Exception {
                                // 存储医生信息到本地
                                mUserStorage.setDoctorInfo(bmUserBean);
                                // The approval state is also stored on its own, read from the same
                                // bean, so both stored values come from one response.
                                mUserStorage.setApprovalState(bmUserBean.getApprovalState());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.bm_onError(throwable);
                            }
                        })
        );
    }


}
