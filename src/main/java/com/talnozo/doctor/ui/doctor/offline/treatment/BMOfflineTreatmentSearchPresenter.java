/*
 * Searches, by keyword, the records that BMCommonApi.bm_getExternalContactsPatient returns for the
 * doctor id in BMUserStorage, and hands the result or error to the attached view on the main
 * thread. attachView must come before bm_loadData because the callbacks dereference mView.
 * detachView nulls the view and cancels pending requests through the shared CompositeDisposable.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMOfflineTreatmentSearchPresenter implements BMOfflineTreatmentSearchContract.Presenter{
    private BMOfflineTreatmentSearchContract.View mView;

    /**
     * Holds only the current search subscription. Calling clear() in detachView, rather than
     * dispose(), keeps it usable after a later attachView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Kept so the next bm_loadData call can remove and dispose this subscription.
     */
    private Disposable mSearchDisposable;

    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    @Inject
    public BMOfflineTreatmentSearchPresenter(BMCommonApi api, Bus bus, BMUserStorage userStorage) {
        mCommonApi = api;
        mBus = bus;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMOfflineTreatmentSearchContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // The callbacks call mView directly, so the clear below must run together with this line
        // to stop pending results reaching a null view.
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_loadData(String searchWord) {
        // Each call starts a separate request for page 1 of 20 results; the previous request still in
        // flight is disposed first, so only the latest keyword's results reach the view.
        if (mSearchDisposable != null) {
            disposables.remove(mSearchDisposable);
        }
        mSearchDisposable = mCommonApi.bm_getExternalContactsPatient(20, 1, mUserStorage.getDoctorInfo().getId(),
                 "", searchWord)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> mView.bm_onRefreshCompleted(bean), e -> mView.bm_onError(e));
        disposables.add(mSearchDisposable);
    }
}
