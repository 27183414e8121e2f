/*
 * Runs the form's network calls through BMCommonApi, each as an Rx chain added to one
 * CompositeDisposable so detachView can cancel them. The signature path chains three steps:
 * upload, then a doctor-info refresh stored in BMUserStorage, then the view's
 * bm_setDoctorInfoSuccess, which places the order through bm_buildPhysical. attachView must run
 * first, because bm_buildPhysical and bm_caImgUpload call mView directly when they start.
 */
package com.talnozo.doctor.ui.doctor.offline;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMPhysicalImproveInformationPresenter implements BMPhysicalImproveInformationContract.Presenter {

    private BMPhysicalImproveInformationContract.View mView;

    /**
     * Holds every live request until detachView clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    @Inject
    public BMPhysicalImproveInformationPresenter(BMCommonApi mCommonApi, Bus mBus, BMUserStorage mUserStorage) {
        this.mCommonApi = mCommonApi;
        this.mBus = mBus;
        this.mUserStorage = mUserStorage;
    }

    @Override
    public void attachView(BMPhysicalImproveInformationContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // clear keeps the container usable, unlike dispose, and cancels in-flight requests so no
        // callback reaches a null view; doFinally, which runs on that dispose, checks the view.
        disposables.clear();
    }

    @Override
    public void bm_buildPhysical(Map<String, Object> mMap) {
        mView.bm_showLoading();
        disposables.add(
                mCommonApi.bm_buildPhysicalOrder(mMap)
                        .debounce(800L, TimeUnit.MILLISECONDS)
                        .flatMap(BMCommonApi::bm_flatResponse)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            // Runs after success, error or cancellation; the null check covers
                            // cancellation after detachView.
                            if (mView != null) mView.bm_hideLoading();
                        })
                        .subscribe(prescriptionId -> mView.bm_onBuildPhysicalSuccess(prescriptionId),
                                error -> mView.bm_onError(error))
        );
    }

    @Override
    public void bm_caImgUpload(String path) {
        mView.bm_showLoading();
        disposables.add(
                mCommonApi.bm_caImgUpload(path)
                        .debounce(800L, TimeUnit.MILLISECONDS)
                        .flatMap(BMCommonApi::bm_flatResponse)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            if (mView != null) mView.bm_hideLoading();
                        })
                        .subscribe(result -> {
                                    // The upload result itself is not used; success only starts
                                    // the doctor-info refresh, and doFinally hides the dialog when
                                    // the upload stream ends.
                                    bm_getDoctorInfo();
                                },
                                error -> mView.bm_onError(error))
        );
    }

    @Override
    public void bm_getDoctorInfo() {
        // Shows no loading dialog of its own and has no doFinally step.
        disposables.add(
                mCommonApi.bm_getDoctorInfo()
                        .debounce(800L, TimeUnit.MILLISECONDS)
                        .flatMap(BMCommonApi::bm_flatResponse)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                                    // Stores the fresh doctor info before notifying the view, so
                                    // later reads of BMUserStorage see the refreshed values.
                                    mUserStorage.setDoctorInfo(result);
                                    mUserStorage.setApprovalState(result.getApprovalState());
                                    mView.bm_setDoctorInfoSuccess();
                                },
                                error -> mView.bm_onError(error))
        );
    }
}
