/*
 * Holds the API and the attached view, and drops both the view and any tracked subscriptions on
 * detach.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.mine;

import androidx.annotation.NonNull;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BMAssistantMinePresenter implements BMAssistantMineContract.Presenter {
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMCommonApi mCommonApi;
    private BMAssistantMineContract.View mView;

    @Inject
    public BMAssistantMinePresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull BMAssistantMineContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear disposes tracked subscriptions but leaves the container usable, so the presenter
        // can be attached again.
        disposables.clear();
    }

}
