/*
 * Pages through the doctor's frequently used medicines, ten per request, filtered by the
 * prescription type and pharmacy given at refresh, and deletes an entry by id. bm_onRefresh stores
 * the filter and resets the page counter, bm_onLoadMore advances it, and both go through
 * bm_loadData, whose main-thread callbacks report to the attached view. detachView drops the view
 * and cancels all requests.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlywesternmedicine;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * 常用药：分页读取医生的常用药（GET app/often/getMyList），删除一条常用药（DELETE app/often/{ids}）。
 * 刷新时记下处方类型和药房，加载更多沿用它们。
 */
public class BMCommonlyWesternMedicinePresenter implements BMCommonlyWesternMedicineContract.Presenter {

    private static final int PAGE_SIZE = 10;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonlyWesternMedicineContract.View mView;
    private BMCommonApi mCommonApi;

    private int page = 1;
    /** prescriptionTypeId of the list */
    private int mSelectedType = 1;
    /** phamVendorId filter; null lists every pharmacy */
    private Integer mVendorId;

    @Inject
    public BMCommonlyWesternMedicinePresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void bm_onRefresh(int selectedType, Integer validity) {
        // Cancels any page load or delete still in flight, so an answer made for the old filter
        // cannot reach the view after the new page 1.
        disposables.clear();
        mSelectedType = selectedType;
        // The second argument is stored as the pharmacy id filter.
        mVendorId = validity;
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_onLoadMore() {
        page++;
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getMyOftenList(requestPage, PAGE_SIZE, null, null, mSelectedType, mVendorId)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    // Complete once the last page has arrived, e.g. page 2 of 2.
                    boolean isDataComplete = requestPage >= bean.getTotalPage();
                    // Every page goes through bm_onRefreshCompleted; with totalPage 0 the flag is
                    // already true on page 1.
                    mView.bm_onRefreshCompleted(bean, isDataComplete);
                    if (requestPage > 1) {
                        mView.bm_onLoadCompleted(isDataComplete);
                    }
                }, e -> {
                    // Rolls back a failed load-more so it can be retried: page 3 failing leaves
                    // page at 2, and the next load-more asks for 3 again.
                    if (requestPage > 1 && page == requestPage) page--;
                    if (mView != null) mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_deleteMyOftenList(int id) {
        // Hidden again in doFinally, which covers success, failure and cancellation.
        if (mView != null) mView.bm_showLoading();
        disposables.add(mCommonApi.bm_deleteMyOftenList(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(result -> {
                    if (mView == null) return;
                    // A delete may answer with no data, so only the result code is checked.
                    if (result != null && result.isSuccess()) {
                        mView.bm_deleteMyOftenListSuccess(result.getData());
                    } else {
                        // A null result is reported as code -1 with a fixed message; otherwise the
                        // server's code and message are forwarded.
                        mView.bm_onError(new BMCommonApi.BMAPIException(result == null ? -1 : result.getCode(),
                                result == null ? "服务器无响应" : result.getMsg()));
                    }
                }, e -> {
                    if (mView != null) mView.bm_onError(e);
                }));
    }

    @Override
    public void attachView(BMCommonlyWesternMedicineContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear keeps the container reusable for a later attach.
        disposables.clear();
    }
}
