/*
 * Loads classic template data for the fragment's view: the category groups, the templates of one
 * category, and one page of keyword search results. Each load method builds an RxJava chain from
 * the BMCommonApi call, maps each response through BMCommonApi::bm_flatResponse, delivers on the
 * Android main thread and hands the result or error to the attached view. attachView must run
 * before any load, because callbacks use mView directly; detachView disposes pending chains and
 * drops the view.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMClassicTemplateFragmentPresenter implements BMClassicsTemplateFragmentContract.Presenter{
    private BMCommonApi mCommonApi;
    private BMClassicsTemplateFragmentContract.View mView;
    /**
     * Holds every load subscription started by this presenter; detachView clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    public BMClassicTemplateFragmentPresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMClassicsTemplateFragmentContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Disposing before mView is nulled keeps pending subscribers from reaching a null view;
        // clear, unlike dispose, leaves the container usable if attachView is called again.
        disposables.clear();
        mView = null;
    }

    @Override
    public void bm_loadTemplateTypeGroup() {
        // The debounce acts only within this one chain, so separate calls are never merged;
        // switchMap drops an earlier inner result once a newer response arrives.
        disposables.add(mCommonApi.bm_loadTemplateTypeGroup().debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(classicsGroups -> mView.onTemplateTypeGroupLoadSuccess(classicsGroups),e -> {
                            mView.bm_onError(e);
                        }));
    }

    @Override
    public void bm_loadTemplateWithType(int typeId) {
        disposables.add(mCommonApi.bm_loadTemplateWithType(typeId).debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(template -> mView.onClassicTemplateLoadSuccess(template),e -> {
                            mView.bm_onError(e);
                        }));
    }

    @Override
    public void bm_loadTemplateWithSearch(String keyword, int pageNum) {
        disposables.add(mCommonApi.bm_loadTemplateWithSearch(keyword,pageNum).debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(template -> mView.onClassicTemplateSearchLoadSuccess(template),e -> {
                            mView.bm_onError(e);
                        }));
    }
}
