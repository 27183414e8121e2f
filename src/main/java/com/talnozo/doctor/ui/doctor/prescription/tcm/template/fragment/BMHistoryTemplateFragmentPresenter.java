/*
 * Holds the paging state for the history list and turns fragment requests into API calls whose
 * results it pushes back to the attached view. loadHistoryList and loadMoreHistoryList set the
 * current page, then both go through bm_getPatientHistoryPrescriptionListById with a page size of
 * 10. All subscriptions sit in one CompositeDisposable that detachView clears together with the
 * view reference, so attachView must come before any load.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMHistoryTemplateFragmentPresenter implements BMHistoryTemplateFragmentContract.Presenter {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMHistoryTemplateFragmentContract.View mView;
    private BMCommonApi mCommonApi;
    /**
     * Current page, 1-based; reset to 1 on reload, raised on load-more, lowered again if that
     * load-more fails.
     */
    private int page = 1;
    private int processingType = 1;
    private int phamVendorId = -1;

    @Inject
    public BMHistoryTemplateFragmentPresenter(BMCommonApi mCommonApi) {
        this.mCommonApi = mCommonApi;
    }

    @Override
    public void attachView(BMHistoryTemplateFragmentContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        // Clearing the disposables cancels in-flight requests, so no callback runs against the
        // null view.
        this.mView = null;
        disposables.clear();
    }

    public void setPhamVendorId(int phamVendorId) {
        this.phamVendorId = phamVendorId;
    }

    /*
     * 下拉刷新时调用
     * */
    public void loadHistoryList(Integer patientId, Integer doctor, Integer processingType, Integer processingMethod) {
        page = 1;
        bm_getPatientHistoryPrescriptionListById(patientId, doctor, page, 10, processingType, processingMethod);
    }

    public void loadMoreHistoryList(Integer patientId, Integer doctor, Integer processingType, Integer processingMethod) {
        // The page is advanced before the request. A failed load-more rolls it back, so the
        // next attempt asks for the same page again.
        page++;
        bm_getPatientHistoryPrescriptionListById(patientId, doctor, page, 10, processingType, processingMethod);
    }

    @Override
    public void bm_getProcessMethod() {
        // The response passes a 500 ms debounce and is unwrapped by bm_flatResponse before being
        // delivered on the Android main thread.
        disposables.add(mCommonApi.bm_getProcessMethod()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(bmHttpResult -> BMCommonApi.bm_flatResponse(bmHttpResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(processingModes -> {
                    mView.bm_onProcessMethodSuccess(processingModes);
                }, throwable -> {
                    mView.bm_onError(throwable);
                }));
    }

    @Override
    public void bm_getPatientHistoryPrescriptionListById(int id, Integer doctorId, int page, int size, int processStage, int processMethod) {
        disposables.add(mCommonApi.bm_getPatientHistoryPrescriptionById(page, size, id, doctorId, processStage, processMethod)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(bmHttpResult -> BMCommonApi.bm_flatResponse(bmHttpResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Here page is the parameter of this request, not the field, so a page-1
                    // response always arrives as a reset.
                    mView.bm_onPatientHistoryPrescriptionListSuccess(page == 1, data);
                    mView.bm_onLoadCompleted(page < data.getTotalPage());
                }, throwable -> {
                    // Rolls back only a load-more whose page is still the current one. If a
                    // failing page-3 request finds this.page at 3, it becomes 2. If a refresh has
                    // meanwhile reset this.page to 1, it is left alone.
                    if (page > 1 && this.page == page) {
                        this.page = page - 1;
                    }
                    mView.bm_onError(throwable);
                }));
    }

}
