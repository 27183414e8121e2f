/*
 * Runs the dialectical search against BMCommonApi. Each keyword becomes a request whose response
 * is unwrapped by bm_flatResponse, delivered on the main thread, and handed to the view as rows or
 * as an error. attachView must come before loadSearch because both callbacks dereference mView,
 * and detachView drops the view and disposes every request still held.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.dialectical;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 搜索辨证
 */

public class BMSearchDialecticalPresenter implements BMSearchDialecticalContract.Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Handle of the newest search, kept only so the next call can remove it from disposables.
     */
    private Disposable mSearchDisposable;
    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;
    private BMSearchDialecticalContract.View mView;

    @Inject
    public BMSearchDialecticalPresenter(BMCommonApi commonApi, BMUserStorage userStorage) {
        mCommonApi = commonApi;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMSearchDialecticalContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void loadSearch(String keyword) {
        // Every keystroke adds a new subscription and disposes the previous one, so results from
        // older keywords are dropped; debounce only delays emissions within this single request's
        // stream. detachView clears them all.
        if (mSearchDisposable != null) {
            disposables.remove(mSearchDisposable);
        }
        // Assigning inside add keeps mSearchDisposable and the composite in step, and observeOn
        // moves both callbacks onto the UI thread before they touch views.
        disposables.add(mSearchDisposable = mCommonApi.loadDialecticalSearch("2", keyword)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> mView.onSearchResultSuccess(result.getRows()), e -> mView.bm_onError(e)));
    }
}
