/*
 * Loads pages of prescriptions from BMCommonApi for a view and tracks the current page.
 * bm_onRefresh restarts at page 1 and bm_onLoadMore advances the page. Both go through
 * bm_loadData, whose subscriptions share one CompositeDisposable that refresh and detachView
 * clear. attachView must run before any load, because results are delivered to mView on the main
 * thread.
 */
package com.talnozo.doctor.ui.doctor.myprescription.success;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.prescription.BMPrescriptionStateBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMMyPrescriptionSuccessPresenter implements BMMyPrescriptionSuccessContract.Presenter {
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMCommonApi mCommonApi;

    private BMMyPrescriptionSuccessContract.View mView;

    @Inject
    public BMMyPrescriptionSuccessPresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    /**
     * Page sent with each request; bm_onRefresh sets it back to 1 and bm_onLoadMore increments it.
     */
    private int page = 1;
    /**
     * Sent unchanged as the state argument of every request.
     */
    private int state = 4;

    @Override
    public void bm_onRefresh() {
        page = 1;
        // Dropping pending requests first keeps a slow response for an older page from reaching
        // the view after the refresh.
        disposables.clear();
        bm_loadData();
    }

    public void bm_loadData() {
        disposables.add(
                mCommonApi.bm_getByApprovalStatePrescription(page, state)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .switchMap(new Function<BMHttpResult<BMPrescriptionStateBean>, ObservableSource<BMPrescriptionStateBean>>() {
                            @Override
                            public ObservableSource<BMPrescriptionStateBean> apply(BMHttpResult<BMPrescriptionStateBean> httpResult) throws Exception {
                                // Unwraps the BMHttpResult into its payload stream via
                                // bm_flatResponse.
                                return BMCommonApi.bm_flatResponse(httpResult);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BMPrescriptionStateBean>() {
                            @Override
                            public void accept(BMPrescriptionStateBean mHomeBean) throws Exception {
                                // The flag tells the view whether this is the first page. hasMore
                                // is page < totalPage, so page 2 of 3 gives true and page 3 of 3
                                // gives false.
                                mView.bm_onRefreshCompleted(mHomeBean, page == 1);
                                mView.bm_onLoadCompleted(page < mHomeBean.getTotalPage());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                mView.bm_onError(e);
                            }
                        })
        );
    }

    public void bm_onLoadMore() {
        page++;
        bm_loadData();
    }

    @Override
    public void attachView(BMMyPrescriptionSuccessContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // Clearing disposes in-flight requests, so their callbacks never reach the now-null view.
        disposables.clear();
    }
}
