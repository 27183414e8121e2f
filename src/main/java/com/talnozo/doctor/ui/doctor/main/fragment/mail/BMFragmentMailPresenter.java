/*
 * Loads the contact list page by page and hands each page to the attached view. The current page
 * and name filter are kept between calls. bm_onRefresh resets them and bm_onLoadMore advances the
 * page; both then run bm_loadData, whose results reach the view on the main thread.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.mail;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 功能描述：通讯录Presenter实现类
 */


public class BMFragmentMailPresenter implements BMFragmentMailContract.Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * One-based; a result for page 1 replaces the list rather than being appended.
     */
    private int page = 1;

    private String mName = "";

    private BMCommonApi mCommonApi;
    private BMFragmentMailContract.View mView;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    @Inject
    public BMFragmentMailPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMFragmentMailContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_onRefresh(String name) {
        mName = name;
        page = 1;
        // Disposing pending requests stops a slower earlier search from reporting after this one.
        disposables.clear();
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        // Without doctor info no request is made and the view gets no callback, so callers must
        // end any refresh spinner themselves.
        if (mUserStorage.getDoctorInfo() == null) {
            return;
        }
        // Captured so the error handler can tell whether page has moved since this request
        // started.
        final int requestPage = page;
        Disposable disposable = mCommonApi.bm_getMyPatientListByPatientName(page, mName)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mailListBeanBeanResponseData -> {
                    mView.bm_onRefreshCompleted(mailListBeanBeanResponseData, page == 1);
                    // With page 2 of totalPage 3 this reports more to load; with page 3 of 3 it
                    // reports none.
                    mView.bm_onLoadCompleted(page < mailListBeanBeanResponseData.getTotalPage());
                }, throwable -> {
                    // Example: load-more moves page from 2 to 3 and that request fails, so page
                    // goes back to 2 and the next load-more asks for 3 again. A failed page-1
                    // request leaves page unchanged.
                    if (requestPage > 1 && page == requestPage) {
                        page = requestPage - 1;
                    }
                    mView.bm_onError(throwable);
                });
        disposables.add(disposable);
    }

    @Override
    public void bm_onLoadMore() {
        // The page moves forward before the request and moves back if the request fails.
        page += 1;
        bm_loadData();
    }

}
