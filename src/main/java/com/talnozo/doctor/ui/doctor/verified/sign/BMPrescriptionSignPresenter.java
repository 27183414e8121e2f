/*
 * Implements the signing-screen presenter by turning each request into an RxJava chain on
 * BMCommonApi. The response passes through debounce and bm_flatResponse, is observed on the
 * Android main thread, and the outcome goes to the attached view or to bm_onError. Every
 * subscription is kept in one CompositeDisposable, so attachView must come before any request, and
 * detachView cancels all pending work. The doctor-info calls also write the profile and its
 * approval state into BMUserStorage.
 */
package com.talnozo.doctor.ui.doctor.verified.sign;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMPrescriptionSignPresenter implements BMPrescriptionSignContract.Presenter {

    /**
     * Collects every active request. clear() disposes them but leaves the container usable for
     * later requests after a new attachView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMPrescriptionSignContract.View mView;
    private BMUserStorage mUserStorage;
    private Bus mBus;

    @Inject
    public BMPrescriptionSignPresenter(
                                       BMCommonApi commonApi,

                                       Bus bus, BMUserStorage bmUserStorage) {

        mCommonApi = commonApi;

        mBus = bus;
        mUserStorage = bmUserStorage;
    }

    @Override
    public void attachView(BMPrescriptionSignContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // disposing runs doFinally callbacks, which still need the view
        disposables.clear();
        mView = null;
    }

    /**
     * 获取 处方原信息
     */
    @Override
    public void bm_getPrescriptionFromId(int id) {
        // Delivers the prescription detail to the view. This chain has no doFinally, so it never
        // calls bm_hideLoading. debounce holds each response until 800 ms pass without a newer
        // one, and a source that completes first releases the response at once.
        disposables.add(mCommonApi.bm_getTCM_SignPrescriptionById(id).debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detail -> {
                    mView.bm_getPrescriptionFromIdSuccess(detail);
                }, throwable -> {
                    mView.bm_onError(throwable);
                }));
    }

    /**
     * 上传到ca 签名服务器
     */
    @Override
    public void bm_caImgUpload(String id) {
        // doFinally runs after success, error or disposal, so bm_hideLoading is called in each
        // case, including when detachView clears the chain.
        disposables.add(mCommonApi.bm_caImgUpload(id).debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.bm_hideLoading())
                .subscribe(detail -> {
                    mView.bm_caImgUploadSuccess(detail);
                }, throwable -> {
                    mView.bm_onError(throwable);
                }));
    }

    /**
     * 最新医院PDF
     */
    @Override
    public void bm_caSignPDFNoneOld(Map<String, Object> mapId) {
        // Same shape as bm_caImgUpload, but it sends the map through bm_caSignPDFNoneOld. Its
        // result goes to bm_caSignPDFNoneSuccess, the same callback bm_caSignPDFNone uses, so the
        // view cannot tell which flow answered.
        disposables.add(mCommonApi.bm_caSignPDFNoneOld(mapId).debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.bm_hideLoading())
                .subscribe(detail -> {
                    mView.bm_caSignPDFNoneSuccess(detail);
                }, throwable -> {
                    mView.bm_onError(throwable);
                }));
    }

    /**
     * 最新医院流程 查数据
     */
    @Override
    public void bm_caSignPDFNone (Map<String, Object> mapId) {
        // Sends the map through bm_caSignPDFNone and reports the result string to
        // bm_caSignPDFNoneSuccess, hiding loading in doFinally as above.
        disposables.add(mCommonApi.bm_caSignPDFNone(mapId).debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.bm_hideLoading())
                .subscribe(detail -> {
                    mView.bm_caSignPDFNoneSuccess(detail);
                }, throwable -> {
                    mView.bm_onError(throwable);
                }));
    }
    /**
     * Stores the doctor profile before notifying the view, so bm_setDoctorInfoSuccess can read the
     * fresh values from BMUserStorage. On error nothing is stored.
     */
    @Override
    public void bm_getDoctorInfo() {
        disposables.add(mCommonApi.bm_getDoctorInfo().debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(doctorInfo -> {
                    // 保存医生数据
                    mUserStorage.setDoctorInfo(doctorInfo);
                    // 保存记录审核状态
                    mUserStorage.setApprovalState(doctorInfo.getApprovalState());
                    // notice UI
                    mView.bm_setDoctorInfoSuccess();
                }, throwable -> {
                    mView.bm_onError(throwable);
                }));
    }

    /**
     * Performs the same storage writes as the no-argument version but leaves the view uninformed
     * on success; only errors reach it.
     */
    @Override
    public void bm_getDoctorInfo(boolean b) {
        disposables.add(mCommonApi.bm_getDoctorInfo().debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(doctorInfo -> {
                    // 保存医生数据
                    mUserStorage.setDoctorInfo(doctorInfo);
                    // 保存记录审核状态
                    mUserStorage.setApprovalState(doctorInfo.getApprovalState());
                }, throwable -> {
                    mView.bm_onError(throwable);
                }));
    }


}
