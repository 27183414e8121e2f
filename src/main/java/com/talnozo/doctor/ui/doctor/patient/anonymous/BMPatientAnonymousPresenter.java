/*
 * Loads anonymous-patient pages for the attached view and tracks the current page number.
 * bm_onRefresh resets to page 1 and bm_onLoadMore advances one page, and both then call
 * bm_loadData. Each request is added to one CompositeDisposable, which detachView clears together
 * with the view. Results are delivered on the Android main thread.
 */
package com.talnozo.doctor.ui.doctor.patient.anonymous;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMPatientAnonymousPresenter implements BMPatientAnonymousContract.Presenter {

    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMPatientAnonymousContract.View mView;
    private BMUserStorage mUserStorage;
    /**
     * Next page to request, starting at 1; it is changed only by refresh, load more and a failed
     * load more.
     */
    private int page = 1;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public BMPatientAnonymousPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        mCommonApi = commonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void detachView() {
        // Disposing in-flight requests first means their callbacks no longer run against a null
        // view.
        disposables.clear();
        this.mView = null;
    }

    @Override
    public void attachView(BMPatientAnonymousContract.View view) {
        mView = view;
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        // The page is captured so that the callbacks judge this request, not whatever page is
        // current when it finishes.
        final int requestPage = page;
        // Each response passes through bm_flatResponse before it reaches the main thread.
        disposables.add(mCommonApi.bm_getDoctorAnonymousUser(requestPage).debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            // The page is taken when the request starts, so a later load more does
                            // not change either flag.
                            mView.bm_onRefreshCompleted(bean, requestPage == 1);
                            mView.bm_onLoadCompleted(requestPage < bean.getTotalPage());
                        },
                        error -> {
                            // The page number is rolled back after a failed load more, so the
                            // next request asks for that page again.
                            if (requestPage > 1 && page == requestPage) {
                                page--;
                            }
                            mView.bm_onError(error);
                        }));
    }

    @Override
    public void bm_onLoadMore() {
        // With page at 2, this requests page 3; on failure the error handler lowers it back to 2.
        page++;
        bm_loadData();
    }
}
