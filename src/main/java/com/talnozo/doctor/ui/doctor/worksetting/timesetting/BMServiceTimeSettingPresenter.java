/*
 * Presenter that runs the screen's four schedule requests through BMCommonApi and reports each
 * result to the attached view. Every request goes through the same chain. The response is
 * debounced at 800 ms, then unwrapped by bm_flatResponse into its payload, then delivered on the
 * Android main thread to one success method or to bm_onError. Each subscription is added to a
 * shared CompositeDisposable. attachView must come before any request, because the callbacks call
 * mView without a null check. detachView clears the subscriptions, so their callbacks cannot reach
 * the view afterwards.
 */
package com.talnozo.doctor.ui.doctor.worksetting.timesetting;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMDoctorWeekScheduleBean;
import com.talnozo.doctor.bean.BMHttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMServiceTimeSettingPresenter implements BMServiceTimeSettingContract.Presenter {

    /**
     * Set by attachView and reset to null by detachView; it is read only inside subscription
     * callbacks.
     */
    private BMServiceTimeSettingContract.View mView;
    /**
     * Holds every in-flight request so detachView can cancel them all together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;

    @Inject
    public BMServiceTimeSettingPresenter(BMCommonApi commonApi) {
        mCommonApi  = commonApi;
    }

    @Override
    public void attachView(BMServiceTimeSettingContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear disposes the current subscriptions but leaves the container usable, so requests
        // made after a later attachView are still tracked.
        disposables.clear();
    }



    @Override
    public void bm_getScheduleListByMonth(String startTime, String endTime, int doctor_id) {
        // The chain runs in three steps: debounce drops an emission that is followed by another
        // within 800 ms; flatMap replaces the BMHttpResult with the observable returned by
        // bm_flatResponse; observeOn moves delivery to the main thread for the view calls.
        disposables.add(mCommonApi.bm_getScheduleListByMonth(startTime,endTime,doctor_id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(response -> BMCommonApi.bm_flatResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                            mView.bm_getScheduleListByMonthSuccess(list);
                        },
                        e -> {
                            // Any error, whether from the request itself or from bm_flatResponse,
                            // ends up here.
                            mView.bm_onError(e);
                        }));
    }

    @Override
    public void bm_getDoctorCurrentWeekScheduleListDate(String startTime, int doctor_id) {
        // The chain is the same as in bm_getScheduleListByMonth, written with anonymous classes;
        // the payload is this week's schedule list.
        disposables.add(mCommonApi.bm_getDoctorCurrentWeekScheduleListDate(startTime,doctor_id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<List<BMDoctorWeekScheduleBean>>, ObservableSource<List<BMDoctorWeekScheduleBean>>>() {
                    @Override
                    public ObservableSource<List<BMDoctorWeekScheduleBean>> apply(BMHttpResult<List<BMDoctorWeekScheduleBean>> response) throws Exception {
                        return BMCommonApi.bm_flatResponse(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BMDoctorWeekScheduleBean>>() {
                    @Override
                    public void accept(List<BMDoctorWeekScheduleBean> list) throws Exception {
                        mView.bm_getDoctorCurrentWeekScheduleDate(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.bm_onError(e);
                    }
                }));
    }

    @Override
    public void bm_copyDoctorLastWeekScheduleListDate(String startTime, int doctor_id) {
        // The chain is the same, with a String payload; the success result goes to
        // bm_copyDoctorLastWeekScheduleDate.
        disposables.add(mCommonApi.bm_copyDoctorLastWeekScheduleListDate(startTime,doctor_id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BMHttpResult<String> response) throws Exception {
                        return BMCommonApi.bm_flatResponse(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String list) throws Exception {
                        mView.bm_copyDoctorLastWeekScheduleDate(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.bm_onError(e);
                    }
                }));
    }

    @Override
    public void bm_deleteDoctorSchedule(int scheduleId, int doctor_id) {
        // The chain is the same, with a String payload keyed by the schedule id and doctor id.
        disposables.add(mCommonApi.bm_deleteDoctorSchedule(scheduleId,doctor_id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BMHttpResult<String> response) throws Exception {
                        return BMCommonApi.bm_flatResponse(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String list) throws Exception {
                        // Of the four success paths, only this one calls bm_hideLoading, and it
                        // does so before reporting the delete.
                        mView.bm_hideLoading();
                        mView.bm_deleteScheduleSuccess(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The error path calls only bm_onError, with no bm_hideLoading call here.
                        mView.bm_onError(e);
                    }
                }));
    }
}
