/*
 * Runs the paged doctor search behind the add-doctor screen. bm_onRefresh stores the search key
 * and goes back to page 1, and bm_onLoadMore moves to the next page; both then call bm_loadData,
 * which cancels any running request before it starts a new one. Results and errors reach the view
 * on the main thread. detachView disposes whatever is still running, so no callback reaches a view
 * that is gone.
 */
package com.talnozo.doctor.ui.doctor.team.addS;

import android.text.TextUtils;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.team.BMDoctorListBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * GET app/list: the doctors that match the searched name, page by page.
 * The page counter is shared by refresh and load-more.
 */
public class BMDoctorAddSPresenter implements BMDoctorAddSContract.Presenter {
    private static final int PAGE_SIZE = 10;

    private BMDoctorAddSContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    private int page = 1;
    /** null: no name typed, the server lists all. */
    private String key;
    /** The running request; a new search cancels it so an older answer cannot replace a newer one. */
    private Disposable mRequest;

    @Inject
    public BMDoctorAddSPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        mCommonApi = commonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMDoctorAddSContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_onRefresh(String text) {
        // Null or empty text clears the filter and the server lists every doctor. Any other text
        // is sent without its surrounding spaces.
        key = TextUtils.isEmpty(text) ? null : text.trim();
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        // CompositeDisposable.remove also disposes the request, so its callbacks can no longer
        // fire once the new one starts.
        if (mRequest != null) {
            disposables.remove(mRequest);
        }
        mRequest = mCommonApi.bm_getDoctorList(page, PAGE_SIZE, key)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // page == 1 tells the view to replace its list rather than append to it.
                    mView.bm_onRefreshCompleted(bean, page == 1);
                    // This is false once the last page is shown. For example, with getTotalPage()
                    // at 3, page 3 gives 3 < 3, so there is nothing more to load.
                    mView.bm_onLoadCompleted(page < bean.getTotalPage());
                }, e -> {
                    // This undoes the increment from bm_onLoadMore, so the next load-more asks for
                    // the same page again. For example, a failed page 3 leaves page at 2, and the
                    // next bm_onLoadMore retries page 3. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    mView.bm_onError(e);
                });
        // The request is kept in the composite so that detachView can dispose it.
        disposables.add(mRequest);
    }

    @Override
    public void bm_onLoadMore() {
        page++;
        bm_loadData();
    }
}
