/*
 * Loads a patient's case history page by page through BMCommonApi, unwraps each response with
 * bm_flatResponse and posts the results to the attached view on the main thread. It also sends
 * quick-grab requests. The page counter and patient id are shared state: bm_onRefresh sets the id
 * and resets to page 1, bm_onLoadMore advances the page, and bm_loadData requests whichever page
 * is current. attachView must come before any request, and detachView disposes everything still in
 * flight.
 */
package com.talnozo.doctor.ui.doctor.medicalhistory;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.QuickSquareSuccessBean;
import com.talnozo.doctor.bean.patient.BMMedicalHistoryBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMMedicalHistoryPresenter implements BMMedicalHistoryContract.Presenter {

    /**
     * Holds every live subscription, so detachView can cancel them and no callback reaches the
     * view after it is set to null.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMCommonApi mCommonApi;
    private BMMedicalHistoryContract.View mView;
    /**
     * Only the most recent page load is kept here, so that a refresh can cancel it.
     */
    private Disposable mLoadDisposable;

    private int mPatientId;
    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;

    @Inject
    public BMMedicalHistoryPresenter(BMCommonApi commonApi){
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMMedicalHistoryContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        this.mView = null;
    }

    @Override
    public void bm_onRefresh(int patientId,int consultationType) {
        mPatientId = patientId;
        page = 1;
        // CompositeDisposable.remove also disposes, so the tracked in-flight load is cancelled and
        // cannot deliver rows from before the reset.
        if (mLoadDisposable != null) {
            disposables.remove(mLoadDisposable);
        }
        bm_loadData(consultationType);
    }

    @Override
    public void bm_loadData(int consultationType) {
        // Captured so the callbacks see the page this request asked for, even if page changes
        // before the response arrives.
        final int requestPage = page;
        mLoadDisposable = mCommonApi.bm_getMyPatientListByPatientId(page,mPatientId,consultationType)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<BMMedicalHistoryBean>, ObservableSource<BMMedicalHistoryBean>>() {
                    @Override
                    public ObservableSource<BMMedicalHistoryBean> apply(BMHttpResult<BMMedicalHistoryBean> medicalHistoryBeanBMHttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(medicalHistoryBeanBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMMedicalHistoryBean>() {
                    @Override
                    public void accept(BMMedicalHistoryBean bean) throws Exception {
                        // clearData is true only for page 1. The page is the one captured when
                        // the request was sent.
                        mView.bm_onRefreshCompleted(bean,requestPage == 1?true:false);
                        // More pages remain while the requested page is below the total. For
                        // example, page 2 of 3 gives true and page 3 of 3 gives false.
                        mView.bm_onLoadCompleted(requestPage < bean.getTotalPage() ? true : false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Undoes the increment from bm_onLoadMore so that the same page is asked
                        // for again next time. For example, if page 3 fails, page goes back to 2.
                        // The rollback is skipped for page 1 and when a refresh or another
                        // load-more has already moved page on.
                        if (requestPage > 1 && page == requestPage) {
                            page--;
                        }
                        mView.bm_onError(throwable);
                    }
                });
        // Added to the composite so that detachView can cancel it.
        disposables.add(mLoadDisposable);
    }

    @Override
    public void bm_onLoadMore(int consultationType) {
        // The page advances before the request and is rolled back if the request fails.
        page++;
        bm_loadData(consultationType);
    }

    @Override
    public void bm_quickSquare(Map<String, Object> requestBody) {
        // This subscription is not tracked on its own, so a refresh does not cancel it and only
        // detachView does.
        disposables.add(mCommonApi.bm_quickSquare(requestBody)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<QuickSquareSuccessBean>, ObservableSource<QuickSquareSuccessBean>>() {
                    @Override
                    public ObservableSource<QuickSquareSuccessBean> apply(BMHttpResult<QuickSquareSuccessBean> httpResult) {
                        return BMCommonApi.bm_flatResponse(httpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QuickSquareSuccessBean>() {
                    @Override
                    public void accept(QuickSquareSuccessBean quickSquareSuccessBean) {
                        // Loading is hidden on both outcomes before the result or the error is
                        // passed on.
                        mView.bm_hideLoading();
                        mView.bm_onQuickSquare(quickSquareSuccessBean);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.bm_hideLoading();
                        mView.bm_onError(throwable);
                    }
                }));
    }
}
