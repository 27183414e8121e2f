/*
 * Runs the work-setting screen's server calls through BMCommonApi and reports the results to the
 * attached view. attachView must run before any request, because the requests call mView without a
 * null check when they start or finish. detachView drops the view and disposes the tracked
 * subscriptions. The four fetch and edit requests share one shape: show loading, debounce 800 ms,
 * flatMap through bm_flatResponse, switch to the main thread, hide loading in doFinally, then
 * route the item or error to the view.
 */
package com.talnozo.doctor.ui.doctor.worksetting;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.inter.MyObserver;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMWorkSettingPresenter implements BMWorkSettingContract.Presenter{

    private BMWorkSettingContract.View mView;

    /**
     * Holds the subscriptions of the tracked requests. clear() in detachView disposes them but
     * leaves the container usable, so the presenter can be attached again later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMCommonApi mCommonApi;

    @Inject
    public BMWorkSettingPresenter(BMCommonApi mCommonApi) {
        this.mCommonApi = mCommonApi;
    }

    @Override
    public void attachView(BMWorkSettingContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // The view is cleared before disposing, so a doFinally that runs during clear() checks
        // mView first.
        this.mView = null;
        disposables.clear();
    }


    @Override
    public void bm_getDoctorConsultation(int id, int type) {
        mView.bm_showLoading();
        // debounce drops an item if another follows within 800 ms. flatMap then replaces each
        // response with the stream that bm_flatResponse builds from it, and only what that stream
        // emits or signals reaches the view.
        disposables.add(mCommonApi.bm_getDoctorConsultation(id,type)
                .debounce(800,TimeUnit.MILLISECONDS)
                .flatMap(consultationInfo -> BMCommonApi.bm_flatResponse(consultationInfo))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(consultationInfo -> mView.bm_getDoctorConsultationSuccess(consultationInfo),
                        ex -> mView.bm_onError(ex)));
    }

    @Override
    public void bm_getDoctorConsultationInfo(int id) {
        mView.bm_showLoading();
        disposables.add(mCommonApi.bm_getDoctorConsultationInfo(id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(consultationInfo -> BMCommonApi.bm_flatResponse(consultationInfo))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(consultationInfo -> mView.bm_getDoctorConsultationInfoSuccess(consultationInfo),
                        ex -> mView.bm_onError(ex)));
    }

    @Override
    public void bm_editDoctorConsultation(int id,Integer type, Double price1, Double price2, Double price3, Integer open, int flog) {
        mView.bm_showLoading();
        disposables.add(mCommonApi.bm_editDoctorConsultation(id, type, price1, price2, price3, open, flog)
                .debounce(800,TimeUnit.MILLISECONDS)
                .flatMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(result -> mView.bm_onEditDoctorConsultationSuccess(),
                        ex -> mView.bm_onError(ex)));
    }

    @Override
    public void bm_getTitleInfo(int position, int titleId) {
        mView.bm_showLoading();
        // The request is keyed by titleId, while position is captured by the lambda and handed
        // back with the result untouched.
        disposables.add(mCommonApi.bm_getTitleInfo(titleId)
                .debounce(800,TimeUnit.MILLISECONDS)
                .flatMap(titleInfo -> BMCommonApi.bm_flatResponse(titleInfo))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(titleInfo -> mView.bm_getTitleInfoSuccess(titleInfo, position),
                        ex -> mView.bm_onError(ex)));
    }

    @Override
    public void bm_addDoctorConsultation(int doctorId, int type) {
        // The Integer payload is not passed on. Success is reported from onComplete rather than
        // for each item, so the view hears of it once, when the unwrapped stream completes.
        mCommonApi.bm_addDoctorConsultation(doctorId, type)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<Integer>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(BMHttpResult<Integer> result) throws Exception {
                        return BMCommonApi.bm_flatResponse(result);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                mView.bm_hideLoading();
            }
        }).subscribe(new MyObserver() {
            @Override
            public void onComplete() {
                mView.bm_onAddDoctorConsultationSuccess();
            }
        });
    }
}
