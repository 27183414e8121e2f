/*
 * Loads questionnaire details through BMCommonApi and hands them to whichever view is attached.
 * attachView must come before a request, since both callbacks call mView directly. detachView
 * drops the view and disposes every subscription still running, so no callback arrives afterwards.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.questionnaire;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMQuestionnaireDetailPresenter implements BMQuestionnaireDetailContract.Presenter {

    private BMQuestionnaireDetailContract.View mView;
    /**
     * Collects one subscription per request. Each onResume adds another, and detachView clears
     * them all together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;

    @Inject
    public BMQuestionnaireDetailPresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMQuestionnaireDetailContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_getQuestionnaireDetailInfo(int id) {
        // Values followed by another within 500 ms are dropped by debounce. Each remaining
        // response is mapped through bm_flatResponse, and switchMap drops an earlier inner stream
        // once a newer one starts. Results are delivered on the Android main thread so the view
        // can touch its widgets.
        disposables.add(mCommonApi.bm_getQuestionnaireDetailInfo(id)
        .debounce(500, TimeUnit.MILLISECONDS)
        .switchMap(BMCommonApi::bm_flatResponse)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> mView.bm_onQuestionnaireInfoSuccess(result),error -> mView.bm_onError(error)));
    }
}
