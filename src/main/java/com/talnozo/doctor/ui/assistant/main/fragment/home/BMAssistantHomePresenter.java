/*
 * Drives the assistant home screen: each public method sends one request through BMCommonApi,
 * passes the reply through bm_flatResponse, observes it on the main thread, and hands the result
 * or error to the attached view. A shared page counter and doctor id shape the paged list
 * requests, every subscription goes into one CompositeDisposable, and attachView must come before
 * any request because the callbacks call mView without a null check.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.home;

import com.blankj.utilcode.util.LogUtils;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHisAssistantBean;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMAssistantHomePresenter implements BMAssistantHomeContract.Presenter{

    private BMAssistantHomeContract.View mView;
    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts at 0; bm_onRefresh sets it to 1 and bm_onLoadMore moves it up by one before loading.
     */
    private int page=0;
    /**
     * Sent as-is with every list request; stays -1 until setDoctorId is called, which is not part
     * of the contract.
     */
    private int doctorId=-1;


    @Inject
    public BMAssistantHomePresenter(BMCommonApi mCommonApi,BMUserStorage mUserStorage) {
        this.mCommonApi = mCommonApi;
        this.mUserStorage = mUserStorage;
    }

    @Override
    public void attachView(BMAssistantHomeContract.View view) {
        mView = view;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear disposes running requests so no callback reaches the now-null view, yet keeps the
        // container usable for a later attachView.
        disposables.clear();
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_onLoadMore() {
        // Incremented before the request is sent; a failed load moves page back.
        ++page;
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        // Captures the page this request was made for, since page can change again before the
        // reply or error arrives.
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getMyNewList(page,doctorId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(mDataResult->BMCommonApi.bm_flatResponse(mDataResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMImageDiagnoseBean>() {
                    @Override
                    public void accept(BMImageDiagnoseBean data) throws Exception {
                        // Uses the live page value; e.g. page 2 with getTotalPage 3 gives isFirst
                        // false and hasMore true, while page 3 gives hasMore false.
                        mView.bm_onRefreshCompleted(data, page == 1);
                        mView.bm_onLoadCompleted(page < data.getTotalPage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.d(e.getMessage());
                        // Rolls back only a load-more that is still the latest: a failed page-2
                        // request returns page to 1, but if a refresh has since set page to 1,
                        // nothing changes.
                        if (requestPage > 1 && page == requestPage) {
                            page--;
                        }
                        mView.bm_onError(e);
                    }
                }));
    }

    @Override
    public void bm_getAssistantInfo() {
        disposables.add(mCommonApi.bm_getAssistantInfo()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(mDataResult-> BMCommonApi.bm_flatResponse(mDataResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mHisAssistantBarnd->{
                    mView.bm_onAssistantInfoBack(mHisAssistantBarnd);
                    // The signature request needs the assistant number, so it starts only after
                    // assistant info has arrived and been shown.
                    bm_getUserSigByUserNo(mHisAssistantBarnd);
                },e->{
                    mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_getBindDoctor() {
        disposables.add(mCommonApi.bm_getAssistantBindDoctor()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(mDataResult-> BMCommonApi.bm_flatResponse(mDataResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mListBean->{
                    mView.bm_onBindDoctorInfoBack(mListBean);
                },e->{
                    mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_getUserSigByUserNo(BMHisAssistantBean assistantBean) {
        disposables.add(mCommonApi.bm_getUserSigByUserNo(assistantBean.getAssistantNo())
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(wrapper-> BMCommonApi.bm_flatResponse(wrapper))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s->{
                    mView.bm_getUserSigByUserNoSuccess(s);
                },e->{
                    mView.bm_onError(e);
                }));
    }
}
