/*
 * Loads the doctor's herbal prescription templates ten at a time and deletes a template by id,
 * reporting both to the attached view on the main thread. bm_onRefresh resets the shared page
 * counter to 1 and bm_onLoadMore advances it; both then call bm_loadData, whose callbacks also
 * read and adjust that counter. The view must be attached for results to reach it, and detachView
 * drops the view and cancels every pending request.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionchinese;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * 常用处方（中药）：分页读取处方类型 2 的处方模板（GET app/prescriptionTemplate/getMyList），
 * 删除模板（DELETE app/prescriptionTemplate/{ids}）。每一页都经 bm_onRefreshCompleted 交给界面。
 */
public class BMCommonlyPrescriptionChinesePresenter implements BMCommonlyPrescriptionChineseContract.Presenter {

    private static final int PAGE_SIZE = 10;
    /** perscriptionTypeId of herbal (中草药) templates */
    private static final int PRESCRIPTION_TYPE_CHINESE = 2;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonlyPrescriptionChineseContract.View mView;
    private BMCommonApi mCommonApi;
    private int page = 1;

    @Inject
    public BMCommonlyPrescriptionChinesePresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void bm_loadData() {
        // Captured so the callbacks judge the page this request asked for, even if page changes
        // before the answer arrives.
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getPrescriptionTemplate(requestPage, PAGE_SIZE, null, null, PRESCRIPTION_TYPE_CHINESE)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) return;
                    // true while more pages remain, e.g. page 1 of 2.
                    boolean canLoadMore = requestPage < bean.getTotalPage();
                    mView.bm_onRefreshCompleted(bean, canLoadMore);
                    // Pages after the first also get bm_onLoadCompleted with the same flag, e.g.
                    // page 2 of 3 passes true to both calls.
                    if (requestPage > 1) {
                        mView.bm_onLoadCompleted(canLoadMore);
                    }
                }, e -> {
                    // Rolls back a failed load-more so the next one asks for the same page again:
                    // page 3 failing sets page back to 2. The page == requestPage check leaves
                    // page alone once a refresh has reset it to 1.
                    if (requestPage > 1 && page == requestPage) page--;
                    if (mView != null) mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_deletePrescriptionTemplate(int id) {
        // The spinner is hidden in doFinally, which runs on success, on failure and when
        // detachView cancels the request.
        if (mView != null) mView.bm_showLoading();
        disposables.add(mCommonApi.bm_deletePrescriptionTemplate(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(result -> {
                    if (mView == null) return;
                    // A delete may answer with no data, so only the result code is checked.
                    if (result != null && result.isSuccess()) {
                        mView.bm_deletePrescriptionTemplateSuccess(result.getData());
                    } else {
                        // A missing body is reported as code -1 with a fixed message; otherwise
                        // the server's own code and message are passed on.
                        mView.bm_onError(new BMCommonApi.BMAPIException(result == null ? -1 : result.getCode(),
                                result == null ? "服务器无响应" : result.getMsg()));
                    }
                }, e -> {
                    if (mView != null) mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_onLoadMore() {
        page++;
        bm_loadData();
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }

    @Override
    public void attachView(BMCommonlyPrescriptionChineseContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear, unlike dispose, leaves the container usable, so a view attached later can still
        // start requests.
        disposables.clear();
    }
}
