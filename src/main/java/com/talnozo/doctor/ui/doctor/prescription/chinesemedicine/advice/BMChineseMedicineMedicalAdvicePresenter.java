/*
 * Presenter for the advice screen. It keeps the API, bus and user storage passed to its
 * constructor, plus a view reference that attachView sets and detachView clears.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.advice;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BMChineseMedicineMedicalAdvicePresenter implements BMChineseMedicineMedicalAdviceContract.Presenter {
    private BMChineseMedicineMedicalAdviceContract.View mView;
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    /**
     * detachView calls clear rather than dispose, so this container still accepts new
     * subscriptions if a view is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public BMChineseMedicineMedicalAdvicePresenter(BMCommonApi commonApi,
                                                   Bus bus,
                                                   BMUserStorage userStorage) {
        mCommonApi = commonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMChineseMedicineMedicalAdviceContract.View view) {
        mView = view;
    }


    @Override
    public void detachView() {
        disposables.clear();
        mView = null;
    }
}
