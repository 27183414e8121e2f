/*
 * Presenter for the template activity, holding the common API, the user storage and a set of
 * disposables. Its only behaviour is keeping a reference to the attached view. detachView drops
 * that view and clears the disposables.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BMTCMTemplatePresenter implements BMTCMTemplateContract.Presenter {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;
    private BMTCMTemplateContract.View mView;
    @Inject
    public BMTCMTemplatePresenter(BMCommonApi mCommonApi,
                                  BMUserStorage mUserStorage) {
        this.mCommonApi = mCommonApi;
        this.mUserStorage = mUserStorage;
    }


    @Override
    public void attachView(BMTCMTemplateContract.View view) {
        // The view stays null until attachView is called and returns to null after detachView.
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear disposes the current subscriptions but leaves the set usable, so the presenter can
        // be attached again.
        disposables.clear();
    }
}
