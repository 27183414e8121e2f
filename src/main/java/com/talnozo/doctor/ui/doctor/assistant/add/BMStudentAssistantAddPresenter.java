/*
 * Sends the SMS-code and add-assistant requests through BMCommonApi and reports the results to the
 * attached view. Each chain unwraps the response with bm_flatResponse, moves to the main thread
 * and then calls the view's success or error method. Every subscription is held in one
 * CompositeDisposable, which detachView clears. attachView must come before any request, because
 * the callbacks use mView without a null check.
 */
package com.talnozo.doctor.ui.doctor.assistant.add;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMStudentAssistantAddPresenter implements BMStudentAssistantAddContract.Presenter{
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMStudentAssistantAddContract.View mView;
    private BMCommonApi mCommonApi;

    @Inject
    public BMStudentAssistantAddPresenter(BMCommonApi commonApi) {
        this.mCommonApi=commonApi;
    }

    @Override
    public void attachView(BMStudentAssistantAddContract.View view) {
        this.mView=view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // clear() disposes pending requests but keeps the container usable, so a later attach can
        // start new requests.
        disposables.clear();
    }

    @Override
    public void bm_getPhoneCode(String mobile) {
        // debounce passes a response on only after 800 ms with no newer one, or when the source
        // completes.
        disposables.add(mCommonApi.bm_sendSmsCode(mobile)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The countdown starts before the uuid is stored; an error reaches the view
                    // through bm_onError instead.
                    mView.bm_refreshSmsCodeUi();
                    mView.bm_SmsCodeSuccess(s);
                }, e -> mView.bm_onError(e))
        );
    }

    @Override
    public void bm_addNewStudent(Map<String, Object> map) {
        disposables.add(mCommonApi.bm_addNewAssistant(map)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o->{
                    // Runs after the activity has already called finish, so the dialog is
                    // dismissed while the screen closes.
                    mView.bm_onAddNewSuccess();
                    mView.bm_hideLoading();
                },e->mView.bm_onError(e))
        );
    }
}
