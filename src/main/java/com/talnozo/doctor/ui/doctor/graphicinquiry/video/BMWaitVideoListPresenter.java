package com.talnozo.doctor.ui.doctor.graphicinquiry.video;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMWaitVideoListPresenter implements BMWaitVideoListContract.Presenter {
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMCommonApi mCommonApi;

    /**
     * Pages count from 1; page 1 also marks a refresh for the view.
     */
    private int page = 1;
    private BMWaitVideoListContract.View mView;

    @Inject
    public BMWaitVideoListPresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    /*********************************** view control ***********************************/

    @Override
    public void attachView(BMWaitVideoListContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Clearing disposes pending requests so no callback reaches the null view.
        mView = null;
        disposables.clear();
    }

    /*********************************** view control ***********************************/

    /**
     * 刷新
     */
    @Override
    public void bm_onRefresh() {
        // Reset before loading so the response is treated as a fresh list.
        page = 1;
        bm_loadData();
    }

    /**
     * 加载数据
     */
    @Override
    public void bm_loadData() {
        final int requestPage = page;
        disposables.add(mCommonApi
                .bm_getWaitDealList(requestPage)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Uses the page this request was made for, not the page current when the
                    // response arrives.
                    mView.bm_onRefreshCompleted(data, requestPage == 1);
                    // Example: with totalPage 3, pages 1 and 2 give true and page 3 gives false.
                    mView.bm_onLoadCompleted(requestPage < data.getTotalPage());   //当page == totalPage, 表示已经全部加载完成
                }, throwable -> {
                    if (requestPage > 1 && page == requestPage) {
                        page = requestPage - 1;
                    }
                    mView.bm_onError(throwable);
                }));
    }

    /**
     * 加载更多
     */
    @Override
    public void bm_onLoadMore() {
        // Advances the page before the request; a failed load rolls it back, so the next
        // load-more asks for that page again.
        page += 1;
        bm_loadData();
    }
}
