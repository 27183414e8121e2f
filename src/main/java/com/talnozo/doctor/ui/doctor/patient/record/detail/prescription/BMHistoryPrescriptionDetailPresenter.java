/*
 * Presenter for a prescription-detail screen that sends each request through BMCommonApi and hands
 * the unwrapped result to the attached view. Every request uses the same chain. The API observable
 * is debounced, then passed through BMCommonApi.bm_flatResponse to turn a BMHttpResult into its
 * payload or an error, then moved to the Android main thread. It is then subscribed with a success
 * callback and an error callback that both call mView. Each subscription is added to the shared
 * CompositeDisposable, so attachView must come before any request and detachView clears pending
 * work before dropping the view.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.prescription;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.QuickSquareSuccessBean;
import com.talnozo.doctor.bean.prescription.BMPrescriptionDetailBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMHistoryPrescriptionDetailPresenter implements BMHistoryPrescriptionDetailContract.Presenter {

    //管理observables的一次性批量释放
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private Bus mBus;
    /**
     * Set by attachView and nulled by detachView; the subscribe callbacks read it when they run on
     * the main thread.
     */
    private BMHistoryPrescriptionDetailContract.View mView;
    private BMUserStorage mUserStorage;


    @Inject
    public BMHistoryPrescriptionDetailPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMHistoryPrescriptionDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Clearing comes before nulling the view, so disposed subscriptions deliver no further
        // callbacks to mView. clear, unlike dispose, leaves the composite usable for a later
        // attach.
        disposables.clear();
        this.mView = null;
    }

    /**
     * 获取处方详情（通过id）
     */
    @Override
    public void bm_getPrescriptionDetailsById(int consultationId, int prescriptionId) {
        // debounce holds each emission until 800 ms pass with no newer one. flatMap then swaps the
        // BMHttpResult for whatever bm_flatResponse emits, and any error from the call or from
        // unwrapping goes to bm_onError.
        disposables.add(
                mCommonApi.bm_getTCMPrescriptionById(consultationId, prescriptionId)
                        .debounce(800, TimeUnit.MILLISECONDS)
                        .flatMap((BMHttpResult<BMPrescriptionDetailBean> result) -> BMCommonApi.bm_flatResponse(result))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((BMPrescriptionDetailBean bean) -> mView.bm_onPrescriptionDetailsSuccess(bean),
                                (Throwable e) -> mView.bm_onError(e))

        );
    }


    /**
     * 快速开方
     */
    @Override
    public void bm_quickSquare(Map<String, Object> commentData) {
        // Both the success path and the error path call bm_hideLoading before reporting, so a
        // loading indicator shown by the caller closes however the request ends. switchMap drops
        // an earlier unwrapping stream if a newer result arrives.
        disposables.add(
                mCommonApi.bm_quickSquare(commentData)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .switchMap((BMHttpResult<QuickSquareSuccessBean> result) -> BMCommonApi.bm_flatResponse(result))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((QuickSquareSuccessBean bean) -> {
                                    mView.bm_hideLoading();
                                    mView.bm_onQuickSquare(bean);
                                },
                                (Throwable t) -> {
                                    mView.bm_hideLoading();
                                    mView.bm_onError(t);
                                })
        );
    }

    @Override
    public void bm_checkPrescriptionRelationship(Integer prescriptionId) {
        // The Boolean payload goes straight to bm_onPrescriptionRelationship; errors from the
        // stream or from bm_flatResponse go to bm_onError.
        disposables.add(
                mCommonApi.bm_relatedByVendorId(prescriptionId)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .switchMap((BMHttpResult<Boolean> result) -> BMCommonApi.bm_flatResponse(result))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Boolean b) -> mView.bm_onPrescriptionRelationship(b),
                                (Throwable t) -> mView.bm_onError(t))
        );
    }

    @Override
    public void bm_getLatestPrescriptionInfo(Integer fromType, Integer medicalClinicId) {
       // fromType and medicalClinicId are forwarded unchanged; the unwrapped bean goes to
       // bm_onLatestPrescriptionInfoSuccess.
       disposables.add(
                               mCommonApi.bm_getLatestPrescriptionInfo(fromType, medicalClinicId)
                               .debounce(500, TimeUnit.MILLISECONDS)
                               .switchMap((BMHttpResult<BMPrescriptionDetailBean> result) -> BMCommonApi.bm_flatResponse(result))
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe((BMPrescriptionDetailBean b) -> mView.bm_onLatestPrescriptionInfoSuccess(b),
                                               (Throwable t) -> mView.bm_onError(t))
               );
    }

    @Override
    public void bm_getPharmacyList() {
        // The literal -1 is the only argument passed to the API. The method reference to
        // bm_flatResponse unwraps the result the same way the typed lambdas above do.
        disposables.add(mCommonApi.bm_getPharmacyByProcessMethod(-1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listData -> mView.bm_getPharmacySuccess(listData),
                        (Throwable t) -> mView.bm_onError(t))
        );
    }
}
