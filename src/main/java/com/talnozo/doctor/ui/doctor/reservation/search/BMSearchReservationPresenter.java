/*
 * Runs institution searches through BMCommonApi and delivers each result or error to the attached
 * view on the main thread. disposables holds at most the current request, because each load clears
 * it first. attachView must come before bm_loadDataInfo, since both callbacks call mView directly.
 * detachView nulls the view and cancels the pending request.
 */
package com.talnozo.doctor.ui.doctor.reservation.search;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMSearchReservationPresenter implements BMSearchReservationContract.Presenter {

    private BMCommonApi mCommonApi;
    private BMSearchReservationContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public BMSearchReservationPresenter(BMCommonApi mCommonApi) {
        this.mCommonApi = mCommonApi;
    }

    @Override
    public void attachView(BMSearchReservationContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // Clearing cancels the pending request, so no callback runs after the view is gone.
        disposables.clear();
    }

    @Override
    public void bm_loadDataInfo(String key, Integer parentId) {
        // Debounce here applies to a single request's own emissions, not across calls; each call
        // drops the previous search, so an older keyword's results cannot replace newer ones.
        disposables.clear();
        // The callbacks touch views, so results are switched to the main thread before subscribe.
        disposables.add(mCommonApi.bm_searchInstitutionList(key, parentId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> mView.bm_onSearchResultSuccess(t),
                        t -> mView.bm_onError(t)));
    }
}
