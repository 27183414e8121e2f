/*
 * Sends the region-list and add requests through BMCommonApi and returns each result to the
 * attached view on the main thread. Every subscription goes into one CompositeDisposable.
 * attachView must come before any request because both subscribers call mView.
 */
package com.talnozo.doctor.ui.doctor.reservation.add;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMAddNewReservationPresenter implements BMAddNewReservationContract.Presenter {

    private BMAddNewReservationContract.View mView;
    /**
     * Holds every pending request so that detachView can cancel them all together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;

    @Inject
    public BMAddNewReservationPresenter(final BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override public void attachView(BMAddNewReservationContract.View view) {
        this.mView = view;
    }

    @Override public void detachView() {
        this.mView = null;
        // Clearing disposes pending requests, so their callbacks, which call mView, do not run
        // after mView becomes null.
        disposables.clear();
    }

    @Override public void bm_loadAllLocationInfo() {
        // debounce holds each item until 800 ms pass with no newer one, or until the source
        // completes; bm_flatResponse then unwraps the response before delivery.
        disposables.add(this.mCommonApi.bm_loadProvinceList().debounce(800, TimeUnit.MILLISECONDS)
            .flatMap(BMCommonApi::bm_flatResponse)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(data -> mView.bm_onAllCityInfoSuccess(data), e -> mView.bm_onError(e)));
    }

    @Override public void bm_addNewReservation(Integer doctorId, Integer id) {
        disposables.add(this.mCommonApi.bm_addNewMechanism(doctorId, id).debounce(800, TimeUnit.MILLISECONDS)
            .flatMap(BMCommonApi::bm_flatResponse)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success -> mView.bm_onAddNewSuccess(), e -> mView.bm_onError(e)));
    }
}
