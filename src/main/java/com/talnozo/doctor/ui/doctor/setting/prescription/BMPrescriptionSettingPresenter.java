/*
 * Sends the protection state through BMCommonApi, passes the response through bm_flatResponse, and
 * reports success or error to the attached view on the main thread. Every request's subscription
 * is kept in disposables so detachView can cancel requests still running. attachView has to run
 * before a request finishes, because both callbacks go through mView.
 */
package com.talnozo.doctor.ui.doctor.setting.prescription;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMPrescriptionSettingPresenter implements BMPrescriptionSettingContract.Presenter {
    /**
     * clear() in detachView disposes the held subscriptions but leaves the container usable, so
     * later requests can still be added.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMPrescriptionSettingContract.View mView;

    @Inject
    public BMPrescriptionSettingPresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMPrescriptionSettingContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_setPrescriptionProtect(int state) {
        disposables.add(mCommonApi.bm_setPrescriptionProtect(state)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<Object>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(BMHttpResult<Object> tBaseResponse) throws Exception {
                        // What the returned ObservableSource emits is what reaches the success
                        // consumer below.
                        return BMCommonApi.bm_flatResponse(tBaseResponse);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        // The emitted payload is ignored; only reaching this success path matters.
                        mView.bm_onProtectStateSetSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }
}
