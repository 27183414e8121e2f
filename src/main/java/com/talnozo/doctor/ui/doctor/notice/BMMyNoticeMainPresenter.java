/*
 * Loads the doctor's notices 20 per page, and deletes or fetches single notices through
 * BMCommonApi, reporting each result to the attached view on the main thread. page is the only
 * paging state: bm_onRefresh sets it to 1, bm_onLoadMore increments it, and bm_loadData reads it
 * both to build the request and, in the callback, to tell the view whether to reset. All
 * subscriptions go into one CompositeDisposable that detachView clears. attachView must come
 * before any request, since every callback calls mView.
 */
package com.talnozo.doctor.ui.doctor.notice;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMMyNoticeMainPresenter implements BMMyNoticeMainContract.Presenter {

    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;
    private BMMyNoticeMainContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Bus mBus;

    /**
     * 页数
     */
    private int page = 0;

    @Inject
    public BMMyNoticeMainPresenter(BMCommonApi mCommonApi, BMUserStorage mUserStorage) {
        this.mCommonApi = mCommonApi;
        this.mUserStorage = mUserStorage;
    }

    @Override
    public void attachView(BMMyNoticeMainContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        disposables.clear();
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        // The doctor id is read from mUserStorage at call time, and the page size is fixed at 20.
        disposables.add(mCommonApi.bm_loadMyNoticeList(mUserStorage.getDoctorInfo().getId(), page, 20)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            // page is read when the response arrives, so page == 1 marks a refresh
                            // and tells the view to replace its rows.
                            mView.bm_onRefreshCompleted(result, page == 1);
                            // With totalPage 3, pages 1 and 2 report true and page 3 reports
                            // false.
                            mView.bm_onLoadCompleted(page < result.getTotalPage());
                        },
                        e -> {
                            // A failed load-more steps page back, so the next attempt asks for the
                            // same page again. For example, failing on page 3 leaves page 2, and
                            // the next load-more requests 3 again. Page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            mView.bm_onError(e);
                        }));
    }

    @Override
    public void bm_onLoadMore() {
        // The page advances before the request is sent and is rolled back if it fails.
        page++;
        bm_loadData();
    }

    @Override
    public void bm_deleteNotice(Integer noticeId, int position) {
        disposables.add(mCommonApi.bm_deleteMyNotice(noticeId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // position passes through unchanged, so the view removes the row whose
                            // delete the user confirmed.
                            mView.bm_onDeleteNoticeSuccess(position);
                        },
                        e -> {
                            mView.bm_onError(e);
                        }));
    }

    @Override
    public void bm_getNoticeDetailById(Integer noticeId) {
        disposables.add(mCommonApi.bm_loadMyNoticeDetail(noticeId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> {
                            mView.bm_onNoticeDetailSuccess(o);
                        },
                        e -> {
                            mView.bm_onError(e);
                        }));
    }
}
