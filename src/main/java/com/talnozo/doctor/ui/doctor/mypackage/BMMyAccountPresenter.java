/*
 * Loads pages of account entries, 20 per request, through BMCommonApi. bm_onRefresh sets page 1
 * and bm_onLoadMore raises the page; both call bm_loadData, which unwraps each response and
 * delivers on the main thread first the data and then whether more pages remain. attachView must
 * come before any load, because the callbacks call mView directly. detachView clears the view and
 * disposes pending requests, and the container stays usable for later loads.
 */
package com.talnozo.doctor.ui.doctor.mypackage;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.AccountInfoBean;
import com.talnozo.doctor.bean.BMHttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMMyAccountPresenter implements BMMyAccountContract.Presenter {

    @Inject
    public BMMyAccountPresenter(BMCommonApi api) {
        this.mCommonApi = api;
    }

    private BMCommonApi mCommonApi;

    private BMMyAccountContract.View mView;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Starts at 0; bm_onRefresh sets it to 1 before the first request.
     */
    private int page = 0;

    @Override
    public void attachView(BMMyAccountContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        this.disposables.clear();
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        // Captured so the error path can tell whether the page has moved since this request began.
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getMyAccountList(page,20)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<AccountInfoBean>, ObservableSource<AccountInfoBean>>() {
                    @Override
                    public ObservableSource<AccountInfoBean> apply(BMHttpResult<AccountInfoBean> result) throws Exception {
                        return BMCommonApi.bm_flatResponse(result);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountInfoBean>() {
                    @Override
                    public void accept(AccountInfoBean details) throws Exception {
                        mView.bm_onRefreshCompleted(details);
                        mView.bm_onLoadCompleted(page < details.getDetailsPageInfo().getPages());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Rolls back only a failed load-more whose page is still current. If page
                        // 3 fails while page is still 3, page goes back to 2. If a refresh has
                        // reset page to 1 in the meantime, nothing changes.
                        if (page == requestPage && requestPage > 1) {
                            page--;
                        }
                        mView.bm_onError(e);
                    }
                }));
    }

    @Override
    public void bm_onLoadMore() {
        // The page is raised before the request, and a failure rolls it back.
        page++;
        bm_loadData();
    }

}
