/*
 * Drives the doctor credential screen through three server calls: uploading one certificate image,
 * submitting the doctor's details, and fetching the doctor profile again. Each call runs in an Rx
 * chain that unwraps the response with BMCommonApi::bm_flatResponse, moves to the main thread and
 * reports to the attached view. Every subscription joins one CompositeDisposable, so detachView
 * cancels whatever is still running. attachView must be called before any request, because the
 * success and error lambdas call mView directly.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication.auth;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 认证信息（证件照片）：上传图片，提交医生信息（PUT app/doctor），再重新获取医生信息。
 */
public class BMDoctorAuthenticationAuthPresenter implements BMDoctorAuthenticationAuthContract.Presenter {

    /**
     * Every request subscription is added here. clear() in detachView disposes them and leaves the
     * container usable, so the presenter can be attached again later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMDoctorAuthenticationAuthContract.View mView;
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    @Inject
    public BMDoctorAuthenticationAuthPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMDoctorAuthenticationAuthContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    /**
     * imgType 不发送给后台，只随结果返回，界面据此知道是哪一张证件
     */
    @Override
    public void bm_uploadNewImg(String imgPath, final String imgType) {
        disposables.add(mCommonApi.bm_imgNewUpload(imgPath)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(urls -> mView.bm_uploadSuccess(urls, imgType),
                        e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_putDoctorInfo(Map<String, Object> params) {
        disposables.add(mCommonApi.bm_putDoctorInfo(params)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs when the chain is disposed, which can happen after
                    // detachView has set mView to null. The null check covers that case; the
                    // success and error lambdas do not run after disposal.
                    if (mView != null) {
                        mView.bm_hideLoading();
                    }
                })
                .subscribe(result -> mView.bm_uploadInfoSuccess(result),
                        e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_getDoctorInfo() {
        disposables.add(mCommonApi.bm_getDoctorInfo()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(doctor -> {
                    // 先保存，界面回调里可直接读取最新信息
                    mUserStorage.setDoctorInfo(doctor);
                    // The approval state is stored separately from the doctor object, so any
                    // screen reading only the approval state sees the new value before
                    // bm_getDoctorInfoSuccess is called.
                    mUserStorage.setApprovalState(doctor.getApprovalState());
                    mView.bm_getDoctorInfoSuccess();
                }, e -> mView.bm_onError(e)));
    }
}
