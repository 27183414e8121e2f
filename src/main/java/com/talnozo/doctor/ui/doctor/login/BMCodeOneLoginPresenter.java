/*
 * Drives the code-based login screen: it requests an SMS code and submits a login, each as an
 * RxJava chain built on the injected API. Each chain unwraps the HTTP result through
 * BMCommonApi.bm_flatResponse, moves to the Android main thread, hides the view's loading
 * indicator when the chain ends, and then reports the payload or the error to the view. Every
 * subscription goes into one CompositeDisposable that detachView clears, so attachView must be
 * called before any request. On login success the returned account is saved to user storage before
 * the view is told.
 */
package com.talnozo.doctor.ui.doctor.login;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.BMLoginInfoBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMCodeOneLoginPresenter implements BMCodeOneLoginContract.Presenter {

    /**
     * Collects every request subscription so that detachView can dispose all pending requests at
     * once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCodeOneLoginContract.View mLoginView;
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    /**
     * The API, bus and user storage are supplied by Dagger, either through the generated factory
     * or through a component.
     */
    @Inject
    public BMCodeOneLoginPresenter(BMCommonApi mCommonApi, Bus mBus, BMUserStorage mUserStorage) {
        this.mCommonApi = mCommonApi;
        this.mBus = mBus;
        this.mUserStorage = mUserStorage;
    }

    @Override
    public void attachView(BMCodeOneLoginContract.View mLoginView) {
        this.mLoginView = mLoginView;
    }

    @Override
    public void detachView() {
        // Pending requests are disposed before the view reference is dropped.
        disposables.clear();
        mLoginView = null;
    }

    @Override
    public void bm_getPhoneCode(String phone) {
        disposables.add(mCommonApi.bm_sendSmsCode(phone)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BMHttpResult<String> result) throws Exception {
                        // Turns the wrapped HTTP result into an observable of its inner payload,
                        // so the subscriber below receives only the SMS code.
                        return BMCommonApi.bm_flatResponse(result);
                    }
                })
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    // doFinally runs after success, after error and after disposal, so the loading
                    // indicator is hidden whatever the outcome.
                    mLoginView.bm_hideLoading();
                }
            }).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String smsCode) throws Exception {
                            // The code UI is refreshed before the received code is handed to the
                            // view.
                            mLoginView.bm_refreshSmsCodeUi();
                            mLoginView.bm_SmsCodeSuccess(smsCode);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            mLoginView.bm_onError(e);
                        }
                    }
            ));

    }

    @Override
    public void bm_login(String phone, String code, String type, final boolean isDoctor) {

        // isDoctor goes to the API call and is also captured as final, so the success callback can
        // choose the matching profile branch.
        disposables.add(mCommonApi.bm_login(phone, code, type, isDoctor)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<BMLoginInfoBean>, ObservableSource<BMLoginInfoBean>>() {
                    @Override
                    public ObservableSource<BMLoginInfoBean> apply(BMHttpResult<BMLoginInfoBean> result) throws Exception {
                        return BMCommonApi.bm_flatResponse(result);
                    }
                })
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    mLoginView.bm_hideLoading();
                }
            }).subscribe(new Consumer<BMLoginInfoBean>() {
                        @Override
                        public void accept(BMLoginInfoBean bean) throws Exception {
                            // For a doctor, the doctor profile, the token and the doctor's
                            // approval state are stored; otherwise the assistant profile and the
                            // token are stored, so the token is saved in both branches.
                            if(isDoctor){
                                mUserStorage.setDoctorInfo(bean.getHisDoctor());
                                mUserStorage.setToken(bean.getToken());
                                mUserStorage.setApprovalState(bean.getHisDoctor().getApprovalState());
                            }else {
                                mUserStorage.setAssistantInfo(bean.getHisAssistant());
                                mUserStorage.setToken(bean.getToken());
                            }

                            // The view is notified only after storage has been updated, so any
                            // screen it opens can read the new session.
                            mLoginView.bm_loginSuccess(bean);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            mLoginView.bm_onError(e);
                        }
                    }
            ));
    }

    public void jpushSysMsgRecordPushNewDoctor() {

    }

}
