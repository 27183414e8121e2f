/*
 * Runs the free-clinic screen's three server calls through BMCommonApi and hands the results to
 * the attached view. Each call is debounced, unwrapped with bm_flatResponse, moved to the Android
 * main thread and kept in one CompositeDisposable. attachView must be called before any load, and
 * detachView drops the view and cancels every pending call.
 */
package com.talnozo.doctor.ui.doctor.setting.clinic;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMFreeClinicSettingPresenter implements BMFreeClinicSettingContract.Presenter {

    private BMFreeClinicSettingContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;

    @Inject
    public BMFreeClinicSettingPresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMFreeClinicSettingContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear, unlike dispose, leaves the container usable, so the presenter can be attached
        // again and load after detaching.
        disposables.clear();
    }

    @Override
    public void bm_loadDateWeekTime() {
        disposables.add(mCommonApi.bm_loadDateWeekTime()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> mView.bm_onDateWeekTimeSuccess(bean),
                        e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_loadDoctorFreeClinicInfo() {
        disposables.add(mCommonApi.bm_loadFreeClinicInfoByDoctorId()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> mView.bm_onDoctorFreeClinicInfoSuccess(bean),
                        // The backend's answer without a clinic means none yet; a failed request
                        // says nothing of the clinic and is shown as an error.
                        e -> {
                            if (e instanceof BMCommonApi.BMAPIException) {
                                // A null bean tells the view to show the empty form.
                                mView.bm_onDoctorFreeClinicInfoSuccess(null);
                            } else {
                                mView.bm_onError(e);
                            }
                        }));
    }

    @Override
    public void bm_addOrUpdateFreeClinic(Map<String, Object> params) {
        disposables.add(mCommonApi.bm_addOrUpdateFreeClinic(params)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> mView.bm_onAddOrUpdateSuccess(),
                        e -> mView.bm_onError(e)));
    }
}
