/*
 * Fetches share data for one prescription and passes it to the waiting-to-send view. The response
 * is debounced, unwrapped by bm_flatResponse and delivered on the main thread. Its subscription is
 * held until detachView disposes it.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 功能：电子处方Presenter
 */
public class BMPrescriptionWaitSendPresenter implements BMPrescriptionWaitSendContract.Presenter {
    /**
     * Null outside the attachView/detachView window. The callbacks use it without a check.
     */
    private BMPrescriptionWaitSendContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;


    @Inject
    public BMPrescriptionWaitSendPresenter(BMCommonApi mCommonApi, BMUserStorage mUserStorage) {
        this.mCommonApi = mCommonApi;
        this.mUserStorage = mUserStorage;
    }

    @Override
    public void attachView(BMPrescriptionWaitSendContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // Disposing here stops a pending share-data response from reaching a detached view.
        disposables.clear();
    }


    @Override
    public void bm_getShareUrl(int prescriptionId) {
        // There is no in-flight guard, so each call sends its own request and each result reaches
        // the view separately.
        disposables.add(mCommonApi.bm_getWaitSendShareUrl(prescriptionId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            mView.bm_onShareUrlDataSuccess(data);
                        },
                        e -> mView.bm_onError(e)));
    }
}
