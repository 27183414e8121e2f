/*
 * Runs the patient-management screen's network requests and hands each result to the attached view
 * on the main thread. The patient list is paged: bm_onRefresh resets to page one with a new name
 * filter, bm_onLoadMore advances the page, and both go through bm_loadData, which reads the shared
 * page counter. Phone lookups and consultation queries pass caller values straight to the view
 * callback together with the response. attachView must come before any request, since every
 * callback calls the view; detachView disposes pending requests so their callbacks stop.
 */
package com.talnozo.doctor.ui.doctor.patient;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;
import com.talnozo.doctor.bean.BMPhonePatientInfoBean;
import com.talnozo.doctor.bean.ConsultationStateBean;
import com.talnozo.doctor.bean.patient.BMPatientListNewBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Description:患者管理
 * <p>
 */
public class BMPatientManagePresenter
        implements BMPatientManageContract.Presenter {
    private BMCommonApi mCommonApi;
    private BMPatientManageContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Bus mBus;
    /**
     * Next page to request, starting at one. Only a refresh, a load-more or a failed load-more
     * changes it.
     */
    private int page = 1;
    /**
     * Name filter sent with every list request. It stays until the next refresh replaces it.
     */
    private String mName = "";
    private int mType = 1;
    private int mPhamCategoryId = 1;
    private BMUserStorage mUserStorage;

    @Inject
    public BMPatientManagePresenter(BMCommonApi mCommonApi, Bus mBus, BMUserStorage userStorage) {
        this.mCommonApi = mCommonApi;
        this.mBus = mBus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void bm_onRefresh(String name) {
        mName = name;
        // Resetting to page one makes the result count as a refresh, so the view receives
        // isRefresh true.
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        final int requestPage = page;
        disposables.add(
                mCommonApi
                        .bm_getMyPatientListByPatientName(page, mName)
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .switchMap(BMCommonApi::bm_flatResponse)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    // The page is taken when the request is sent, so each result
                                    // is tagged with the page it was fetched for.
                                    mView.bm_onRefreshCompleted(response, requestPage == 1);
                                    // More pages remain while the requested page is below the
                                    // total. For example, page 2 of 5 gives true and page 5 of 5
                                    // gives false.
                                    mView.bm_onLoadCompleted(requestPage < response.getTotalPage());
                                }, e -> {
                                    // Only a failed load-more moves the counter back, and only if
                                    // no refresh or later load-more has changed it since. For
                                    // example, page 3 fails while page is still 3, so page becomes
                                    // 2 and the next load-more asks for page 3 again.
                                    if (requestPage > 1 && page == requestPage) {
                                        page--;
                                    }
                                    mView.bm_onError(e);
                                }));
    }

    @Override
    public void bm_onLoadMore() {
        // The page goes up before the request and is put back if it fails, so a retry asks for
        // the same page.
        page++;
        bm_loadData();
    }

    @Override
    public void attachView(BMPatientManageContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // clear, unlike dispose, leaves the container usable, so requests made after a later
        // attachView are still tracked.
        disposables.clear();
        mView = null;
    }

    @Override
    public void bm_lodePhonePatientInfo(String phone) {
        disposables.add(mCommonApi.bm_lodePhonePatientInfo(phone).
                debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.bm_onPhonePatientInfoSuccess(phone,response.getUserPatientDtoList());
                }, error -> mView.bm_onError(error)));

    }

    /**
     * 获取诊室的信息
     *
     * @param csid
     * @param isFree 是否免费会诊
     * @param type
     */
    @Override
    public void bm_getConsultationInfo(int csid, boolean isFree, int type) {
        // type goes only to the request. isFree is not sent and is handed back to the view
        // unchanged.
        disposables.add(mCommonApi.bm_getConsultationInfo(csid, type)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.bm_getConsultationInfoSuccess(response,isFree);
                }, error -> mView.bm_onError(error)));
    }

    /**
     * 获取 新用户是否存在会诊
     *
     * @param userPhone 手机号码
     */
    public void bm_getInConsultationState(String userPhone, BMPhonePatientInfoBean.UserPatientDtoListDTO userPatientDtoListDTO) {
        disposables.add(mCommonApi.bm_getInConsultationState(userPhone)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.bm_getInConsultationStateSuccess(response,userPatientDtoListDTO);
                }, error -> mView.bm_onError(error)));
    }
}
