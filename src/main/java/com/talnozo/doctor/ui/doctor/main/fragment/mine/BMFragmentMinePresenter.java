/*
 * Presenter for the doctor profile screen: bm_getDoctorInfo requests the doctor record, unwraps
 * the response, and on the main thread saves it to BMUserStorage and passes it to the attached
 * view. attachView must come before any request, since results are delivered through mView;
 * detachView drops the view and disposes every pending request held in disposables.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.mine;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 我的(MineFragment中)
 **/

public class BMFragmentMinePresenter implements BMFragmentMineContract.Presenter {
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;
    private BMFragmentMineContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public BMFragmentMinePresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        mCommonApi = commonApi;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void bm_getDoctorInfo() {
        disposables.add(mCommonApi.bm_getDoctorInfo()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bmHisDoctorBean -> {
                    // Storage gets the new record before the view callback runs, but the approval
                    // state is written only after it, so during bm_getDoctorInfoSuccess storage
                    // still holds the previous approval state.
                    mUserStorage.setDoctorInfo(bmHisDoctorBean);
                    mView.bm_getDoctorInfoSuccess(bmHisDoctorBean);
                    mUserStorage.setApprovalState(bmHisDoctorBean.getApprovalState());
                }, e -> mView.bm_onError(e)));
    }


    @Override
    public void attachView(BMFragmentMineContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }


}
