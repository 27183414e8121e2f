/*
 * Loads the doctor's reservation date settings ten per page and saves changes, reporting results
 * to an attached view. A page counter shared by refresh and load-more picks the page: refresh
 * resets it to 1, load-more advances it, and a failed later page moves it back. Each request is
 * debounced, unwrapped through the API's response flattening, delivered on the Android main
 * thread, and held in a disposable set that detachView clears. attachView must come before any
 * load, because the callbacks use the view without a null check.
 */
package com.talnozo.doctor.ui.doctor.reservation;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.library.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMReservationSettingPresenter implements BMReservationSettingContract.Presenter {

    private BMReservationSettingContract.View mView;
    private BMCommonApi mCommonApi;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Starts at 0, so a bm_loadData before any refresh requests page 0, and a first load-more
     * requests page 1.
     */
    private int page = 0;

    @Inject
    public BMReservationSettingPresenter(BMCommonApi mCommonApi) {
        this.mCommonApi = mCommonApi;
    }

    @Override
    public void attachView(BMReservationSettingContract.View view) {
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
        mView.bm_showLoading();
        final int requestPage = page;
        // Adding the subscription to disposables lets detachView cancel it; requestPage ties the
        // result to the page that was actually asked for.
        disposables.add(
                mCommonApi.bm_loadDateSetByDoctor(page, 10)
                        .debounce(800L, TimeUnit.MILLISECONDS)
                        .flatMap(BMCommonApi::bm_flatResponse)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rowsDTO -> {
                                    // Reads the page this request asked for, so a page change
                                    // while it is in flight changes neither flag.
                                    mView.bm_onRefreshCompleted(rowsDTO, requestPage == 1);
                                    // Example: requestPage 2 with totalPage 3 gives true, while
                                    // requestPage 3 with totalPage 3 gives false, so there are no
                                    // more pages.
                                    mView.bm_onLoadCompleted(requestPage < rowsDTO.getTotalPage().intValue());

                                    // Only the success path hides loading; the error path calls
                                    // bm_onError alone.
                                    mView.bm_hideLoading();
                                },
                                e -> {
                                    // Example: a load-more sets page to 2 and the request fails;
                                    // requestPage 2 equals page and is above 1, so page returns to
                                    // 1 and the next load-more retries page 2. If a refresh has
                                    // meanwhile set page to 1, page differs from requestPage and
                                    // is left alone.
                                    if (requestPage > 1 && page == requestPage) {
                                        page--;
                                    }
                                    mView.bm_onError(e);
                                }
                        )
        );

    }

    @Override
    public void bm_onLoadMore() {
        // Advances before loading; a failed request moves the counter back.
        page++;
        bm_loadData();
    }

    @Override
    public void bm_addOrUpdate(Map<String, Object> param) {
        // Saving shows no loading indicator, unlike loading.
        disposables.add(
                mCommonApi.bm_addOrUpdateNumberSource(param)
                        .debounce(800L, TimeUnit.MILLISECONDS)
                        .flatMap(BMCommonApi::bm_flatResponse)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                o -> {
                                    ToastUtil.showToast("保存成功");
                                    // After a successful save, the list is reloaded from page 1 so
                                    // that it includes the change.
                                    bm_onRefresh();
                                },
                                e -> mView.bm_onError(e)
                        )
        );
    }
}
