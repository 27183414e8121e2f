/*
 * Fetches pages of the list from BMCommonApi and hands them to the attached view. page, a fixed
 * state value and the last search name are kept here between calls. Refresh and changeSearch set
 * page to 1, load-more increments it, and each then runs bm_loadData. Every subscription is
 * collected so detachView can dispose those still running. attachView must come first, since the
 * callbacks call mView directly.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imagedai;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMImageDiagnoseDaiPresenter implements BMImageDiagnoseDaiContract.Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMImageDiagnoseDaiContract.View mView;
    private int page = 1;

    /**
     * Sent unchanged with every request; nothing here changes it.
     */
    private int state = 1;

    /**
     * Search text kept across refresh and load-more calls; it stays "" until changeSearch sets it.
     */
    private String patientName = "";


    @Inject
    public BMImageDiagnoseDaiPresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void bm_onRefresh(int doctorId) {
        page = 1;
        bm_loadData(doctorId);
    }

    public void changeSearch(String name) {
        patientName = name;
        // A search always restarts with doctor id -1, not the id the fragment last received.
        bm_onRefresh(-1);
    }

    @Override
    public void bm_loadData(int doctorId) {
        Disposable disposable = mCommonApi.bm_getTuWaitList(page, state, doctorId, patientName)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<BMImageDiagnoseBean>, ObservableSource<BMImageDiagnoseBean>>() {
                    @Override
                    public ObservableSource<BMImageDiagnoseBean> apply(BMHttpResult<BMImageDiagnoseBean> response) throws Exception {
                        return BMCommonApi.bm_flatResponse(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMImageDiagnoseBean>() {
                    @Override
                    public void accept(BMImageDiagnoseBean response) throws Exception {
                        // page is read when the response arrives. Example: page 1 gives isRefresh
                        // true; page 3 with totalPage 3 sends false to bm_onLoadCompleted.
                        mView.bm_onRefreshCompleted(response, page == 1);
                        mView.bm_onLoadCompleted(page < response.getTotalPage());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                });
        disposables.add(disposable);
    }


    @Override
    public void bm_onLoadMore(int doctorId) {
        // Advances before fetching, so the next request asks for the following page.
        page++;
        bm_loadData(doctorId);

    }

    @Override
    public void attachView(BMImageDiagnoseDaiContract.View view) {
        mView = view;

    }

    @Override
    public void detachView() {
        mView = null;
        // clear disposes pending requests, so their callbacks do not run against the now-null
        // view.
        disposables.clear();
    }
}
