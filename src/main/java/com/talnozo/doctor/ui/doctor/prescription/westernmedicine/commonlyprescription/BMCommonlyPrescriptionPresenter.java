/*
 * Loads the doctor's prescription templates in pages of ten and reports each page to the attached
 * view. bm_onRefresh cancels running requests, stores the template type and restarts at page one,
 * while bm_onLoadMore advances the page and reuses the stored type. Each request captures its own
 * page number, so its answer and its failure are judged by the page it asked for. A failed later
 * page is given back to the counter.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.commonlyprescription;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * 常用处方：分页读取医生的处方模板（GET app/prescriptionTemplate/getMyList）。
 * 刷新时记下处方类型，加载更多沿用它。
 */
public class BMCommonlyPrescriptionPresenter implements BMCommonlyPrescriptionContract.Presenter {

    /**
     * Rows per request.
     */
    private static final int PAGE_SIZE = 10;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonlyPrescriptionContract.View mView;
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    /**
     * The last page requested, starting at 1; load-more advances it before asking.
     */
    private int page = 1;
    /** perscriptionTypeId: 1 西药/中成药, 2 中草药 */
    private int mType = 1;

    @Inject
    public BMCommonlyPrescriptionPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void bm_loadData() {
        // Captured so the callbacks below see the page this request asked for, even if page moves
        // on meanwhile.
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getPrescriptionTemplate(requestPage, PAGE_SIZE, null, null, mType)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs when a refresh or detach disposes the request, and the
                    // null check covers the detached case.
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(bean -> {
                    if (mView == null) return;
                    // The first page replaces the list; the flag tells the view whether more
                    // pages remain, e.g. page 1 of 2 gives true.
                    mView.bm_onRefreshCompleted(bean, requestPage < bean.getTotalPage());
                    // Later pages also report their load-more state: page 2 of 2 gives false, and
                    // page 2 of 3 gives true.
                    if (requestPage > 1) {
                        mView.bm_onLoadCompleted(requestPage < bean.getTotalPage());
                    }
                }, e -> {
                    // A failed later page is handed back only if no newer request has moved the
                    // counter. If page 3 fails while page is still 3, page becomes 2, so the next
                    // load-more asks for 3 again.
                    if (requestPage > 1 && page == requestPage) page = requestPage - 1;
                    if (mView != null) mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_onRefresh(int type) {
        // Cancels any load-more still running, so its page cannot be appended after the new first
        // page; clear keeps the container usable for the request started below.
        disposables.clear();
        mType = type;
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_onLoadMore() {
        page++;
        bm_loadData();
    }

    @Override
    public void attachView(BMCommonlyPrescriptionContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // mView is nulled before the requests are cancelled, so the doFinally hooks fired by the
        // cancellation find no view to touch.
        mView = null;
        disposables.clear();
    }
}
