/*
 * Sends edited doctor details through BMCommonApi and reports the outcome to an attached view.
 * attachView must come before bm_putDoctorInfo, since the success and error callbacks call the
 * view without a null check. detachView drops the view and cancels every request still held in
 * disposables. Each response is debounced, unwrapped by BMCommonApi.bm_flatResponse and delivered
 * on the Android main thread. The chain ends by hiding the loading indicator if a view is still
 * attached.
 */
package com.talnozo.doctor.ui.doctor.authority.info;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMAuthorityInfoPresenter implements BMAuthorityInfoContract.Presenter {


    private       BMAuthorityInfoContract.View   mView;
    private final CompositeDisposable            disposables = new CompositeDisposable();
    private       BMCommonApi                    mCommonApi;

    @Inject
    public BMAuthorityInfoPresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMAuthorityInfoContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear is used instead of dispose so the same container still accepts requests from a
        // later attach.
        disposables.clear();
    }

    @Override
    public void bm_putDoctorInfo(Map<String, Object> map) {
        disposables.add(mCommonApi.bm_putDoctorEditInfo(map)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<Object>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(BMHttpResult<Object> bmDcctorInfo) throws Exception {
                        // The source returned here decides which value reaches
                        // bm_uploadInfoSuccess, or which error reaches bm_onError.
                        return BMCommonApi.bm_flatResponse(bmDcctorInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // also runs on dispose, after detachView has cleared the view
                        if (mView != null) {
                            mView.bm_hideLoading();
                        }
                    }
                })
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object doctorInfo) throws Exception {
                                   mView.bm_uploadInfoSuccess(doctorInfo);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.bm_onError(throwable);
                            }
                        }));

    }
}
