/*
 * Requests the doctor's code photo from BMCommonApi and passes the result or the error to the
 * attached view on the Android main thread. Each subscription goes into one CompositeDisposable.
 * detachView clears it and drops the view, so attachView must come before bm_getDoctorCodePhoto.
 */
package com.talnozo.doctor.ui.doctor.addpatient;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMAddPatientPresenter implements BMAddPatientContract.Presenter {

    /**
     * Null before attachView and after detachView.
     */
    private BMAddPatientContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;

    @Inject
    public BMAddPatientPresenter(BMCommonApi mCommonApi) {
        this.mCommonApi = mCommonApi;
    }

    @Override
    public void attachView(BMAddPatientContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_getDoctorCodePhoto() {
        // Each emission is held until 800 ms pass without a newer one, is passed through
        // BMCommonApi.bm_flatResponse, then moves to the main thread for the callbacks.
        disposables.add(mCommonApi.bm_getDoctorCodePhoto().debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Also runs on the dispose in detachView, after the view is gone.
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(r -> {
                    mView.bm_getDoctorCodePhotoSuccess(r);
                }, e -> {
                    mView.bm_onError(e);
                }));
    }
}
