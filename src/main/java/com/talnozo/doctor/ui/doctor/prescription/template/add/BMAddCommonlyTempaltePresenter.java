/*
 * Loads the three prescription dictionaries a western-drug template form needs, and sends the
 * finished template to the server as a new or an edited one. Each dictionary call runs on its own,
 * unwraps the reply through BMCommonApi.bm_flatResponse and hands the list to the matching view
 * method on the main thread. Any failure goes to bm_onError. Both save calls share one path that
 * shows a loading dialog, checks the reply code and hides the dialog however the request ends. All
 * work is tracked in one CompositeDisposable, so attachView must come before the calls for results
 * to reach a view, and detachView drops the view and cancels whatever is still pending.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.add;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 新建/修改西药处方模板：读取用药频次、用法、剂量单位三个字典（GET system/type/{dictType}），
 * 新建（POST app/prescriptionTemplate）或修改（PUT app/prescriptionTemplate）模板。
 */
public class BMAddCommonlyTempaltePresenter implements BMAddCommonlyTempalteContract.Presenter {

    /**
     * Holds every running request so detachView can cancel them together; clear() leaves it
     * usable, so the presenter can be attached and used again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null whenever no view is attached, which is why every callback checks it first.
     */
    private BMAddCommonlyTempalteContract.View mView;
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    @Inject
    public BMAddCommonlyTempaltePresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void bm_getFrequencyList() {
        // The three dictionary loaders differ only in the dictType key and the view method they
        // feed. The calls are independent, so the view may receive the lists in any order.
        disposables.add(mCommonApi.bm_getDictionariesList("prescription_frequency")
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView != null) mView.bm_getFrequencyList(bean);
                }, e -> {
                    if (mView != null) mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_getAdministrationRoute() {
        disposables.add(mCommonApi.bm_getDictionariesList("prescription_administration_route")
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView != null) mView.bm_getAdministrationRouteList(bean);
                }, e -> {
                    if (mView != null) mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_getDosageUnits() {
        disposables.add(mCommonApi.bm_getDictionariesList("prescription_dosage_units")
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView != null) mView.bm_getDosageUnitsList(bean);
                }, e -> {
                    if (mView != null) mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_addPrescriptionTemplate(Map<String, Object> params) {
        save(mCommonApi.bm_addPrescriptionTemplate(params));
    }

    @Override
    public void bm_changePrescriptionTemplate(Map<String, Object> params) {
        save(mCommonApi.bm_changePrescriptionTemplate(params));
    }

    /**
     * Saving a new and an existing template both end in bm_addPrescriptionTemplateSuccess. The
     * reply may carry no data, so only its code is checked.
     */
    private void save(Observable<BMHttpResult<Integer>> request) {
        if (mView != null) mView.bm_showLoading();
        disposables.add(request
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, error and cancellation alike; after detachView the null
                    // check skips it.
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(result -> {
                    if (mView == null) return;
                    if (result != null && result.isSuccess()) {
                        mView.bm_addPrescriptionTemplateSuccess();
                    } else {
                        // A null reply becomes code -1 with the 服务器无响应 message, while a failing
                        // reply keeps the server's code and msg, so the view handles both like any
                        // other error.
                        mView.bm_onError(new BMCommonApi.BMAPIException(result == null ? -1 : result.getCode(),
                                result == null ? "服务器无响应" : result.getMsg()));
                    }
                }, e -> {
                    if (mView != null) mView.bm_onError(e);
                }));
    }

    @Override
    public void attachView(BMAddCommonlyTempalteContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }
}
