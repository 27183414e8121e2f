/*
 * Requests one page of consultation bills for the stored month and passes each result to the view,
 * which replaces its list on page 1 and appends to it otherwise. Refresh resets the shared counter
 * to 1, and load-more increments it before sending the request. A failed later page steps the
 * counter back.
 */
package com.talnozo.doctor.ui.doctor.myorder.consultation;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Pages the consultation bills (GET app/consultationBill/list) of one month; the page counter is
 * shared by refresh and load-more.
 */
public class BMConsultationOrderPresenter implements BMConsultationOrderContract.Presenter {
    private BMCommonApi mCommonApi;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMConsultationOrderContract.View mView;

    private int page = 1;

    /** yyyy-MM, the month whose bills are listed */
    private String data;

    @Inject
    public BMConsultationOrderPresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    /**
     * The month is read again on every request, so a change takes effect on the next refresh or
     * load-more.
     */
    public void setData(String data) {
        this.data = data;
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        // The page is captured so that both callbacks judge the page this request asked for, even
        // if page changes before the response arrives.
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getConsultationBillList(requestPage, data)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // requestPage == 1 tells the view to replace its list rather than append to it.
                    mView.bm_onRefreshCompleted(result, requestPage == 1);
                    // More pages exist while the requested page is below totalPage. For example,
                    // page 2 of 3 reports true and page 3 of 3 reports false; a missing bill list
                    // also reports false.
                    mView.bm_onLoadCompleted(result.getHisConsultationBillDtos() != null
                            && requestPage < result.getHisConsultationBillDtos().getTotalPage());
                }, e -> {
                    // Only the counter value this request set is rolled back. After load-more
                    // moved page from 2 to 3 and page 3 fails, page returns to 2. A refresh or
                    // newer request that changed page in the meantime is left alone, and page 1 is
                    // never decremented.
                    if (requestPage > 1 && page == requestPage) {
                        page--;
                    }
                    mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_onLoadMore() {
        page++;
        bm_loadData();
    }

    @Override
    public void attachView(BMConsultationOrderContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        this.disposables.clear();
    }
}
