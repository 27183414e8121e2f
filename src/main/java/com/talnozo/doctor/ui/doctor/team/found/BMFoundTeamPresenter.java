/*
 * Sends a doctor-team map to BMCommonApi.bm_addDoctorTeam and delivers the unwrapped String result
 * to the attached view on the Android main thread. attachView must come before bm_addDoctorTeam,
 * since every callback goes through mView. detachView cancels pending requests through the shared
 * CompositeDisposable and then drops the view.
 */
package com.talnozo.doctor.ui.doctor.team.found;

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

public class BMFoundTeamPresenter implements BMFoundTeamContract.Presenter {
    private BMFoundTeamContract.View mView;
    /**
     * Holds every request subscription so detachView can cancel them in one call; clear() leaves
     * it usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    @Inject
    public BMFoundTeamPresenter(BMCommonApi bmCommonApi, Bus bus,
                                BMUserStorage userStorage) {
        mCommonApi = bmCommonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMFoundTeamContract.View v) {
        mView = v;
    }

    @Override
    public void detachView() {
        // Disposing first matters: disposal runs the doFinally hook, which calls
        // mView.bm_hideLoading(), so mView must still be set at that point.
        disposables.clear();
        mView = null;
    }


    @Override
    public void bm_addDoctorTeam(Map<String, Object> data) {
        // Each result is held for 800 ms and dropped if a newer one arrives before then;
        // bm_flatResponse then turns each BMHttpResult into the String stream the view receives.
        disposables.add(mCommonApi.bm_addDoctorTeam(data)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BMHttpResult<String> sourceObservableResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(sourceObservableResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mView.bm_hideLoading())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String string) throws Exception {
                        mView.bm_addDoctorTeamSuccess(string);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }
}
