/*
 * Loads pages of consultation bills for the view through BMCommonApi, using a page counter and a
 * value sent with every request. bm_onRefresh resets to page 1 and bm_onLoadMore raises the page;
 * both go through bm_loadData, whose results reach the attached view on the main thread.
 * attachView must come before any load, because the callbacks call mView directly. detachView
 * drops the view and disposes pending requests.
 */
package com.talnozo.doctor.ui.doctor.myorder.prescription;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMConsultationBillBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMPrescriptionOrderPresenter implements BMPrescriptionOrderContract.Presenter {
    private BMCommonApi mCommonApi;

    @Inject
    public BMPrescriptionOrderPresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMPrescriptionOrderContract.View mView;

    private int page = 1;

    /**
     * Default second argument of every request until setData replaces it; a new value applies from
     * the next load.
     */
    private String data = "2021-01";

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
        disposables.add(mCommonApi.bm_getConsultationBillList(page,data)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMConsultationBillBean>() {
                    @Override
                    public void accept(BMConsultationBillBean result) throws Exception {
                        // The second argument is true only when this response answers page 1.
                        mView.bm_onRefreshCompleted(result,page == 1);
                        // Passes whether the current page is below the server's total page count:
                        // page 2 of 3 gives true, page 3 of 3 gives false.
                        mView.bm_onLoadCompleted(page < result.getHisConsultationBillDtos().getTotalPage());
                    }
                }, (e) -> {
                    if (page > 1) {
                        page--;
                    }
                    mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_onLoadMore() {
        // The page is raised before the request; a failed load steps it back again.
        page++;
        bm_loadData();
    }

    @Override
    public void attachView(BMPrescriptionOrderContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        this.disposables.clear();
    }
}
