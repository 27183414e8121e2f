/*
 * Sends the referral request and passes the outcome to the attached view. Each submit builds one
 * RxJava chain: the API call, a debounce, unwrapping the response, switching to the main thread,
 * then a success or error callback. Every subscription goes into one CompositeDisposable, and
 * detachView clears it, so pending requests stop delivering once the view is gone.
 */
package com.talnozo.doctor.ui.doctor.referral;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMReferralEditPresenter implements BMReferralEditContract.Presenter {

    /**
     * Holds every in-flight submit so detachView can dispose them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMReferralEditContract.View mView;
    private BMCommonApi mCommonApi;

    @Inject
    public BMReferralEditPresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMReferralEditContract.View view) {
        mView = view;

    }

    @Override
    public void detachView() {
        // The view is dropped before the subscriptions are disposed; disposed subscriptions
        // deliver no further callbacks.
        mView = null;
        disposables.clear();
    }

    @Override
    public void submitReferral(String patientCondition, String doctorId, String mPateintId) {
        // Debounce works within this one call's stream: an item passes only after 800 ms with no
        // newer item, and completion releases the pending item at once. Separate clicks create
        // separate chains and are not merged.
        disposables.add(mCommonApi.bm_changeConsultation(patientCondition, doctorId, mPateintId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BMHttpResult<String> bean) throws Exception {
                        // Each BMHttpResult goes to BMCommonApi.bm_flatResponse, and the strings
                        // from the returned observable continue downstream.
                        return BMCommonApi.bm_flatResponse(bean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        mView.bm_onSubmitReferralBack(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.bm_onError(e);
                    }
                }));
    }
}
