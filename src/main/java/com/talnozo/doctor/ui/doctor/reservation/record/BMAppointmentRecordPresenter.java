/*
 * Fetches the institution list and hands the result or the error to the attached view on the main
 * thread. attachView must be called before the load. detachView drops the view and cancels any
 * request still held in the CompositeDisposable.
 */
package com.talnozo.doctor.ui.doctor.reservation.record;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMAppointmentRecordPresenter implements BMAppointmentRecordContract.Presenter {

    /**
     * 变量请求们
     */
    private BMCommonApi mCommonApi;

    private BMAppointmentRecordContract.View mView;


    /**
     * detachView calls clear rather than dispose, so this container stays usable if a view is
     * attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Inject
    public BMAppointmentRecordPresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMAppointmentRecordContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    /*-----  拿到机构列表  -------------------------------------------------------*/

    @Override
    public void bm_loadDoctorConsultationMechanismByDoctorId() {
        // debounce passes on an item only if no other item follows within 800 ms. flatMap then
        // sends each response through bm_flatResponse, and the resulting stream is what reaches
        // the view.
        Disposable disposable = mCommonApi
                .bm_getDoctorConsultationMechanismByDoctorId()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mView.bm_OnDoctorMechanismSuccess(bean);
                }, error -> {
                    mView.bm_onError(error);
                });
        disposables.add(disposable);
    }

}
