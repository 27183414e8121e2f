/*
 * Saves the good-at text through the common doctor edit-info call and reports the outcome to the
 * attached view. attachView must be called before bm_putDoctorInfo, because the callbacks write to
 * mView. detachView nulls the view and clears every pending request, so no callback reaches a
 * screen that has gone.
 */
package com.talnozo.doctor.ui.doctor.authority.goodat;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 保存擅长领域：和医生简介一样走修改医生信息接口（app/doctor/editInfo），结果交给界面。
 */
public class BMAuthorityGoodAtPresenter implements BMAuthorityGoodAtContract.Presenter {

    private BMAuthorityGoodAtContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;

    @Inject
    public BMAuthorityGoodAtPresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMAuthorityGoodAtContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_putDoctorInfo(Map<String, Object> map) {
        // Success is signalled only on completion. The onNext handler ignores the result, and
        // onComplete calls bm_uploadInfoSuccess with null. doFinally hides the loading dialog on
        // both success and error, but only while a view is attached.
        disposables.add(mCommonApi.bm_putDoctorEditInfo(map)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatNullResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.bm_hideLoading();
                    }
                })
                .subscribe(result -> {
                }, e -> mView.bm_onError(e), () -> mView.bm_uploadInfoSuccess(null)));
    }
}
