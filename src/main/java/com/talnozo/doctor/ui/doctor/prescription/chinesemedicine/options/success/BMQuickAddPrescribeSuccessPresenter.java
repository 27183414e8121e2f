/*
 * Fetches a share URL through BMCommonApi and hands it to the attached view on the main thread.
 * Each fetch uses one of two endpoints, depending on which method is called. Every subscription is
 * kept in one CompositeDisposable, so detachView cancels pending requests along with dropping the
 * view.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMQuickAddPrescribeSuccessPresenter implements BMQuickAddPrescribeSuccessContract.Presenter {

    /**
     * Collects every request subscription so that detachView can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;
    private BMQuickAddPrescribeSuccessContract.View mView;


    @Inject
    public BMQuickAddPrescribeSuccessPresenter(BMCommonApi commonApi, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMQuickAddPrescribeSuccessContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // clear() disposes the held subscriptions but, unlike dispose(), still accepts later adds
        // after the view is attached again.
        this.mView = null;
        disposables.clear();
    }

    @Override
    public void bm_getShareUrl(int id) {
        // Each emission passes a 800 ms debounce and bm_flatResponse before it is delivered.
        // Success and failure both call mView, so a view must be attached when the result arrives.
        disposables.add(mCommonApi.bm_getShareUrlData(id)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mView.bm_onShareUrlDataSuccess(s),
                        e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_getPhysiotherapyShareUrl(int id) {
        // Same chain as bm_getShareUrl on the physical-share endpoint, reporting through
        // bm_onPhysiotherapyShareUrlSuccess.
        disposables.add(mCommonApi.bm_getPhysicalShareUrlData(id)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mView.bm_onPhysiotherapyShareUrlSuccess(s),
                        e -> mView.bm_onError(e)));
    }
}
