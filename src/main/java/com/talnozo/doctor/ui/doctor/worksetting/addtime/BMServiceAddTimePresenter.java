/*
 * Sends new schedule entries for the add-time screen through BMCommonApi and reports the outcome
 * to the attached view. attachView must come before bm_addDoctorSchedule, because that method
 * calls the view at once without a null check. detachView drops the view and disposes any request
 * still running.
 */
package com.talnozo.doctor.ui.doctor.worksetting.addtime;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMServiceAddTimePresenter  implements BMServiceAddTimeContract.Presenter{

    private BMServiceAddTimeContract.View mView;

    /**
     * Holds each request's subscription so that detachView can dispose all of them together; clear
     * leaves the container usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMCommonApi mCommonApi;


    @Inject
    public BMServiceAddTimePresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMServiceAddTimeContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        disposables.clear();
    }

    @Override
    public void bm_addDoctorSchedule(List<Map<String, Object>> body) {
        mView.bm_bm_showLoading();
        // An item passes on only after 800 ms with no newer item, or when the source completes;
        // results are then delivered on the main thread for the view callbacks.
        disposables.add(mCommonApi.bm_addDoctorSchedule(body)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                // also runs on dispose in detachView, after mView was cleared
                .doFinally(() -> {
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(s -> mView.bm_addDoctorScheduleSuccess()
                        , e -> mView.bm_onError(e))
        );
    }
}
