/*
 * Runs the network calls for the offline-patient edit screen and hands each result to the attached
 * view on the Android main thread. Every request follows the same chain: an API observable, a 500
 * ms debounce, a switchMap through BMCommonApi.bm_flatResponse, then a subscription that is added
 * to one shared CompositeDisposable. attachView must come before any request, because the success
 * and error lambdas call mView directly. detachView clears the view and cancels every pending
 * subscription. The two "top" loaders do not call the view; they fill public lists that callers
 * read later.
 */
package com.talnozo.doctor.ui.doctor.offline.add;

import android.text.TextUtils;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.DialecticalTopBean;
import com.talnozo.doctor.bean.MedicalUploadImageResultBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMEditOfflinePatientPresenter implements BMEditOfflinePatientContract.Presenter {

    /**
     * Holds every live request so detachView can cancel them together; clear() also leaves the
     * container usable if the presenter is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMEditOfflinePatientContract.View mView;

    /**
     * Filled only by the two load-top methods; callers read these lists directly rather than
     * getting a view callback.
     */
    public final List<DialecticalTopBean> diseasesListTop = new ArrayList<>();
    public final List<DialecticalTopBean> dialecticalListTop = new ArrayList<>();

    private BMCommonApi mCommonApi;

    @Inject
    public BMEditOfflinePatientPresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMEditOfflinePatientContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // Clearing after nulling the view cancels pending callbacks, so none of them runs later
        // against a null mView.
        disposables.clear();
    }

    @Override
    public void bm_lodePhonePatientInfo(String phone) {
        // debounce only lets through an item that is not followed by another within 500 ms, and
        // switchMap drops any earlier inner stream once a newer item arrives; the phone is echoed
        // back so the view knows which query the result answers.
        Disposable subscribe = mCommonApi.bm_lodePhonePatientInfo(phone)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> mView.bm_onPhonePatientInfoSuccess(phone, r.getUserPatientDtoList()), e -> mView.bm_onError(e));
        disposables.add(subscribe);
    }

    @Override
    public void bm_queryConsultationWithPhoneAndName(String phone, String name) {
        Disposable subscribe = mCommonApi.bm_queryConsultationWithPhoneAndName(name, phone)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> mView.bm_onPatientConsultationSuccess(phone, name, r), e -> mView.bm_onError(e));
        disposables.add(subscribe);
    }

    @Override
    public void bm_savePatientInfo(Map<String, Object> map, int requestCode) {
        Disposable subscribe = mCommonApi.bm_savePatientInputInfo(map)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> mView.bm_onSavePatientInfoSuccess(r, requestCode), e -> mView.bm_onError(e));
        disposables.add(subscribe);
    }

    @Override
    public void bm_loadDiseasesWithDoctorTop() {
        Disposable subscribe = mCommonApi.bm_getPrescriptionDebateList()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // The list is cleared only on success, so an error keeps the old contents
                    // because the error handler is empty. A null result leaves it empty, and each
                    // returned name is wrapped in a new bean.
                    diseasesListTop.clear();
                    if (r != null) {
                        for (int i = 0; i < r.size(); i++) {
                            DialecticalTopBean bean = new DialecticalTopBean();
                            bean.setIcdStandardDiseaseName(r.get(i));
                            diseasesListTop.add(bean);
                        }
                    }
                }, e -> {
                });
        disposables.add(subscribe);
    }

    @Override
    public void bm_loadDialecticalWithDoctorTop() {
        Disposable subscribe = mCommonApi.bm_getPrescriptionDialecticalList()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // The returned beans are added as they are; a null result leaves the list
                    // empty.
                    dialecticalListTop.clear();
                    if (r != null) {
                        dialecticalListTop.addAll(r);
                    }
                }, e -> {
                });
        disposables.add(subscribe);
    }

    @Override
    public void bm_uploadImageList(List<MedicalUploadImageResultBean> list, Map<String, Object> inputInfoMap, int requestCode) {
        // The loading dialog is hidden here only on success; on failure the view's bm_onError is
        // called and must handle the dialog itself.
        mView.bm_showLoading();
        Disposable subscribe = mCommonApi.bm_uploadPatientInputInfoImage(list)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // Replace locally picked images with their uploaded results
                    Iterator<MedicalUploadImageResultBean> iterator = list.iterator();
                    // Removes every entry that has a local path and appends the server results,
                    // mutating the caller's list in place. For [remote A, local B, local C] with
                    // result [B', C'], the list becomes [A, B', C'].
                    while (iterator.hasNext()) {
                        MedicalUploadImageResultBean bean = iterator.next();
                        if (!TextUtils.isEmpty(bean.getLocalPath())) {
                            iterator.remove();
                        }
                    }
                    list.addAll(r);

                    mView.bm_onUploadImageListSuccess(list, inputInfoMap, requestCode);
                    mView.bm_hideLoading();
                }, e -> mView.bm_onError(e));
        disposables.add(subscribe);
    }
}
