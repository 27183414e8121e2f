/*
 * Loads pages of ended consultations from BMCommonApi for the attached view. Between calls it
 * keeps the page number, a fixed state of 1 and an optional patient-name filter. Refresh and
 * search reset to page 1 and load-more advances the page; all three go through bm_loadData, which
 * subscribes a new request each time and tracks it in disposables. Results reach the view on the
 * main thread. attachView must run before any load, and detachView drops the view and disposes
 * pending requests.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imageend;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * <p>描述：问诊历史列表</p>
 */
public class BMImageDiagnoseEndPresenter implements BMImageDiagnoseEndContract.Presenter {
    private BMCommonApi mCommonApi;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMImageDiagnoseEndContract.View mView;
    private int page = 1;
    /**
     * Always 1 in this class; sent unchanged with every request.
     */
    private int state = 1;
    //搜索框
    private String patientName;

    @Inject
    public BMImageDiagnoseEndPresenter(BMCommonApi mCommonApi) {
        this.mCommonApi = mCommonApi;
    }


    @Override
    public void bm_onRefresh(int doctorId) {
        page = 1;
        bm_loadData(doctorId);
    }

    /**
     * Stores the filter, which stays null until this runs, and reloads from page 1 with doctor id
     * -1.
     */
    public void changeSearch(String name) {
        this.patientName = name;
        bm_onRefresh(-1);
    }


    @Override
    public void bm_loadData(int doctorId) {
        // Captures the page this request asks for, so the error handler can tell whether page
        // still points at it.
        final int requestedPage = page;
        // Each call builds and subscribes its own chain, so debounce and switchMap act only on
        // this one response. switchMap passes the wrapped result to bm_flatResponse and emits what
        // that observable gives.
        Observable<BMImageDiagnoseBean> listObservable = mCommonApi.bm_getTuEndList(page, state, doctorId, patientName)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<BMImageDiagnoseBean>, ObservableSource<BMImageDiagnoseBean>>() {
                    @Override
                    public ObservableSource<BMImageDiagnoseBean> apply(BMHttpResult<BMImageDiagnoseBean> gqBeanBMHttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(gqBeanBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = listObservable.subscribe(new Consumer<BMImageDiagnoseBean>() {
            @Override
            public void accept(BMImageDiagnoseBean gqBean) throws Exception {
                // Reads page when the response arrives: only a response delivered while page is 1
                // replaces the list.
                mView.bm_onRefreshCompleted(gqBean, page == 1);
                // A full page of 10 rows counts as more may follow; a page of 7 rows gives false.
                mView.bm_onLoadCompleted(gqBean.getRows().size() == 10);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Rolls back only a failed load-more that is still the latest page. If page 3
                // fails while page is 3, it drops to 2. If a refresh has since reset page to 1, it
                // is left alone.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
                mView.bm_onError(e);
            }
        });
        disposables.add(disposable);
    }


    @Override
    public void bm_onLoadMore(int doctorId) {
        // The page is incremented before the request. A failed page is rolled back, so the
        // next load-more asks for it again.
        page++;
        bm_loadData(doctorId);
    }

    @Override
    public void attachView(BMImageDiagnoseEndContract.View view) {
        mView = view;
    }

    /**
     * Clearing disposables cancels pending requests, so their callbacks do not reach the null
     * view.
     */
    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }


}
