/*
 * Fetches processing methods and paged template lists through BMCommonApi and hands the results to
 * the attached view on the main thread. page and processingType are shared state:
 * bm_changeProcessingType and bm_onRefresh reset page to 1, bm_onLoadMore advances it, and
 * bm_loadData reads both. Every subscription is added to one CompositeDisposable, which detachView
 * clears.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment2;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMChineseMedicineTemplatePresenter implements BMChineseMedicineTemplateContract.Presenter {

    private BMChineseMedicineTemplateContract.View mView;
    private BMCommonApi mCommonApi;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private int page = 1;
    /**
     * The view sets this through bm_changeProcessingType before its loads.
     */
    private int processingType = 1;

    @Inject
    public BMChineseMedicineTemplatePresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMChineseMedicineTemplateContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_changeProcessingType(int type) {
        processingType = type;
        bm_onRefresh();
    }

    @Override
    public void bm_loadData() {
        // Remembers which page this request was for, since page may change before the response
        // arrives.
        final int requestedPage = page;
        disposables.add(mCommonApi
                .bm_getMyChineseTemplate(2, processingType, page, 10)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Requests 10 rows per page and sends them to the view, followed by whether
                    // page is below totalPage. For example, page 2 of 3 gives true.
                    mView.bm_onTemplateSuccess(response.getRows());
                    mView.bm_onLoadCompleted(page < response.getTotalPage());
                }, throwable -> {
                    // Steps back only after a failed load-more whose page is still current. If
                    // page 3 fails while page is 3, page becomes 2 and the next load-more asks for
                    // 3 again. A failed page 1, or a page already reset, is left alone.
                    if (requestedPage > 1 && page == requestedPage) {
                        page = requestedPage - 1;
                    }
                    mView.bm_onError(throwable);
                }));
    }

    @Override
    public void bm_getProcessMethod() {
        disposables.add(mCommonApi
                .bm_getProcessMethod()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.bm_onProcessMethodSuccess(response);
                }, throwable -> mView.bm_onError(throwable)));
    }

    @Override
    public void bm_onLoadMore() {
        // Advances before loading; a failed request steps page back.
        page = page + 1;
        bm_loadData();
    }
}
