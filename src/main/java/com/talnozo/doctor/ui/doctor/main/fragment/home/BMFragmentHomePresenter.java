/*
 * Drives the home tab by turning view requests into common-API calls, unwrapping each response
 * with bm_flatResponse and delivering the result to the attached view on the Android main thread.
 * Every subscription goes into one CompositeDisposable, so detachView cancels all outstanding work
 * at once. Apart from the view, the only mutable state is the list page number: bm_onRefresh
 * resets it, bm_onLoadMore advances it and bm_loadData reads it. attachView must be called before
 * any request, because every callback uses mView directly.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.home;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMWaitDealVideoListBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMFragmentHomePresenter implements BMFragmentHomeContract.Presenter {

    /**
     * Constructor injection lets both the component and the factory build this presenter from the
     * same three dependencies.
     */
    @Inject
    public BMFragmentHomePresenter(BMCommonApi mApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = mApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    private BMCommonApi mCommonApi;

    /**
     * Null until attachView is called, and null again after detachView.
     */
    private BMFragmentHomeContract.View mView;

    /**
     * Holds every request subscription. clear() disposes them but leaves the container usable, so
     * the presenter can be attached again later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private Bus mBus;

    private BMUserStorage mUserStorage;

    /**
     * One-based page index of the consultation list, shared by refresh, load-more and the load
     * itself.
     */
    private int page = 1;


    @Override
    public void bm_getDoctorInfo() {
        // debounce holds each emission for 800 ms before passing it on. flatMap then unwraps the
        // API envelope into the doctor entity, or into an error.
        disposables.add(mCommonApi.bm_getDoctorInfo()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    //保存医生信息
                    mUserStorage.setDoctorInfo(entity);
                    // Storage is updated before the view is told, so a view that reads the stored
                    // doctor inside this callback sees the new profile. The approval state is
                    // saved only after the view callback returns.
                    mView.bm_getDoctorInfoSuccess(entity);
                    mUserStorage.setApprovalState(entity.getApprovalState());
                }, e -> {
                    mView.bm_onError(e, 1);
                }));
    }

    @Override
    public void bm_onRefresh() {
        // Resetting first makes bm_loadData request page 1 and report isLoadFirst as true. The
        // pending video item is reloaded alongside.
        page = 1;
        bm_loadData();
        bm_loadWaitDealList();
    }

    @Override
    public void bm_onLoadMore() {
        // Incremented before the request and rolled back on error, so a failed load-more asks for
        // the same page next time.
        page++;
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        // Records which page this request asks for, so the error path can tell whether the shared
        // page field still refers to this request.
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getMyNewList(page, -1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // isLoadFirst is true exactly when the page field is 1 at the moment the
                    // result is delivered.
                    mView.bm_onRefreshCompleted(bean, page == 1);
                    // More pages remain while the page is below the total. For example, page 2 of
                    // 3 gives true and page 3 of 3 gives false.
                    mView.bm_onLoadCompleted(page < bean.getTotalPage());
                }, e -> {
                    // Rolls back only when a page beyond the first failed and no later refresh or
                    // load-more has moved the page since. For example, page 3 fails while page is
                    // still 3, so page drops to 2. A failed first page is never decremented, so
                    // page stays at least 1.
                    if (requestPage > 1 && page == requestPage) {
                        page--;
                    }
                    mView.bm_onError(e, 2);
                }));
    }

    @Override
    public void attachView(BMFragmentHomeContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Disposing cancels pending requests, so their callbacks do not run against the cleared
        // view.
        this.mView = null;
        disposables.clear();
    }

    @Override
    public void bm_getConsultationInfo(int consultingId) {
        disposables.add(mCommonApi.bm_getConsultationInfo(consultingId, -1)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Error code 5 marks the consultation-lookup request.
                    mView.bm_getConsultationInfoSuccess(entity);
                }, e -> {
                    mView.bm_onError(e, 5);
                }));
    }

    @Override
    public void bm_getConsultationInfoJpush(int consultingId) {
        disposables.add(mCommonApi.bm_getConsultationInfo(consultingId, -1)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The requested id is passed back with the result so the view knows which
                    // consultation the data belongs to.
                    mView.bm_getConsultationInfoJpushSuccess(entity, consultingId);
                }, e -> {
                    // bm_getDoctorWelcomeSettingInfo uses the same code, so the view cannot tell
                    // these two failures apart by code alone.
                    mView.bm_onError(e, 10086);
                }));
    }

    @Override
    public void bm_getDoctorWelcomeSettingInfo(Integer consultationId) {
        disposables.add(mCommonApi.bm_getDoctorWelcomeSetInfo(consultationId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mView.bm_onDoctorWelcomeInfoSuccess(data);
                }, e -> {
                    mView.bm_onError(e, 10086);
                }));
    }

    @Override
    public void bm_loadWaitDealList() {
        // Always asks for page 1 of the pending list.
        disposables.add(mCommonApi.bm_getWaitDealList(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Only the first pending row is reported. A null or empty list produces a
                    // callback with null, which the view must handle.
                    if (data.getRows() != null && data.getRows().size() > 0) {
                        BMWaitDealVideoListBean.RowsDTO result = data.getRows().get(0);
                        mView.bm_onWaitDealListSuccess(result);
                    } else {
                        mView.bm_onWaitDealListSuccess(null);
                    }
                }, e -> {
                    mView.bm_onError(e, 2);
                }));
    }

    @Override
    public void bm_checkGetInfo(double latitude, double longitude) {
        disposables.add(mCommonApi.bm_checkGetInfo(latitude, longitude)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(record -> {
                    // The flag tells the view that this check-in info was fetched with
                    // coordinates. The no-location variant passes false.
                    mView.bm_onCheckInfoSuccess(record, true);
                }, e -> {
                    mView.bm_onError(e, 2);
                }));
    }

    @Override
    public void bm_checkGetInfoWithNoLocation() {
        disposables.add(mCommonApi.bm_checkGetInfoWithNoLocation()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(record -> {
                    mView.bm_onCheckInfoSuccess(record, false);
                }, e -> {
                    mView.bm_onError(e, 2);
                }));
    }

    @Override
    public void bm_confirmConsultation(Map<String, Object> map) {
        disposables.add(mCommonApi.bm_confirmConsultation(map)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The institution name is read back from the request map. A value under
                    // "mechanismName" that is not a String makes the cast throw
                    // ClassCastException, and a missing key passes null.
                    mView.bm_onConfirmConsultationSuccess(data, (String) map.get("mechanismName"));
                }, e -> {
                    mView.bm_onError(e, 2);
                }));
    }

    @Override
    public void bm_onAgreeAuthentication() {
        disposables.add(mCommonApi.bm_onAgreeAuthentication()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    mView.bm_onAgreeAuthenticationSuccess(data);
                }, e -> {
                    mView.bm_onError(e, 2);
                }));
    }

    @Override
    public void onRegisterNow(int item, String content) {
        disposables.add(mCommonApi.bm_registerNow(item, content).debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mView.bm_onRegisterSuccess(item);
                }, e -> {
                    // Uses the one-argument error callback, which View inherits from BaseView
                    // because View itself declares only the two-argument form.
                    mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_queryTrainInfoSize() {
        // Requests a single page of training entries, because only whether any row comes back
        // matters.
        disposables.add(mCommonApi.bm_getTrainListPage(1, 1, 2, 0, 2).debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Reports true when the returned page holds at least one row.
                    mView.bm_onTrainInfoSizeSuccess(bean.getRows().size()>0);
                }, e -> {
                    mView.bm_onError(e);
                }));
    }
}
