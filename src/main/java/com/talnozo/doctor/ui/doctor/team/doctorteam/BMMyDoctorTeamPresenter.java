/*
 * Sends the team screen's three requests: load the detail, change the team with a map of fields,
 * and leave the team. Each call shows loading at once, unwraps the response with bm_flatResponse,
 * delivers the result on the main thread and hides loading in doFinally, whether the request
 * succeeded, failed or was disposed. All requests share one CompositeDisposable that detachView
 * clears, so no callback reaches the view after it is detached.
 */
package com.talnozo.doctor.ui.doctor.team.doctorteam;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Loads one team, changes it and leaves it. Each request shows loading and hides it when it ends.
 */
public class BMMyDoctorTeamPresenter implements BMMyDoctorTeamContract.Presenter {
    private BMMyDoctorTeamContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    @Inject
    public BMMyDoctorTeamPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        mCommonApi = commonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMMyDoctorTeamContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    /** GET app/doctorTeam/{id} */
    @Override
    public void bm_getDoctorTeamDetail(int team_id) {
        // attachView must be called first, because mView is used here without a check.
        mView.bm_showLoading();
        disposables.add(mCommonApi.bm_getDoctorTeamDetail(team_id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                // also runs on dispose in detachView, after mView was cleared
                .doFinally(() -> {
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(bean -> mView.bm_getDoctorTeamDetailSuccess(bean),
                        e -> mView.bm_onError(e)));
    }

    /** PUT app/doctorTeam */
    @Override
    public void bm_putDoctorTeam(Map<String, Object> params) {
        // Several PUTs can be in flight at once. Each adds its own disposable to the shared
        // composite and hides loading when it ends.
        mView.bm_showLoading();
        disposables.add(mCommonApi.bm_putDoctorTeam(params)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(any -> mView.bm_putDoctorTeamSuccess(any),
                        e -> mView.bm_onError(e)));
    }

    /** POST app/doctorTeam/exit?id= */
    @Override
    public void bm_exitDoctorTeam(int team_id) {
        // On success the view closes itself; the presenter keeps no team state of its own.
        mView.bm_showLoading();
        disposables.add(mCommonApi.bm_exitDoctorTeam(team_id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(any -> mView.bm_exitDoctorTeamSuccess(any),
                        e -> mView.bm_onError(e)));
    }
}
