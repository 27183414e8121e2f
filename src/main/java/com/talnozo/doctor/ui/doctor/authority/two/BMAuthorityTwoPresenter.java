/*
 * Bridges the authority step-two screen to BMCommonApi: it uploads an image and submits doctor
 * details, and reports each outcome to the attached view. attachView must run before either
 * request, because the success and error callbacks call the view. Every request's subscription
 * goes into one CompositeDisposable, and detachView nulls the view and clears that set, which
 * stops any pending request.
 */
package com.talnozo.doctor.ui.doctor.authority.two;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMAuthorityTwoPresenter implements BMAuthorityTwoContract.Presenter {

    private BMAuthorityTwoContract.View mView;

    /**
     * Holds every in-flight request; clear() rather than dispose() keeps it usable, so requests
     * made after a later attachView are still tracked.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMCommonApi         mCommonApi;

    @Inject
    public BMAuthorityTwoPresenter(BMCommonApi mCommonApi) {
        this.mCommonApi = mCommonApi;
    }

    @Override
    public void attachView(BMAuthorityTwoContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // Runs after the view is nulled, so the doFinally block in bm_putDoctorInfo, fired by this
        // disposal, finds a null view and skips hiding the loader.
        disposables.clear();
    }

    @Override
    public void bm_uploadNewImg(final String key, String imgPath) {
        disposables.add(mCommonApi.bm_imgNewUpload(imgPath)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<List<String>>, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(BMHttpResult<List<String>> response) throws Exception {
                        return BMCommonApi.bm_flatResponse(response);
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> listString) throws Exception {
                        mView.bm_uploadSuccess(listString, key);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_putDoctorInfo(Map<String, Object> param) {
        disposables.add(mCommonApi.bm_putDoctorInfo(param)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BMHttpResult<String> response) throws Exception {
                        return BMCommonApi.bm_flatResponse(response);
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mView != null) {
                            mView.bm_hideLoading();
                        }
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        mView.bm_uploadInfoSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }
}
