/*
 * Fetches a BMDoctorTeamBean through BMCommonApi and reports the outcome to an attached view.
 * attachView must come before bm_getDoctorListTeam, because every callback calls mView directly.
 * Each request's subscription goes into a CompositeDisposable, and detachView clears it so no
 * callback reaches a detached view. Because clear() is used rather than dispose(), the same
 * presenter can be attached and used again.
 */
package com.talnozo.doctor.ui.doctor.team.team;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.team.BMDoctorTeamBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMMyTeamPresenter implements BMMyTeamContract.Presenter {
    private  final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMMyTeamContract.View mView;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    @Inject
    public BMMyTeamPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi= commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMMyTeamContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Clearing comes before nulling mView because disposing runs the doFinally action, which
        // calls mView.bm_hideLoading(); in the reverse order that call would hit null.
        disposables.clear();
        mView = null;
    }

    @Override
    public void bm_getDoctorListTeam() {
        // The 800 ms debounce holds each result and drops it if a newer one arrives within that
        // window. bm_flatResponse turns the wrapped result into the stream of beans. observeOn
        // moves the success, error and finally callbacks onto the Android main thread.
        disposables.add(mCommonApi.bm_getDoctorListTeam()
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<BMDoctorTeamBean>, ObservableSource<BMDoctorTeamBean>>() {
                    @Override
                    public ObservableSource<BMDoctorTeamBean> apply(BMHttpResult<BMDoctorTeamBean> 我的队伍HttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(我的队伍HttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mView.bm_hideLoading();
                })
                .subscribe(new Consumer<BMDoctorTeamBean>() {
                    @Override
                    public void accept(BMDoctorTeamBean bmDoctorTeamBean) throws Exception {
                        mView.bm_getDoctorListTeamSuccess(bmDoctorTeamBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }
}
