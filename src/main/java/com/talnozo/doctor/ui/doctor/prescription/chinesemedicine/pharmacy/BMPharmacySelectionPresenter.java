/*
 * Runs the two lookups for the selection screen, both through one pipeline: debounce, unwrap with
 * bm_flatResponse, switch to the main thread, and hand the list or the error to the attached view.
 * attachView must be called before either request, because both callbacks use mView directly.
 * Subscriptions go into one CompositeDisposable that detachView clears.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.pharmacy;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.PharmacyInfoBean;
import com.talnozo.doctor.bean.ProcessingMode;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMPharmacySelectionPresenter implements BMPharmacySelectionContract.Presenter {
    private BMPharmacySelectionContract.View                  mView;
    /**
     * Holds every live subscription; clear disposes them but keeps the container usable for a
     * later request.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi                                         mCommonApi;
    private BMUserStorage                                     mUserStorage;

    @Inject
    public BMPharmacySelectionPresenter(BMCommonApi mCommonApi, BMUserStorage mUserStorage) {
        this.mCommonApi = mCommonApi;
        this.mUserStorage = mUserStorage;
    }


    @Override
    public void attachView(BMPharmacySelectionContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        // Drops the view reference and cancels pending requests together, so no callback reaches a
        // detached view through a disposed stream.
        this.mView = null;
        disposables.clear();
    }

    @Override
    public void bm_getProcessMethod() {

        disposables.add(mCommonApi.bm_getProcessMethod()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ProcessingMode>>() {
                    @Override
                    public void accept(List<ProcessingMode> list) throws Exception {
                        mView.bm_onProcessMethodSuccess(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_getPharmacyByProcessId(int processId) {
        // Same pipeline as bm_getProcessMethod, keyed by the processing method id chosen in the
        // activity.
        disposables.add(mCommonApi.bm_getPharmacyByProcessMethod(processId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PharmacyInfoBean>>() {
                    @Override
                    public void accept(List<PharmacyInfoBean> list) throws Exception {
                        mView.bm_onPharmacySuccess(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }
}
