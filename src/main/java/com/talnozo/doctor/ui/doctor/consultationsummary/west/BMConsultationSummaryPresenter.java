/*
 * Runs the medical-record requests for a consultation summary and reports their results to the
 * attached view. Each call shows the view's loading state, sends the request through BMCommonApi
 * and unwraps the server reply. It then switches to the main thread and hides loading before
 * passing on the result or the error. Every subscription goes into one CompositeDisposable, so
 * detachView cancels whatever is still running. attachView must come before any request method,
 * because each one calls mView at once.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.west;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 西医问诊小结（病历）：新增 POST app/emr，修改 PUT app/emr，按问诊 id 查询
 */
public class BMConsultationSummaryPresenter implements BMConsultationSummaryContract.Presenter {

    /**
     * Holds every running request. detachView clears it rather than disposing it, so the same
     * presenter can be attached again and still add new requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;
    private BMConsultationSummaryContract.View mView;

    @Inject
    public BMConsultationSummaryPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMConsultationSummaryContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Clearing comes before dropping mView, so pending success or error callbacks cannot reach
        // a null view.
        disposables.clear();
        mView = null;
    }

    @Override
    public void bm_addEmr(Map<String, Object> map) {
        mView.bm_showLoading();
        // The unwrapped item is the new record id, which goes to bm_addEmrSuccess.
        disposables.add(mCommonApi.bm_addEmr(map)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emrId -> {
                    mView.bm_hideLoading();
                    mView.bm_addEmrSuccess(emrId);
                }, e -> {
                    mView.bm_hideLoading();
                    mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_changeEmr(Map<String, Object> map) {
        mView.bm_showLoading();
        disposables.add(mCommonApi.bm_changeEmr(map)
                .debounce(800, TimeUnit.MILLISECONDS)
                // 修改成功时后台可能不回 data，按 -1 处理（页面用自己保存的病历 id）
                .flatMap(BMCommonApi::bm_flatNullResponse)
                .defaultIfEmpty(-1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emrId -> {
                    mView.bm_hideLoading();
                    mView.bm_changeEmrSuccess(emrId);
                }, e -> {
                    mView.bm_hideLoading();
                    mView.bm_onError(e);
                }));
    }

    /**
     * 按问诊 id 查询病历（接口 app/emr/getByConsultationId/{consultationId}）；没有病历时不回调
     */
    @Override
    public void bm_getEmr(int consultationId) {
        mView.bm_showLoading();
        // Unlike add and change, loading is hidden in doFinally, which runs on success, error,
        // disposal and empty completion alike. With no record, no success callback comes, so only
        // doFinally would close the loading state.
        disposables.add(mCommonApi.bm_getEmr(consultationId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatNullResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.bm_hideLoading();
                    }
                })
                .subscribe(bean -> mView.bm_getEmrSuccess(bean),
                        e -> mView.bm_onError(e)));
    }
}
