/*
 * Runs the screen's three network requests through BMCommonApi and reports the results to the
 * attached view. Each request is an RxJava chain whose subscription goes into one
 * CompositeDisposable, so detachView can cancel every pending request at once. attachView must
 * come before any request, because results and errors are delivered to mView.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.prescription;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMTCMAddPrescriptionPresenter implements BMTCMAddPrescriptionContract.Presenter {
    private BMCommonApi mCommonApi;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMTCMAddPrescriptionContract.View mView;
    private BMUserStorage mUserStorage;

    @Inject
    public BMTCMAddPrescriptionPresenter(BMCommonApi commonApi, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMTCMAddPrescriptionContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // Clearing after dropping the view stops in-flight requests from calling back into a null
        // view, and clear, unlike dispose, still accepts later additions if a view is attached
        // again.
        disposables.clear();
    }


    @Override
    public void bm_addNewPrescription(boolean isNew,Map<String, Object> params) {
        // isNew and params go straight to the API. debounce drops an item that another follows
        // within 500 ms, switchMap replaces the raw result with what bm_flatResponse yields, and
        // observeOn moves the callbacks to the main thread.
        Disposable disposable = mCommonApi.bm_addNewChineseMedicineTemplate(isNew,params)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .switchMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            mView.bm_onAddNewPrescriptionSuccess();
                        }
                        , e -> {
                            // Any failure in the chain, whether from the request or from
                            // bm_flatResponse, reaches the view's generic error handler.
                            mView.bm_onError(e);
                        });
        disposables.add(disposable);
    }

    @Override
    public void bm_getPrescriptionTemplateDetailInfo(int id) {
        Disposable disposable = mCommonApi.bm_getTemplateDetailInfo(id)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .switchMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            // The flattened result must already be the detail bean type the view
                            // callback takes.
                            mView.bm_onTemplateDetailInfoSuccess(result);
                        }
                        , e -> {
                            mView.bm_onError(e);
                        });
        disposables.add(disposable);
    }

    @Override
    public void bm_deleteTemplateById(int id) {
        Disposable disposable = mCommonApi.bm_deleteTemplateById(id)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .switchMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            mView.bm_onDeleteSuccess();
                        }
                        , e -> {
                            mView.bm_onError(e);
                        });
        disposables.add(disposable);
    }
}
