/*
 * Loads paged package lists and single package details from BMCommonApi and reports results to the
 * attached view on the main thread. The page counter is shared by refresh, which resets it to 1,
 * and load-more, which advances it; the success callback reads it again when the response arrives.
 * Every subscription goes into one CompositeDisposable, which detachView clears together with the
 * view reference.
 */
package com.talnozo.doctor.ui.doctor.physical.fragment;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.PhysicalExaminationDetailBean;
import com.talnozo.doctor.bean.PhysicalPackageBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMPhysicalPackagePresenter implements BMPhysicalPackageContract.Presenter {
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Current page, 1-based once bm_onRefresh has run; the error path may roll it back.
     */
    private int page = 0;
    private BMCommonApi mCommonApi;
    private BMPhysicalPackageContract.View mView;

    @Inject
    public BMPhysicalPackagePresenter(BMCommonApi mCommonApi) {
        this.mCommonApi = mCommonApi;
    }

    @Override
    public void attachView(BMPhysicalPackageContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // Clearing disposes pending requests so no callback reaches the null view; unlike dispose,
        // clear leaves the container usable after a later attachView.
        disposables.clear();
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        // The page at request time is kept for the error rollback, since page can change before
        // the response arrives.
        final int requestPage = page;
        // Requests 20 rows per page and switches to the main thread before calling the view.
        disposables.add(mCommonApi.bm_loadPhysicalPackage(page, 20)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(response -> BMCommonApi.bm_flatResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((dataModel) -> {
                    // page == 1 becomes the isPull flag, so the first page replaces the view's
                    // rows; the load flag is page < total, e.g. page 3 with a total of 3 passes
                    // false.
                    mView.bm_onRefreshCompleted(dataModel, page == 1);
                    mView.bm_onLoadCompleted(page < dataModel.getTotal());
                }, (throwable) -> {
                    // Only a failed load-more rolls back, and only if no other request moved the
                    // page since, e.g. a failed page 3 sets the counter back to 2 so the next
                    // load-more asks for 3 again.
                    if (requestPage > 1 && page == requestPage) {
                        page--;
                    }
                    mView.bm_onError(throwable);
                }));
    }


    @Override
    public void bm_onLoadMore() {
        // Advanced before the request and rolled back on error, so a failed load-more requests
        // that page again.
        page++;
        bm_loadData();
    }

    @Override
    public void bm_loadDetailById(Integer id) {
        // Uses the same pipeline as the list load; a failure goes to the same bm_onError as list
        // errors.
        disposables.add(mCommonApi.bm_loadPhysicalPackageDetail(id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(response -> BMCommonApi.bm_flatResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((dataModel) -> {
                    mView.bm_onDetailInfoSuccess(dataModel);
                }, (throwable) -> {
                    mView.bm_onError(throwable);
                }));
    }
}
