/*
 * Runs the face-verification network calls for the H5 first page and hands each result to the
 * attached view on the main thread. Every subscription goes into one CompositeDisposable, so
 * attachView must come before any call, and detachView cancels pending requests and the polling
 * task together. bm_task polls the face result on a fixed interval and replaces any earlier poll.
 * bm_getDoctorInfo writes the refreshed doctor record and approval state into BMUserStorage before
 * it notifies the view.
 */
package com.talnozo.doctor.ui.doctor.verified.h5;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.ca.BMCAPhoneBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 刷脸认证页：查询刷脸结果（单次或定时轮询），认证通过后刷新医生信息。
 */
public class BMH5FirstPresenter implements BMH5FirstContract.Presenter {

    /** 轮询刷脸结果的间隔（秒） */
    private static final long TASK_PERIOD_SECONDS = 3;

    /**
     * Holds every request and the poll. clear() disposes all of them at once but leaves the
     * container usable, so the presenter can be attached again and issue new calls.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;
    private BMH5FirstContract.View mView;
    /** 正在进行的轮询，重复调用 bm_task 时先停掉上一次 */
    private Disposable mTaskDisposable;

    @Inject
    public BMH5FirstPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        mCommonApi = commonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMH5FirstContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // 先取消请求和轮询，回调不会再用到置空后的 mView
        disposables.clear();
        mView = null;
    }

    @Override
    public void bm_getDoctorInfo() {
        // Each single call follows the same pipeline: bm_flatResponse unwraps the server response,
        // results switch to the main thread, and doFinally hides the loading dialog whether the
        // call succeeds or fails.
        disposables.add(mCommonApi.bm_getDoctorInfo()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.bm_hideLoading())
                .subscribe(doctorInfo -> {
                    // 先更新缓存再通知界面，界面读到的是新的认证状态
                    mUserStorage.setDoctorInfo(doctorInfo);
                    mUserStorage.setApprovalState(doctorInfo.getApprovalState());
                    mView.bm_getDoctorInfoSuccess(doctorInfo);
                }, throwable -> mView.bm_onError(throwable)));
    }

    @Override
    public void bm_queryFaceOauthResult() {
        disposables.add(mCommonApi.bm_queryFaceOauthResult()
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.bm_hideLoading())
                .subscribe(bean -> mView.bm_queryFaceOauthResultSuccess(bean),
                        throwable -> mView.bm_onError(throwable)));
    }

    @Override
    public void bm_queryFaceOauthReceiveResult(String code) {
        // Same pipeline as bm_queryFaceOauthResult, but the query carries the given code. Success
        // reaches the same view callback, so the view cannot tell the two queries apart.
        disposables.add(mCommonApi.bm_queryFaceOauthReceiveResult(code)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.bm_hideLoading())
                .subscribe(bean -> mView.bm_queryFaceOauthResultSuccess(bean),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 每 TASK_PERIOD_SECONDS 秒查询一次刷脸结果并交给界面，结果为通过或未通过时停止；
     * 查询出错时也停止（界面上可手动再查）。
     */
    @Override
    public void bm_task() {
        // remove() on a CompositeDisposable also disposes the removed item. The earlier poll
        // therefore stops before the new one starts; without this, two polls would both report
        // results to the view.
        if (mTaskDisposable != null) {
            disposables.remove(mTaskDisposable);
        }
        // The first tick fires after 3 s and then every 3 s (3, 6, 9 …). concatMap waits for each
        // query to finish before it issues the next, so slow responses never overlap. takeUntil
        // still passes the success or fail bean on to the view before it completes; any other
        // status keeps polling.
        mTaskDisposable = Observable.interval(TASK_PERIOD_SECONDS, TASK_PERIOD_SECONDS, TimeUnit.SECONDS)
                .concatMap(tick -> mCommonApi.bm_queryFaceOauthResult())
                .flatMap(BMCommonApi::bm_flatResponse)
                .takeUntil(bean -> BMCAPhoneBean.STATUS_SUCCESS.equals(bean.getStatus())
                        || BMCAPhoneBean.STATUS_FAIL.equals(bean.getStatus()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> mView.bm_queryFaceOauthResultSuccess(bean),
                        throwable -> mView.bm_onError(throwable));
        disposables.add(mTaskDisposable);
    }
}
