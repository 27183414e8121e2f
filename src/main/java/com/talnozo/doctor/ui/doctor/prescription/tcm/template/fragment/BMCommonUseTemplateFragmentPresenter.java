/*
 * Fetches processing methods and paged templates through BMCommonApi and passes each reply to the
 * attached view on the main thread. page, processingType and phamVendorId are shared by all
 * requests: bm_changeProcessingType and bm_onRefresh reset page to 1, and bm_onLoadMore raises it.
 * Every subscription goes into disposables, which detachView clears.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMCommonUseTemplateFragmentPresenter implements BMCommonUseTemplateFragmentContract.Presenter {
    private BMCommonApi mCommonApi;
    private BMCommonUseTemplateFragmentContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int page = 1;
    /**
     * Used until bm_changeProcessingType sets the selected tab's id.
     */
    private int processingType = 1;
    private int phamVendorId = -1;

    @Inject
    public BMCommonUseTemplateFragmentPresenter(BMCommonApi mCommonApi) {
        this.mCommonApi = mCommonApi;
    }


    @Override
    public void attachView(BMCommonUseTemplateFragmentContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Clearing disposes pending requests, so their callbacks never run against the null view.
        mView = null;
        disposables.clear();
    }

    public void setPhamVendorId(int phamVendorId) {
        this.phamVendorId = phamVendorId;
    }

    @Override
    public void bm_changeProcessingType(int typeId, int phamVendorId) {
        processingType = typeId;
        this.phamVendorId = phamVendorId;
        bm_onRefresh();
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        // Captures the page this request is for. If the request fails while page still equals it,
        // the load-more is undone: a failing page 2 returns page to 1. A refresh made in the
        // meantime has already reset page, so it is left alone.
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getMyChineseTemplate(2, processingType, phamVendorId, page, 10)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(ChineseMedicineTemplateBBeanBMHttpResult -> BMCommonApi.bm_flatResponse(ChineseMedicineTemplateBBeanBMHttpResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chineseMedicineTemplateBBean -> {
                    // page is read when the reply arrives, so a page-1 reply replaces the list and
                    // any later page appends to it.
                    mView.bm_onTemplateSuccess(page == 1, chineseMedicineTemplateBBean.getRows());
                    mView.bm_onLoadCompleted(page < chineseMedicineTemplateBBean.getTotalPage());
                }, throwable -> {
                    if (requestPage > 1 && page == requestPage) {
                        page -= 1;
                    }
                    mView.bm_onError(throwable);
                }));
    }

    @Override
    public void bm_onLoadMore() {
        // The page is raised before the request, and is lowered again if the request fails.
        page += 1;
        bm_loadData();
    }

    @Override
    public void bm_getProcessMethod() {
        disposables.add(mCommonApi.bm_getProcessMethod()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(ProcessingModeBMHttpResult -> BMCommonApi.bm_flatResponse(ProcessingModeBMHttpResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(processingModes ->
                        mView.bm_onProcessMethodSuccess(processingModes), throwable -> mView.bm_onError(throwable)));
    }
}
