/*
 * Keeps the order screen's view between attachView and detachView. The API reaches it through the
 * @Inject constructor from the activity's Dagger component.
 */
package com.talnozo.doctor.ui.doctor.myorder;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.ui.BasePresenter;
import com.talnozo.doctor.ui.BaseView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter of the order screen. The two tabs load their bills through their own presenters, so
 * this one makes no request.
 */
public class BMMyOrderPresenter implements BasePresenter<BaseView> {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BaseView mView;

    @Inject
    public BMMyOrderPresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(BaseView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // clear disposes whatever the container holds and leaves it usable for a later attachView.
        mView = null;
        disposables.clear();
    }
}
