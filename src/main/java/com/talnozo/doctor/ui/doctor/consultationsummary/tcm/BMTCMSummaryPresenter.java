/*
 * Runs the TCM summary screen's two network requests through BMCommonApi and reports the results
 * to the attached view on the Android main thread. In each RxJava chain, the raw BMHttpResult is
 * unwrapped by a BMCommonApi helper, errors go to bm_onError, and bm_hideLoading runs at the end
 * whatever the outcome. Both subscriptions share one CompositeDisposable so that detachView can
 * cancel them. attachView must be called before either request, because the callbacks use mView
 * without checking it.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.tcm;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMEmrBean;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMTCMSummaryPresenter implements BMTCMSummaryContract.Presenter {
    /**
     * clear() in detachView disposes every pending request but leaves the container usable for
     * later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMTCMSummaryContract.View mView;
    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;
    private int page = 0;

    @Inject
    public BMTCMSummaryPresenter(BMCommonApi commonApi, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMTCMSummaryContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // doFinally runs on dispose and still needs the view
        disposables.clear();
        mView = null;
    }

    @Override
    public void bm_getEmr(int id) {
        // debounce holds each response until 800 ms pass with no newer one, or until the source
        // completes.
        disposables.add(mCommonApi.bm_getEmr(id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<BMEmrBean>, ObservableSource<BMEmrBean>>() {
                    @Override
                    public ObservableSource<BMEmrBean> apply(BMHttpResult<BMEmrBean> result) throws Exception {
                        // Converts the wrapped response into an observable of the EMR bean; how
                        // error codes and empty data are handled is defined in
                        // BMCommonApi.bm_flatNullResponse.
                        return BMCommonApi.bm_flatNullResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.bm_hideLoading())
                .subscribe(new Consumer<BMEmrBean>() {
                    @Override
                    public void accept(BMEmrBean bean) throws Exception {
                        // Runs on the main thread because of observeOn, so the view may update its
                        // widgets directly.
                        mView.bm_getEmrSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Failures from the API call, the unwrap step or any later operator all
                        // arrive here.
                        mView.bm_onError(e);

                    }
                }));
    }

    @Override
    public void bm_addNewTCMSummary(Map<String, Object> map) {
        disposables.add(mCommonApi.bm_addEmr(map)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<Integer>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(BMHttpResult<Integer> result) throws Exception {
                        // Unwraps with bm_flatResponse, not the Null variant used for loading.
                        return BMCommonApi.bm_flatResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.bm_hideLoading())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Only the fact of success is passed on; the returned Integer is dropped.
                        mView.bm_onAddNewTCMSummarySuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.bm_onError(e);

                    }
                }));
    }
}
