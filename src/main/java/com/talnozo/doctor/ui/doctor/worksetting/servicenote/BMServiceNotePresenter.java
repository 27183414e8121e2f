/*
 * Builds a request map from the two prices, sends it through BMCommonApi and reports the outcome
 * to the attached view. attachView must come before bm_addDoctorConsultation, which calls mView
 * directly. detachView drops the view and disposes every request still held in the
 * CompositeDisposable.
 */
package com.talnozo.doctor.ui.doctor.worksetting.servicenote;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Opens the doctor's consultation service with the two prices the note screen was given.
 */
public class BMServiceNotePresenter implements BMServiceNoteContract.Presenter {

    private BMServiceNoteContract.View mView;

    /**
     * clear() in detachView disposes the held requests but leaves the container usable if a view
     * is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMCommonApi mCommonApi;

    @Inject
    public BMServiceNotePresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMServiceNoteContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        disposables.clear();
    }

    /**
     * 医生坐诊：POST app/doctorConsultation with videoMoney and phoneMoney.
     */
    @Override
    public void bm_addDoctorConsultation(int videoMoney, int phoneMoney) {
        // Loading is shown before the request; doFinally hides it on success, on error and on
        // dispose.
        mView.bm_showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("videoMoney", videoMoney);
        params.put("phoneMoney", phoneMoney);
        disposables.add(mCommonApi.bm_addDoctorConsultation(params)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                // also runs on dispose in detachView, after mView was cleared
                .doFinally(() -> {
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(result -> mView.bm_onAddDoctorConsultationSuccess(),
                        e -> mView.bm_onError(e)));
    }
}
