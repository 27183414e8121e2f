/*
 * Runs the edit screen's three requests through BMCommonApi: loading a consultation, uploading
 * images and saving edited consultation data. Results are delivered to the attached view on the
 * Android main thread. Each response is unwrapped with bm_flatResponse, and any error from the
 * request or the unwrapping reaches bm_onError. All subscriptions share one CompositeDisposable.
 * attachView must come before any request, and detachView disposes pending requests before it
 * drops the view.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.record;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.HistoryConsultationDetailBean;
import com.talnozo.doctor.bean.HistoryImageBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMHistoryRecordDetailEditPresenter implements BMHistoryRecordDetailEditContract.Presenter {

    private Bus mBus;
    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;
    /**
     * Set by attachView and null again after detachView. The callbacks below call it without a
     * null check, so requests may only be started while a view is attached.
     */
    private BMHistoryRecordDetailEditContract.View mView;

    @Inject
    public BMHistoryRecordDetailEditPresenter(BMCommonApi commonApi, Bus mBus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = mBus;
        this.mUserStorage = userStorage;
    }

    /**
     * Collects every request subscription so that detachView can cancel them together. clear,
     * unlike dispose, leaves the container usable if a view attaches again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void attachView(BMHistoryRecordDetailEditContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Clearing before the view is nulled disposes in-flight requests first, so their
        // main-thread callbacks are not delivered to a null view.
        disposables.clear();
        this.mView = null;

    }

    @Override
    public void bm_getConsultationDetailInfoById(int accountId) {
        // The response goes through a 500 ms debounce, and switchMap then unwraps the BMHttpResult
        // into the bean. If a newer response arrived, switchMap would drop the unfinished
        // unwrapping of the older one.
        disposables.add(mCommonApi
                .bm_getConsultationById(accountId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<HistoryConsultationDetailBean>, ObservableSource<HistoryConsultationDetailBean>>() {
                    @Override
                    public ObservableSource<HistoryConsultationDetailBean> apply(BMHttpResult<HistoryConsultationDetailBean> result) throws Exception {
                        return BMCommonApi.bm_flatResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HistoryConsultationDetailBean>() {
                    @Override
                    public void accept(HistoryConsultationDetailBean consultationDetailBean) throws Exception {
                        mView.bm_onConsultationDetailInfoSuccess(consultationDetailBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_uploadImage(int loadType, List<HistoryImageBean> mList) {
        // The whole list is sent in one upload request. An 800 ms debounce follows, and flatMap
        // unwraps the BMHttpResult into the list of URLs.
        disposables.add(mCommonApi
                .bm_imgUpload(mList)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<List<String>>, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(BMHttpResult<List<String>> result) throws Exception {
                        return BMCommonApi.bm_flatResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> url) throws Exception {
                        // loadType is captured from the method argument and passed back untouched,
                        // pairing these URLs with the upload that produced them.
                        mView.bm_onUpLoadSuccess(loadType, url);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_saveConsultationInfo(Map<String, Object> info) {
        // The info map is passed to the API as given; this presenter neither checks nor changes
        // its entries. The same 800 ms debounce and flatMap unwrapping follow.
        disposables.add(mCommonApi
                .bm_saveConsultationInfo(info)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<HistoryConsultationDetailBean>, ObservableSource<HistoryConsultationDetailBean>>() {
                    @Override
                    public ObservableSource<HistoryConsultationDetailBean> apply(BMHttpResult<HistoryConsultationDetailBean> result) throws Exception {
                        return BMCommonApi.bm_flatResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HistoryConsultationDetailBean>() {
                    @Override
                    public void accept(HistoryConsultationDetailBean consultationDetailBean) throws Exception {
                        // Hands the consultation bean returned by the save request to the view.
                        mView.bm_onSaveConsultationInfoSuccess(consultationDetailBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }
}
