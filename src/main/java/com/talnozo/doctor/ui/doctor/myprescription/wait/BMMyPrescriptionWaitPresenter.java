/*
 * Loads the list of prescriptions for one fixed approval state, page by page, and hands each reply
 * to the attached view. bm_onRefresh and bm_onLoadMore only move the shared page counter and then
 * call bm_loadData. bm_loadData snapshots that counter, so the success and error paths act on the
 * page that was actually requested. Every request is held in one CompositeDisposable, which
 * detachView clears after dropping the view.
 */
package com.talnozo.doctor.ui.doctor.myprescription.wait;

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

/**
 * Pages approval-state 2 (待审核) prescriptions; refresh and load-more share one page counter.
 */
public class BMMyPrescriptionWaitPresenter implements BMMyPrescriptionWaitContract.Presenter {
    /**
     * Holds every load subscription so that detachView can dispose all of them at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMCommonApi mCommonApi;

    private BMMyPrescriptionWaitContract.View mView;

    @Inject
    public BMMyPrescriptionWaitPresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    /**
     * Pages start at 1; refresh resets here and load-more increments before fetching.
     */
    private int page = 1;
    /**
     * Approval state sent with every request; nothing in this presenter changes it.
     */
    private int state = 2;

    @Override
    public void bm_onRefresh() {
        // Resetting before loading makes bm_loadData request page 1 and report the result to the
        // view as a first-page refresh.
        page = 1;
        bm_loadData();
    }

    /**
     * Each call adds a new subscription; earlier requests are not cancelled, so a late reply can
     * arrive after a newer one.
     */
    public void bm_loadData() {
        // Snapshot of the counter for this request, because a refresh or load-more can change page
        // before the reply arrives.
        final int requestPage = page;
        disposables.add(
                mCommonApi.bm_getByApprovalStatePrescription(page, state)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .switchMap(new Function<BMHttpResult<BMPrescriptionStateBean>, ObservableSource<BMPrescriptionStateBean>>() {
                            @Override
                            public ObservableSource<BMPrescriptionStateBean> apply(BMHttpResult<BMPrescriptionStateBean> httpResult) throws Exception {
                                // Unwraps the HTTP result wrapper into a stream of the payload
                                // bean, which is what the success consumer receives.
                                return BMCommonApi.bm_flatResponse(httpResult);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BMPrescriptionStateBean>() {
                            // The second argument to bm_onRefreshCompleted is true only when this
                            // reply is for page 1.
                            @Override
                            public void accept(BMPrescriptionStateBean mHomeBean) throws Exception {
                                // mView is read without a null check; detachView clears the
                                // subscriptions first so callbacks should not fire after it.
                                mView.bm_onRefreshCompleted(mHomeBean, requestPage == 1);
                                // More pages exist while page is below the total, e.g. page 2 of 3
                                // reports true, page 3 of 3 false.
                                mView.bm_onLoadCompleted(requestPage < mHomeBean.getTotalPage());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Rolls back only a failed load-more whose page is still current.
                                // With page 2 shown, load-more sets page 3 and a failure restores
                                // 2; if a refresh has since reset page to 1, the counter is left
                                // alone. A failed first page is never decremented, so page stays
                                // at least 1.
                                if (requestPage > 1 && page == requestPage) {
                                    page--;
                                }
                                // The view is told about every failure, including ones whose page
                                // was not rolled back.
                                mView.bm_onError(e);
                            }
                        })
        );
    }

    public void bm_onLoadMore() {
        // page is rolled back if the request fails, so a retry asks for the same page.
        page++;
        bm_loadData();
    }

    @Override
    public void attachView(BMMyPrescriptionWaitContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear disposes current subscriptions but keeps the container usable if the view is
        // attached again.
        disposables.clear();
    }
}
