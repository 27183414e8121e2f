/*
 * Loads the prescription dictionaries, fetches a prescription by id and submits prescriptions,
 * templates, records and drug checks through the common API. Each result or error is handed to the
 * attached view on the Android main thread. Every request follows the same chain: the API call, an
 * 800 ms debounce, unwrapping by bm_flatResponse, a switch to the main thread, then a
 * subscription. Each subscription is added to one shared CompositeDisposable. attachView must run
 * before any request, because every callback dereferences the view, and detachView cancels
 * whatever is still pending.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMEditPrescriptionPresenter implements BMEditPrescriptionContract.Presenter {
    private BMEditPrescriptionContract.View mView;
    /**
     * Holds every in-flight request so that detachView can cancel them all together. It is final
     * and reused across attach and detach cycles.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    /**
     * Receives its dependencies by constructor injection; the injector supplies all three from the
     * application component.
     */
    @Inject
    public BMEditPrescriptionPresenter(BMCommonApi BMCommonApi, Bus bus, BMUserStorage BMUserStorage ) {
        this.mCommonApi = BMCommonApi;
        this.mBus = bus;
        this.mUserStorage = BMUserStorage;
    }

    /**
     * Requests the dictionary under the key "prescription_frequency" and passes the unwrapped list
     * to the view's frequency callback.
     */
    @Override
    public void bm_getFrequencyList() {
        // The debounce waits 800 ms of quiet before passing an item on. bm_flatResponse then turns
        // the response wrapper into its payload or an error, so any failure ends in bm_onError.
        disposables.add(mCommonApi.bm_getDictionariesList("prescription_frequency")
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mView.bm_getFrequencyList(bean);
                }, e -> mView.bm_onError(e)));
    }

    /**
     * Runs the same pipeline as the frequency list, for the "prescription_dosage_units"
     * dictionary.
     */
    @Override
    public void bm_getDosageUnits() {
        disposables.add(mCommonApi.bm_getDictionariesList("prescription_dosage_units")
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mView.bm_getDosageUnitsList(bean);
                }, e -> mView.bm_onError(e)));
    }

    /**
     * Runs the same pipeline for the "prescription_administration_route" dictionary.
     */
    @Override
    public void bm_getAdministrationRoute() {
        disposables.add(mCommonApi.bm_getDictionariesList("prescription_administration_route")
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mView.bm_getAdministrationRouteList(bean);
                }, e -> mView.bm_onError(e)));
    }

    /**
     * Issues the same by-id request as bm_getPrescriptionByIdWithQuick, with the same fixed second
     * argument of -1. Only the view callback that receives the result differs.
     */
    @Override
    public void bm_getPrescriptionFromId(Integer id) {
        disposables.add(mCommonApi.bm_getTCMPrescriptionById(id, -1)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseResult -> mView.bm_getPrescriptionFromIdSuccess(responseResult), e -> mView.bm_onError(e)));

    }

    /**
     * The result goes to the quick-detail callback rather than the regular prescription callback.
     */
    @Override
    public void bm_getPrescriptionByIdWithQuick(Integer id) {
        disposables.add(mCommonApi.bm_getTCMPrescriptionById(id, -1)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseResult -> mView.bm_onPrescriptionDetailSuccessWithQuick(responseResult), e -> mView.bm_onError(e)));
    }

    /**
     * Submits the form map and passes the original map back with the server result, so the view
     * can act on what it sent.
     */
    @Override
    public void bm_addPrescription(Map<String, Object> map) {
        disposables.add(mCommonApi.bm_addWesternErmAndPrescription(map)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mView.bm_hideLoading();
                })
                .subscribe(result -> mView.bm_addPrescriptionSuccess(map,result), e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_addPrescriptionTemplate(Map<String, Object> map) {
        disposables.add(mCommonApi.bm_addPrescriptionTemplate(map)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.bm_hideLoading())
                .subscribe(o -> mView.bm_addPrescriptionTemplateSuccess(), e -> mView.bm_onError(e)));
    }
    /**
     * Must be called before any request method, because every callback reads mView.
     */
    @Override
    public void attachView(BMEditPrescriptionContract.View view) {
        this.mView = view;
    }

    /**
     * clear() disposes the pending requests so their callbacks do not run. Unlike dispose(), it
     * leaves the container usable, so attaching again and issuing new requests still works.
     */
    @Override
    public void detachView() {
        this.disposables.clear();
        this.mView = null;
    }

    /**
     * Submits a record map through bm_addEmr. The loading indicator is hidden when the call ends,
     * and the unwrapped result goes to the view.
     */
    @Override
    public void bm_addNewTCMSummary(Map<String, Object> map) {
        disposables.add(mCommonApi.bm_addEmr(map)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.bm_hideLoading())
                .subscribe(objectResponseResult -> {
                    mView.bm_onAddNewTCMSummarySuccess(objectResponseResult);
                }, e -> mView.bm_onError(e)));
    }

    /**
     * Sends the drug map for checking and delivers the resulting list to the view, hiding the
     * loading indicator when the call ends.
     */
    @Override
    public void bm_checkDrugs(Map<String, Object> map) {
        disposables.add(mCommonApi.bm_checkDrugs(map)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.bm_hideLoading())
                .subscribe(list -> {
                    mView.bm_onCheckDrugsSuccess(list);
                }, e -> mView.bm_onError(e)));
    }

}
