/*
 * Sends welcome-message changes to the backend through BMCommonApi and reports results to the
 * attached view. Each update builds a parameter map keyed by doctorId. On success it calls
 * bm_getDoctorWelcomeSettingInfo, so the view receives the stored settings, and failures go to the
 * view's bm_onError. Every subscription is added to one CompositeDisposable, which detachView
 * clears after dropping the view reference. attachView must run before any request, since the
 * callbacks call mView.
 */
package com.talnozo.doctor.ui.doctor.setting.welcome;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMDoctorWelcomeSetInfoBean;
import com.talnozo.doctor.library.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMWelcomeSettingPresenter implements BMWelcomeSettingContract.Presenter {

    /**
     * Holds all in-flight requests so detachView can dispose them together; clear, unlike dispose,
     * leaves the container usable for later additions.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMWelcomeSettingContract.View mView;
    private BMCommonApi mCommonApi;

    @Inject
    public BMWelcomeSettingPresenter(BMCommonApi mCommonApi) {
        this.mCommonApi = mCommonApi;
    }

    @Override
    public void attachView(BMWelcomeSettingContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_updateWelcomeMessage(Integer doctorId, String welcomeMsg) {
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("welcomeMsg", welcomeMsg);
        // debounce holds each emission for 800 ms and drops it if the same observable emits again
        // within that time. Each surviving item then passes through bm_flatResponse, and results
        // are delivered on the main thread.
        disposables.add(mCommonApi.bm_updateWelcomeMessage(params)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object data) throws Exception {
                                   // Only a text update shows a toast; a switch change refreshes
                                   // silently.
                                   ToastUtil.showToast("欢迎语修改成功");
                                   bm_getDoctorWelcomeSettingInfo(doctorId);
                               }
                           }, throwable -> {
                               mView.bm_onError(throwable);
                           }
                ));
    }

    @Override
    public void bm_updateAutoMessageControl(Integer doctorId, boolean isOpen) {
        Map<String, Object> params = new HashMap<>();
        params.put("doctorId", doctorId);
        // The switch state is sent as 1 for on and 0 for off, the same encoding the activity reads
        // back from getOpeanWelMsg.
        params.put("opeanWelMsg", isOpen ? 1 : 0);
        disposables.add(mCommonApi.bm_updateAutoControl(params)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object data) throws Exception {
                                   // Refetching after the change lets the view show the server's
                                   // stored state rather than the local switch position.
                                   bm_getDoctorWelcomeSettingInfo(doctorId);
                               }
                           }, throwable -> {
                               mView.bm_onError(throwable);
                           }
                ));
    }

    @Override
    public void bm_getDoctorWelcomeSettingInfo(Integer doctorId) {
        // The doctor id is passed directly here, not in a parameter map as the two updates do.
        disposables.add(mCommonApi.bm_getDoctorWelcomeSetInfo(doctorId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMDoctorWelcomeSetInfoBean>() {
                               @Override
                               public void accept(BMDoctorWelcomeSetInfoBean data) throws Exception {
                                   mView.bm_onDoctorWelcomeInfoSuccess(data);
                               }
                           }, throwable -> {
                               mView.bm_onError(throwable);
                           }
                ));
    }
}
