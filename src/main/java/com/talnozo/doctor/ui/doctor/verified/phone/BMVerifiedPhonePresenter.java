/*
 * Runs the four verification requests through BMCommonApi as RxJava chains and forwards each
 * result or error to the attached view on the Android main thread. All subscriptions go into one
 * CompositeDisposable, so detachView cancels any that are still in flight. The doctor-info call
 * also saves the returned doctor and its approval state into BMUserStorage before telling the
 * view.
 */
package com.talnozo.doctor.ui.doctor.verified.phone;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMVerifiedPhonePresenter implements BMVerifiedPhoneContract.Presenter {
    private BMCommonApi mCommonApi;
    private BMVerifiedPhoneContract.View mView;
    private Bus mBus;
    private BMUserStorage mUserStorage;
    /**
     * clear() is used rather than dispose(), so the same container still accepts new subscriptions
     * after a detach followed by a re-attach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public BMVerifiedPhonePresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        mCommonApi = commonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMVerifiedPhoneContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        this.mView = null;
    }

    @Override
    public void bm_caCreateUserId(Map<String, Object> map) {
        // Debounce holds each item for 800 ms unless a newer one arrives, and when the source
        // completes, the pending item is emitted at once.
        disposables.add(mCommonApi.bm_caCreateUserId(map).
                debounce(800, TimeUnit.MILLISECONDS).
                flatMap(BMCommonApi::bm_flatResponse).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(response -> {
                            mView.bm_caCreateUserIdSuccess(response);
                        },
                        throwable -> {
                            mView.bm_onError(throwable);
                        }
                ));
    }

    @Override
    public void bm_getDoctorInfo() {
        disposables.add(mCommonApi.bm_getDoctorInfo().
                debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(response -> {
                                    // The storage is written before the view callback, so
                                    // bm_getDoctorInfoSuccess can read the new doctor info and
                                    // approval state from BMUserStorage.
                                    mUserStorage.setDoctorInfo(response);
                                    //更新缓存中的审核状态提醒
                                    mUserStorage.setApprovalState(response.getApprovalState());
                                    mView.bm_getDoctorInfoSuccess();
                                },
                                throwable -> mView.bm_onError(throwable)));
    }

    @Override
    public void bm_caGetPhoneCode(Map<String, Object> map) {
        disposables.add(mCommonApi.bm_caGetPhoneCode(map).
                debounce(800, TimeUnit.MILLISECONDS).
                flatMap(BMCommonApi::bm_flatResponse).
                observeOn(AndroidSchedulers.mainThread()).
                doFinally(() -> {
                    mView.bm_hideLoading();
                }).
                subscribe(response -> {
                            mView.bm_caGetPhoneCodeSuccess(response);
                        },
                        throwable -> {
                            mView.bm_onError(throwable);
                        }
                ));
    }

    @Override
    public void bm_caCodeOauth(Map<String, Object> map) {
        // Uses the same pipeline as bm_caGetPhoneCode, so it gets the same debounce, unwrap,
        // main-thread delivery and final hideLoading.
        disposables.add(mCommonApi.bm_caCodeOauth(map).
                debounce(800, TimeUnit.MILLISECONDS).
                flatMap(BMCommonApi::bm_flatResponse).
                observeOn(AndroidSchedulers.mainThread()).
                doFinally(() -> {
                    mView.bm_hideLoading();
                }).
                subscribe(response -> {
                            mView.bm_caCodeOauthSuccess(response);
                        },
                        throwable -> {
                            mView.bm_onError(throwable);
                        }
                ));
    }
}
