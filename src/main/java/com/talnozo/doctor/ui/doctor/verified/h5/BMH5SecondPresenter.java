/*
 * Requests a code for the face-recognition step from BMCommonApi and reports the outcome to an
 * attached view. A view must be attached before bm_caFaceThirdCode runs, since every callback
 * reads the view field. detachView cancels all pending requests held in the shared disposable set
 * and then drops the view.
 */
package com.talnozo.doctor.ui.doctor.verified.h5;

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

/**
 * Description: 人脸识别认证页二
 */
public class BMH5SecondPresenter implements BMH5SecondContract.Presenter {
    private BMH5SecondContract.View view;
    /**
     * 网络请求管理类
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi commonApi;
    private Bus bus;
    private BMUserStorage userStorage;

    @Inject
    public BMH5SecondPresenter(BMCommonApi bm_commonApi, Bus bm_bus, BMUserStorage bm_userStorage) {
        this.commonApi = bm_commonApi;
        this.bus = bm_bus;
        this.userStorage = bm_userStorage;
    }

    @Override
    public void attachView(BMH5SecondContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Clearing first matters: disposing an in-flight request triggers the doFinally step
        // below, which still finds the view attached and can hide the loading dialog.
        disposables.clear();
        view = null;
    }

    @Override
    public void bm_caFaceThirdCode(Map<String, Object> map) {
        // debounce drops any response followed within 800 ms by another and emits the last pending
        // one as soon as the source completes. Results reach the view on the main thread, and the
        // loading dialog is hidden after success, error or disposal.
        disposables.add(commonApi.bm_caFaceThirdCode(map)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BMHttpResult<String> result) throws Exception {
                        // Whatever bm_flatResponse emits goes to bm_caFaceThirdCodeSuccess, and
                        // any error it signals goes to bm_onError.
                        return BMCommonApi.bm_flatResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    view.bm_hideLoading();
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.bm_caFaceThirdCodeSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.bm_onError(e);
                    }
                }));
    }
}
