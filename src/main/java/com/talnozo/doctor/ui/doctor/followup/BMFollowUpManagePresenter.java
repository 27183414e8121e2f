/*
 * Loads the follow-up list one page of PAGE_SIZE rows at a time. It tells the view whether to
 * replace or append, and whether another page exists. page holds the next page to request:
 * bm_onRefresh resets it to 1 and bm_onLoadMore increments it, and both then call bm_loadData.
 * bm_loadData copies page at call time, so each callback works from the page that request actually
 * asked for, even if page has changed since.
 */
package com.talnozo.doctor.ui.doctor.followup;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 随访管理：分页获取需要随访的问诊（GET app/consultation/getMyFollowList）
 */
public class BMFollowUpManagePresenter implements BMFollowUpManageContract.Presenter {

    private static final int PAGE_SIZE = 10;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;
    private BMFollowUpManageContract.View mView;
    /**
     * 页码从 1 开始
     */
    private int page = 1;

    @Inject
    public BMFollowUpManagePresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMFollowUpManageContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        mView = null;
    }

    @Override
    public void bm_loadData() {
        // page can change before this response arrives, for example when a refresh resets it to 1,
        // so the callbacks use this copy.
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getMyFollowList(requestPage, PAGE_SIZE, null, null)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // 第一页替换列表，之后的页追加
                    mView.bm_onRefreshCompleted(bean, requestPage == 1);
                    // For example, requestPage 2 with totalPage 3 reports that more exist, and
                    // requestPage 3 with totalPage 3 turns load-more off.
                    mView.bm_onLoadCompleted(requestPage < bean.getTotalPage());
                }, e -> {
                    // 加载更多失败时回退页码，重试时重新请求该页
                    if (requestPage > 1 && page == requestPage) {
                        page--;
                    }
                    mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_onLoadMore() {
        page++;
        bm_loadData();
    }
}
