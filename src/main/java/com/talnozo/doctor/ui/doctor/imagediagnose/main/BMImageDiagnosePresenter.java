/*
 * Fetches two things for the consultation management screen, the patient counts of the three lists
 * and the doctors bound to the assistant, and passes each result to the attached view on the main
 * thread. Both requests are added to one CompositeDisposable, and detachView clears it. The view
 * must be attached before either request is made, because the result callbacks call mView
 * directly.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.main;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 问诊管理：三个列表的患者个数，以及助理关联的医生
 */
public class BMImageDiagnosePresenter implements BMImageDiagnoseContract.Presenter {

    /**
     * Holds every in-flight request so detachView can dispose them all together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMImageDiagnoseContract.View mView;

    /**
     * 与会话页、各列表请求相同的固定状态参数
     */
    private int state = 1;

    @Inject
    public BMImageDiagnosePresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMImageDiagnoseContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Clearing disposes pending requests before the view reference is dropped, so no callback
        // arrives after detach.
        disposables.clear();
        mView = null;
    }

    /**
     * 获取待接诊 / 咨询中 / 已结束的个数
     */
    @Override
    public void bm_getCountMap() {
        // debounce keeps only the last emission in any 500 ms window, and switchMap drops the
        // unwrapping of an earlier response once a newer one arrives; the success and error paths
        // both end in a view callback.
        disposables.add(mCommonApi.bm_getCountMap(state)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countBean -> mView.bm_setDiagnoseCount(countBean),
                        e -> mView.bm_onError(e)));
    }

    /**
     * 助理关联的医生
     */
    @Override
    public void bm_getBindDoctor() {
        // Same pattern as the count request but with an 800 ms debounce and flatMap, so the
        // unwrapping of one response is not cancelled by a later one; the resulting list goes to
        // bm_onBindDoctorInfoBack.
        disposables.add(mCommonApi.bm_getAssistantBindDoctor()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.bm_onBindDoctorInfoBack(list),
                        e -> mView.bm_onError(e)));
    }
}
