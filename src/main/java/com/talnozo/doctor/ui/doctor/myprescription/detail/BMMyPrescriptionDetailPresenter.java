/*
 * Loads one prescription record and its share URL for the detail screen and hands each result to
 * the attached view on the main thread. bm_getPrescriptionFromId starts both requests. Each
 * response is unwrapped from BMHttpResult through BMCommonApi.bm_flatResponse, and both requests
 * are kept in one CompositeDisposable. attachView must run before any request, and detachView
 * drops the view and cancels whatever is still pending.
 */
package com.talnozo.doctor.ui.doctor.myprescription.detail;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 处方详情页
 */
public class BMMyPrescriptionDetailPresenter implements BMMyPrescriptionDetailContract.Presenter {

    private BMMyPrescriptionDetailContract.View mView;
    /**
     * Holds every running request so detachView can cancel them together. Unlike dispose, clear
     * leaves the container usable after a later attachView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    @Inject
    public BMMyPrescriptionDetailPresenter(BMCommonApi mCommonApi,
                                           Bus mBus, BMUserStorage mUserStorage) {
        this.mCommonApi = mCommonApi;
        this.mBus = mBus;
        this.mUserStorage = mUserStorage;
    }

    @Override
    public void attachView(BMMyPrescriptionDetailContract.View view) {
        this.mView = view;

    }

    @Override
    public void detachView() {
        mView = null;
        // Clearing cancels pending subscriptions, so their callbacks, which call mView directly,
        // do not run after mView has been set to null.
        disposables.clear();
    }

    @Override
    public void bm_getPrescriptionFromId(int SignId) {
        // The share URL request starts first with the same id and runs alongside the detail
        // request. Results can arrive in either order, and each request reports its own failure to
        // bm_onError, so the view can receive two errors.
        bm_getShareUrlData(SignId);
        // debounce passes an item on only after 800 ms with no newer item, or at once when the
        // source completes; a newer item inside that window replaces the held one.
        disposables.add(mCommonApi.bm_getTCM_SignPrescriptionById(SignId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<BMPrescriptionDetailBean>,
                        ObservableSource<BMPrescriptionDetailBean>>() {
                    @Override
                    public ObservableSource<BMPrescriptionDetailBean> apply(BMHttpResult<BMPrescriptionDetailBean> tcmSignSummaryBMHttpResult) throws Exception {
                        // Turns the wrapper into an observable of its payload; anything it signals
                        // as an error goes to the error consumer below.
                        return BMCommonApi.bm_flatResponse(tcmSignSummaryBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMPrescriptionDetailBean>() {
                               @Override
                               public void accept(BMPrescriptionDetailBean prescriptionDetailBean) throws Exception {
                                   // Runs on the main thread because of observeOn above.
                                   mView.bm_getPrescriptionFromIdSuccess(prescriptionDetailBean);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.bm_onError(throwable);
                               }
                           }
                ));
    }

    @Override
    public void bm_getShareUrlData(int id) {
        // Same chain as the detail request, with the String payload handed to
        // bm_onShareUrlDataSuccess; it can also be called on its own.
        disposables.add(mCommonApi.bm_getShareUrlData(id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<String>,
                        ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BMHttpResult<String> stringBMHttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(stringBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   mView.bm_onShareUrlDataSuccess(s);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.bm_onError(throwable);
                               }
                           }
                ));
    }
}
