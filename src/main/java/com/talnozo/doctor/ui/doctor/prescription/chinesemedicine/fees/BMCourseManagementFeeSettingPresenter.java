/*
 * Runs the two fee-state requests through BMCommonApi and delivers their results to the attached
 * view on the main thread. Every subscription is added to one CompositeDisposable, which
 * detachView clears. Each callback checks mView for null first, so a result that arrives after
 * detach does nothing.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.fees;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * 疗程管理费的状态以字符串传递："1" 为开启，"0" 为关闭。
 */
public class BMCourseManagementFeeSettingPresenter implements BMCourseManagementFeeSettingContract.Presenter {

    private static final String STATE_OPEN = "1";
    private static final String STATE_CLOSE = "0";

    /**
     * clear() disposes the subscriptions it holds but keeps the container usable, so later
     * requests can still be added after a detach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCourseManagementFeeSettingContract.View mView;
    private final BMCommonApi mCommonApi;
    private final BMUserStorage mUserStorage;

    @Inject
    public BMCourseManagementFeeSettingPresenter(BMCommonApi commonApi, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMCourseManagementFeeSettingContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Pending requests are dropped so no callback reaches a destroyed screen.
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_loadCmfState() {
        // Not null-checked, unlike the callbacks, so calling this before attachView or after
        // detachView throws.
        mView.bm_showLoading();
        // Only the exact string "1" counts as open; "0", any other value and null all read as
        // closed.
        disposables.add(mCommonApi.getDoctorCmfSetState()
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    if (mView != null) {
                        mView.bm_hideLoading();
                        mView.bm_onCmfStateSuccess(STATE_OPEN.equals(state));
                    }
                }, e -> {
                    if (mView != null) {
                        mView.bm_hideLoading();
                        mView.bm_onError(e);
                    }
                }));
    }

    @Override
    public void bm_setCmfState(boolean isOpen) {
        mView.bm_showLoading();
        // Success only depends on the result code; the returned data is not read.
        disposables.add(mCommonApi.setDoctorCmfSetState(isOpen ? STATE_OPEN : STATE_CLOSE)
                .switchMap(BMCommonApi::bm_flatNullResponse)
                .ignoreElements()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (mView != null) {
                        mView.bm_hideLoading();
                        // isOpen is the requested state captured from the argument, not a value
                        // read back from the server.
                        mView.bm_onSetCmfStateSuccess(isOpen);
                    }
                }, e -> {
                    if (mView != null) {
                        mView.bm_hideLoading();
                        mView.bm_onSetCmfStateFail(isOpen, e);
                    }
                }));
    }
}
