/*
 * Presenter for the consultation session list. bm_onRefresh and bm_onLoadMore set the shared page
 * counter and call bm_loadData, which also refreshes the session counts and reports a page through
 * bm_onRefreshCompleted and bm_onLoadCompleted; bm_getDoctorInfo stores the doctor record and then
 * chains into bm_getUserSigByUserNo. Every result is delivered on the main thread through mView,
 * and every request is added to disposables, which detachView clears along with the view, so
 * attachView must be called before any request.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.session;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 会话列表
 **/

public class BMFragmentSessionPresenter implements BMFragmentSessionContract.Presenter {
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;
    private BMFragmentSessionContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Page of the list to request next, starting at 1; only refresh, load-more and a failed
     * load-more change it.
     */
    private int page = 1;

    @Inject
    public BMFragmentSessionPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        mCommonApi = commonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMFragmentSessionContract.View view) {
        mView = view;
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
    public void bm_loadData() {
        // Without a stored doctor record no request is made: the view gets a null bean, flagged as
        // first page only when page is 1, and page is left as it was.
        if (mUserStorage.getDoctorInfo() == null) {
            mView.bm_onRefreshCompleted(null, page == 1);
            return;
        }
        bm_getDoctorSessionCount();
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getMyNewList(requestPage, -1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The page is captured when the request is made, so a later refresh or
                    // load-more that changes page does not affect this result.
                    mView.bm_onRefreshCompleted(bean, requestPage == 1 ? true : false);
                    // hasMore compares the requested page with the response's total page count,
                    // e.g. page 2 of 5 gives true and page 5 of 5 gives false.
                    mView.bm_onLoadCompleted(requestPage < bean.getTotalPage());
                }, e -> {
                    // Only a failed load-more steps page back, and only if no refresh or further
                    // load-more has moved page since; e.g. page 3 fails while page is still 3, so
                    // page becomes 2 and the next load-more asks for 3 again.
                    if (requestPage > 1 && page == requestPage) {
                        page--;
                    }
                    mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_onLoadMore() {
        // The page advances before the request and is stepped back if the request fails, so a
        // retry requests the same page again.
        page++;
        bm_loadData();
    }

    @Override
    public void bm_getDoctorInfo() {
        disposables.add(mCommonApi.bm_getDoctorInfo()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bmHisDoctorBean -> {
                    // The record and approval state are saved before the signature request starts,
                    // so storage is updated even if that second request fails.
                    mUserStorage.setDoctorInfo(bmHisDoctorBean);
                    mUserStorage.setApprovalState(bmHisDoctorBean.getApprovalState());
                    bm_getUserSigByUserNo(bmHisDoctorBean.getDoctorNo(), bmHisDoctorBean);
                }, e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_getUserSigByUserNo(String userNo, BMHisDoctorBean bean) {

        disposables.add(mCommonApi.bm_getUserSigByUserNo(userNo)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mView.bm_getUserSigByUserNoSuccess(s), e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_getConsultationInfoJpush(int consultationId) {
        disposables.add(mCommonApi.bm_getConsultationInfo(consultationId, -1)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rowsBean -> mView.bm_getConsultationInfoJpushSuccess(rowsBean, consultationId),
                        e -> mView.bm_onError(e)));

    }

    @Override
    public void bm_getDoctorSessionCount() {
        disposables.add(mCommonApi.bm_getCountMap(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bmDiagnoseCountBean -> mView.bm_setDiagnoseCount(bmDiagnoseCountBean),
                        e -> mView.bm_onError(e)));
    }

}
