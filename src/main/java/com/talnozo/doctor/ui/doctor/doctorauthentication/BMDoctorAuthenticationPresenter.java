/*
 * Fetches doctor info through BMCommonApi and unwraps the HTTP result. On the main thread it
 * stores both the doctor bean and its approval state in BMUserStorage. Failures go back to the
 * attached view, so attachView must come before a request can fail. All subscriptions are
 * collected in one CompositeDisposable, so detachView can cancel any request still in flight.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMDoctorAuthenticationPresenter implements BMDoctorAuthenticationContract.Presenter {
    private BMDoctorAuthenticationContract.View mView;
    /**
     * detachView calls clear, not dispose, so this presenter can still take new subscriptions if
     * it is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    @Inject
    public BMDoctorAuthenticationPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        mCommonApi = commonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMDoctorAuthenticationContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_getDoctorInfo() {
        // debounce holds each response until 800 ms pass without a newer one. If the source
        // completes first, the held item is emitted at completion.
        disposables.add(
                mCommonApi.bm_getDoctorInfo()
                        .debounce(800L, TimeUnit.MILLISECONDS)
                        .flatMap(new Function<BMHttpResult<BMHisDoctorBean>, ObservableSource<BMHisDoctorBean>>() {
                            @Override
                            public ObservableSource<BMHisDoctorBean> apply(BMHttpResult<BMHisDoctorBean> bmHisDoctorBean) throws Exception {
                                // Turns the wrapper into an Observable of its payload. Any error
                                // that Observable emits reaches the error consumer below.
                                return BMCommonApi.bm_flatResponse(bmHisDoctorBean);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BMHisDoctorBean>() {
                            @Override
                            public void accept(BMHisDoctorBean doctorBean) throws Exception {
                                // On success the whole bean and its approval state are written to
                                // storage, and nothing is passed to the view.
                                mUserStorage.setDoctorInfo(doctorBean);
                                mUserStorage.setApprovalState(doctorBean.getApprovalState());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Runs on the main thread with the view that was given to
                                // attachView.
                                mView.bm_onError(throwable);
                            }
                        })
        );
    }
}
