/*
 * Drives the Chinese-medicine prescription screen through BMCommonApi. It loads pharmacies,
 * process methods, vendor process prices, multiples, a doctor setting and a location check,
 * submits a prescription, and fetches prescriptions by id, passing each result or error to the
 * attached view. Every request takes the same path: the API stream is debounced, unwrapped by
 * BMCommonApi.bm_flatResponse, moved to the Android main thread, and its subscription is kept in
 * one CompositeDisposable. attachView must come before any request, because every callback calls
 * mView directly. detachView nulls the view and disposes every pending subscription, so later
 * callbacks do not run.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options;

import com.talnozo.doctor.MyApplication;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 功能：中药处方Presenter
 */
public class BMTCMPrescribePresenter implements BMTCMPrescribeContract.Presenter {
    /**
     * Null until attachView and again after detachView. Every success and error callback
     * dereferences it without a check.
     */
    private BMTCMPrescribeContract.View mView;
    /**
     * clear() in detachView disposes the held subscriptions but keeps the container usable, so the
     * presenter can be attached again and issue new requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;
    /**
     * Shared only by bm_getPharmacyList and bm_addPrescription. It is set before subscribing and
     * reset in both callbacks, so while either request is pending, a call to either method returns
     * without doing anything.
     */
    private boolean isLoading = false;

    @Inject
    public BMTCMPrescribePresenter(BMCommonApi mCommonApi, BMUserStorage mUserStorage) {
        this.mCommonApi = mCommonApi;
        this.mUserStorage = mUserStorage;
    }

    @Override
    public void attachView(BMTCMPrescribeContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        disposables.clear();
    }

    @Override
    public void bm_getPharmacyList() {

        // A repeated call during a pending load is dropped silently: the view gets no callback for
        // it.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // With switchMap, a new debounced emission drops the previous unwrapped stream, so only
        // the latest response reaches the view.
        disposables.add(mCommonApi.bm_getPharmacyByProcessMethod(-1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            // The flag is reset before the view is notified, so
                            // bm_getPharmacySuccess may start another load at once.
                            isLoading = false;
                            mView.bm_getPharmacySuccess(data);
                        },
                        e -> {
                            isLoading = false;
                            mView.bm_onError(e);
                        }));

    }

    @Override
    public void bm_addPrescription(boolean isPurchased, Map<String, Object> map) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The loading indicator is shown before the request and hidden in both the success and
        // error callbacks.
        mView.bm_showLoading();
        // Both values of isPurchased send the same bm_addEmrPrescription request with the same map
        // and handle the outcome the same way.
        if (isPurchased) {
            disposables.add(mCommonApi.bm_addEmrPrescription(map)
                    .debounce(800, TimeUnit.MILLISECONDS)
                    .flatMap(BMCommonApi::bm_flatResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                                // The submitted map is passed back together with the response. The
                                // view is notified before isLoading is reset, so a
                                // bm_addPrescription call made inside this callback returns early.
                                mView.bm_addPrescriptionSuccess(map, data);
                                isLoading = false;
                                mView.bm_hideLoading();
                            },
                            e -> {
                                mView.bm_onError(e);
                                isLoading = false;
                                mView.bm_hideLoading();
                            }));
        } else {
            disposables.add(mCommonApi.bm_addEmrPrescription(map)
                    .debounce(800, TimeUnit.MILLISECONDS)
                    .flatMap(BMCommonApi::bm_flatResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                                mView.bm_addPrescriptionSuccess(map, data);
                                isLoading = false;
                                mView.bm_hideLoading();
                            },
                            e -> {
                                mView.bm_onError(e);
                                isLoading = false;
                                mView.bm_hideLoading();
                            }));
        }
    }

    @Override
    public void bm_getTCMPrescriptionById(int prescriptionId) {
        // There is no isLoading guard here, so repeated calls run side by side and each one
        // delivers its own result to the view.
        disposables.add(mCommonApi.bm_getTCMPrescriptionById(prescriptionId, -1)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            mView.bm_onTCMDetailSuccess(data);
                        },
                        e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_getPrescriptionFromId(int prescriptionId) {
        // This call has no guard either. Each result goes to bm_getPrescriptionFromIdSuccess,
        // separate from the detail callback above.
        disposables.add(mCommonApi.bm_getTCM_SignPrescriptionById(prescriptionId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            mView.bm_getPrescriptionFromIdSuccess(data);
                        },
                        e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_getProcessMethod() {
        disposables.add(mCommonApi.bm_getProcessMethod()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> mView.bm_onProcessMethodSuccess(data),
                        e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_getVendorProcessPrice(int vendorId) {
        disposables.add(mCommonApi.bm_getVendorProcessPrice(vendorId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> mView.bm_onVendorProcessPriceSuccess(data),
                        e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_getDoctorCmfSetState() {
        disposables.add(mCommonApi.getDoctorCmfSetState()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> mView.bm_onDoctorCmfStateSuccess("1".equals(data)),
                        e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_loadVendorIdUseConfig(int methodId) {
        // methodId is passed through unchanged. The resulting list goes to
        // bm_onPharmacyMethodListSuccess, not to the pharmacy-list callback.
        disposables.add(mCommonApi.bm_getPharmacyByProcessMethodList(methodId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> mView.bm_onPharmacyMethodListSuccess(data),
                        e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_checkGetInfo() {
        // When no location is known, nothing is sent and the view gets neither a success nor an
        // error callback.
        if (MyApplication.mCurrentLocation != null) {
            double latitude = MyApplication.mCurrentLocation.latitude;
            double longitude = MyApplication.mCurrentLocation.longitude;
            disposables.add(mCommonApi.bm_checkGetInfo(latitude, longitude)
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .switchMap(BMCommonApi::bm_flatResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> mView.bm_onCheckInfoSuccess(data),
                            e -> mView.bm_onError(e)));
        }
    }

    @Override
    public void bm_getMultiples() {
        disposables.add(mCommonApi.bm_getMultiples()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> mView.bm_getMultiplesSuccess(data),
                        e -> mView.bm_onError(e)));
    }
}
