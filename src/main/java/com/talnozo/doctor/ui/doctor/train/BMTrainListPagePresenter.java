/*
 * Drives the train list screen by running RxJava requests through BMCommonApi, unwrapping each
 * response with bm_flatResponse, and sending the result or error to the attached view on the
 * Android main thread. attachView must be called before any request, because every callback goes
 * through mView. detachView drops the view and clears all pending subscriptions kept in the shared
 * CompositeDisposable.
 */
package com.talnozo.doctor.ui.doctor.train;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMTrainListPagePresenter implements BMTrainListPageContract.Presenter{

    private BMTrainListPageContract.View mView;

    /**
     * Holds every request subscription so detachView can cancel them together; clear rather than
     * dispose keeps it usable if a view is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMCommonApi mCommonApi;
    @Inject
    public BMTrainListPagePresenter(BMCommonApi mApi){
        this.mCommonApi = mApi;
    }

    @Override
    public void attachView(BMTrainListPageContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        disposables.clear();
    }

    @Override
    public void submitReferral(int type,int state,int page,Integer level,Integer status) {

        // debounce passes an item on only after 800 ms go by with no newer one, and observeOn
        // moves both callbacks to the main thread so the view can touch widgets.
        disposables.add(mCommonApi.bm_getTrainListPage(type, state, page, level, status)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(trainListPageInfoBean -> {
                    // page is captured from this call's argument rather than read from the
                    // response.
                    mView.bm_onTrainListSuccess(page,trainListPageInfoBean);
                }, throwable ->
                        mView.bm_onError(throwable)
                ));
    }

    @Override
    public void onRegisterNow(int id, String content) {
        disposables.add(mCommonApi.bm_registerNow(id, content)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    mView.bm_onRegisterSuccess();
        }, throwable -> mView.bm_onError(throwable)));
    }
}
