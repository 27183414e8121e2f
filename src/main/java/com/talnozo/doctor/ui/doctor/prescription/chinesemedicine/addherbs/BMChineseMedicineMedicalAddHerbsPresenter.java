/*
 * Runs the add-herbs screen's two requests against BMCommonApi: a keyword search of the doctor's
 * herbal drugs, and a first-page load of herbal prescription templates. Each request unwraps the
 * API response with bm_flatResponse and switches to the main thread. It then passes the result or
 * the error to the attached view, and skips the callback when no view is attached. Every
 * subscription is kept in one CompositeDisposable, so detachView cancels all pending work at once.
 * The set stays usable after clear, so a view attached again can start new requests.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.addherbs;

import android.text.TextUtils;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMDrugBean;
import com.talnozo.doctor.bean.template.BMPrescriptionTemplateBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 添加药材（旧版中药处方）：按名称搜索我的中药药品，以及加载我的中药处方模板。
 */
public class BMChineseMedicineMedicalAddHerbsPresenter implements BMChineseMedicineMedicalAddHerbsContract.Presenter {

    /** 中药处方的处方类型 */
    private static final int PRESCRIPTION_TYPE_TCM = 2;
    /**
     * Both requests ask for page 1 with this size, so only the first 20 rows are requested and no
     * later page is fetched.
     */
    private static final int PAGE_SIZE = 20;

    private BMChineseMedicineMedicalAddHerbsContract.View mView;
    private final BMCommonApi mCommonApi;
    private final Bus mBus;
    private final BMUserStorage mUserStorage;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** 进行中的搜索；新的搜索会取消它，避免旧结果覆盖新结果 */
    private Disposable mSearchDisposable;

    @Inject
    public BMChineseMedicineMedicalAddHerbsPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMChineseMedicineMedicalAddHerbsContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    /**
     * departmentId is the pharmacy the herbs come from; null searches every pharmacy of the
     * doctor. Sorting is left to the server.
     */
    @Override
    public void bm_loadData(String keyword, Integer departmentId) {
        // remove() both disposes the previous search and drops it from the set, so the set does
        // not grow with every keystroke.
        if (mSearchDisposable != null) {
            disposables.remove(mSearchDisposable);
        }
        // A null or empty keyword is passed as null, and departmentId goes through unchanged.
        mSearchDisposable = mCommonApi.bm_getMyYaoList(1, PAGE_SIZE, null, null,
                        TextUtils.isEmpty(keyword) ? null : keyword, PRESCRIPTION_TYPE_TCM, departmentId)
                .switchMap(BMCommonApi::<BMDrugBean>bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView != null) {
                        mView.bm_onLoadDataSuccess(bean);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.bm_onError(throwable);
                    }
                });
        disposables.add(mSearchDisposable);
    }

    /**
     * Loads the first page of the doctor's herbal prescription templates.
     */
    @Override
    public void bm_onRefresh() {
        // Template loads are not cancelled by later ones; each stays in the set until it finishes
        // or detachView clears it.
        disposables.add(mCommonApi.bm_getPrescriptionTemplate(1, PAGE_SIZE, null, null, PRESCRIPTION_TYPE_TCM)
                .switchMap(BMCommonApi::<BMPrescriptionTemplateBean>bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView != null) {
                        mView.bm_onRefreshCompleted(bean);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.bm_onError(throwable);
                    }
                }));
    }
}
