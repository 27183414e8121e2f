/*
 * Submits a doctor-team map through BMCommonApi.bm_putDoctorTeam and hands the unwrapped Integer
 * result to the attached view on the main thread. The view must be attached before
 * bm_putDoctorTeam, since every callback reads mView. detachView cancels outstanding requests held
 * in the CompositeDisposable and then releases the view.
 */
package com.talnozo.doctor.ui.doctor.team.introduce;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMTeamIntroducePresenter implements BMTeamIntroduceContract.Presenter {
    private BMTeamIntroduceContract.View mView;
    /**
     * Collects request subscriptions so detachView can cancel all of them; after clear() new
     * requests can still be added.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    @Inject
    public BMTeamIntroducePresenter(BMCommonApi bmCommonApi, Bus bus,
                                    BMUserStorage userStorage) {
        mCommonApi = bmCommonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMTeamIntroduceContract.View v) {
        mView = v;
    }

    @Override
    public void detachView() {
        // Order matters: disposing triggers the doFinally hook, which calls
        // mView.bm_hideLoading(), so mView has to be nulled only afterwards.
        disposables.clear();
        mView = null;
    }

    @Override
    public void bm_putDoctorTeam(Map<String, Object> data) {
        // debounce holds each result for 800 ms and drops it if a newer one follows within that
        // time; bm_flatResponse then maps each BMHttpResult to the Integer stream delivered to the
        // view.
        disposables.add(mCommonApi.bm_putDoctorTeam(data)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<Integer>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(BMHttpResult<Integer> sourceObservableResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(sourceObservableResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.bm_hideLoading())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        mView.bm_putDoctorTeamSuccess(integer);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }

}
