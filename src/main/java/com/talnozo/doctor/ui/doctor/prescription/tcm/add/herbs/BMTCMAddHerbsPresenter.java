/*
 * Drives the herb-adding screen. Each public request wraps one BMCommonApi call, unwraps it with
 * bm_flatResponse, switches to the main thread and hands the result or error to the attached view.
 * All subscriptions go into one CompositeDisposable that detachView clears, and every callback
 * also checks for a null view, so replies that arrive after detach are dropped. The pharmacy id
 * and the page number of frequently used herbs persist between calls. Searches keep their own
 * handle so a newer search replaces an older one still in flight. The excess/opposite review is
 * the only request that drives the loading indicator.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs;

import android.text.TextUtils;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMBlackListPharmacyResultBean;
import com.talnozo.doctor.bean.BMDecoctingMethodBean;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.request.HisTcmPrescriptionTemplateDetails;
import com.talnozo.doctor.bean.template.SearchChineseMedicineBean;
import com.talnozo.doctor.bean.template.UseChineseMedicineBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 添加药材界面的 presenter。设置了药房（setPhamVendorId）后，搜索和常用药只查该药房开放的药材；
 * 未设置时（编辑处方模板）查平台药材和我的常用药。
 */
public class BMTCMAddHerbsPresenter implements BMTCMAddHerbsContract.Presenter {

    /** 常用药每页条数 */
    private static final int USE_PAGE_SIZE = 10;
    /** 搜索结果条数（只取第一页） */
    private static final int SEARCH_PAGE_SIZE = 20;

    /**
     * Holds every request started here. detachView clears it, which disposes the members but
     * leaves the container usable, so the presenter can be attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMTCMAddHerbsContract.View mView;
    private final BMCommonApi mCommonApi;
    private final BMUserStorage mUserStorage;

    /** 当前药房 id，-1 表示未指定 */
    private int phamVendorId = -1;
    /** 常用药页码，从 1 开始 */
    private int page = 1;
    /** 进行中的搜索；新的输入会取消上一次还没返回的搜索，避免旧结果覆盖新结果 */
    private Disposable mSearchDisposable;

    @Inject
    public BMTCMAddHerbsPresenter(BMCommonApi commonApi, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMTCMAddHerbsContract.View view) {
        // Requests made before a view is attached still run, but the null checks discard their
        // results.
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Pending requests are dropped so no callback reaches a destroyed screen.
        mView = null;
        disposables.clear();
    }

    @Override
    public void setPhamVendorId(int phamVendorId) {
        this.phamVendorId = phamVendorId;
    }

    @Override
    public void setPage() {
        // Resets paging before loading, so the view receives page 1 and replaces its list as the
        // contract describes.
        page = 1;
        bm_loadUseMedicine();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void bm_onLoadMore() {
        // Increments before loading so the request asks for the next page; for example, page 2
        // after the first load.
        page++;
        bm_loadUseMedicine();
    }

    /**
     * Loads the current page of the frequently used herbs (of this pharmacy when one is set).
     */
    private void bm_loadUseMedicine() {
        // Captured so the completion check uses the page this request asked for, even if page
        // changes before the reply arrives.
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getMyChineseMedicineList(phamVendorId, requestPage, USE_PAGE_SIZE)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::<UseChineseMedicineBean>bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) {
                        return;
                    }
                    // A missing row list is passed on as an empty list, so the view never receives
                    // null here.
                    List<UseChineseMedicineBean.Rows> rows = bean.getRows() != null ? bean.getRows() : new ArrayList<>();
                    mView.bm_onMedicineListSuccess(rows);
                    // true while more pages remain, e.g. page 2 of 5.
                    int totalPage = bean.getTotalPage() != null ? bean.getTotalPage() : 0;
                    mView.bm_onLoadCompleted(requestPage < totalPage);
                }, throwable -> {
                    if (mView != null) {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_searchMedicine(boolean isClickOpen, String key) {
        // Removing the previous search from the CompositeDisposable also disposes it, which
        // cancels that search if it has not returned yet.
        if (mSearchDisposable != null) {
            disposables.remove(mSearchDisposable);
        }
        // A null or empty key is sent as an empty string, and only the first page of
        // SEARCH_PAGE_SIZE results is requested.
        mSearchDisposable = mCommonApi.bm_searchChineseMedicineList(phamVendorId, TextUtils.isEmpty(key) ? "" : key, 1, SEARCH_PAGE_SIZE)
                .switchMap(BMCommonApi::<SearchChineseMedicineBean>bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView == null) {
                        return;
                    }
                    // A fresh list, because the view appends its feedback row to it.
                    List<SearchChineseMedicineBean.Rows> rows = new ArrayList<>();
                    if (bean.getRows() != null) {
                        rows.addAll(bean.getRows());
                    }
                    mView.bm_onSearchMedicineSuccess(isClickOpen, rows);
                }, throwable -> {
                    if (mView != null) {
                        mView.bm_onError(throwable);
                    }
                });
        // The handle also goes into the shared container, so detachView cancels a pending search
        // as well.
        disposables.add(mSearchDisposable);
    }

    /**
     * A fresh list on every call, because the decoction dialog keeps selection flags on the list
     * it is given.
     */
    @Override
    public void bm_getDecoctionType(int adapterPosition) {
        disposables.add(mCommonApi.bm_getAllDecocotionType()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::<List<BMDecoctingMethodBean>>bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (mView != null) {
                        mView.bm_onDecocotionTypeSuccess(list, adapterPosition);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    /**
     * The blacklist look-up answers with the blacklisted entry for that name, or with no data when
     * the herb is not on the list; only a failed request is an error.
     */
    @Override
    public void bm_checkDrugToxicity(HisTcmPrescriptionTemplateDetails details) {
        // details.getPhamName() is read before subscribing, so details must not be null; the same
        // details object is echoed back to the view.
        disposables.add(mCommonApi.bm_checkDrugToxicity(details.getPhamName())
                .switchMap(result -> {
                    // A null or unsuccessful result is passed through bm_flatResponse, and
                    // anything it emits is reported as blacklisted. A successful result is judged
                    // by isBlacklisted.
                    if (result == null || !result.isSuccess()) {
                        return BMCommonApi.<BMBlackListPharmacyResultBean>bm_flatResponse(result).map(bean -> true);
                    }
                    return Observable.just(isBlacklisted(result));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isDrug -> {
                    if (mView != null) {
                        mView.bm_onDrugToxicityStateSuccess(isDrug, details);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    /**
     * True when data is present and carries either an id or a non-empty pharmacy name. For
     * example, data with id 7 gives true, data with a null id and an empty name gives false, and
     * no data gives false.
     */
    private static boolean isBlacklisted(BMHttpResult<BMBlackListPharmacyResultBean> result) {
        BMBlackListPharmacyResultBean bean = result.getData();
        return bean != null && (bean.getId() != null || !TextUtils.isEmpty(bean.getPharmacyName()));
    }

    @Override
    public void bm_checkPharmacyState(int phamVendorId, int prescriptionId) {
        disposables.add(mCommonApi.bm_checkPharmacyState(phamVendorId, prescriptionId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView != null) {
                        mView.bm_onCheckPharmacyStateSuccess(bean);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    /**
     * Replies through the same view callback as bm_checkPharmacyState, so the view handles
     * template checks and classic prescription checks in the same way.
     */
    @Override
    public void bm_checkClassicPharmacyByVendorId(String classicPrescriptionId, int phamVendorId) {
        disposables.add(mCommonApi.bm_getClassicPharmacyByVendorId(classicPrescriptionId, phamVendorId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView != null) {
                        mView.bm_onCheckPharmacyStateSuccess(bean);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_getPharmacyProcessingMethod(int vendorId) {
        disposables.add(mCommonApi.bm_getPharmacyByProcessMethodList(vendorId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (mView != null) {
                        mView.bm_onPharmacyMethodListSuccess(list);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_onSendRegistrationRequest(String phamName, Integer phamVendorId) {
        // The status is passed on exactly as received. The contract treats 1 as success, and
        // nothing here checks the value.
        disposables.add(mCommonApi.bm_onSendRegistrationRequest(phamName, phamVendorId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    if (mView != null) {
                        mView.bm_onSendRegistrationSuccess(status);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_getPharmacyExcessOrOpposite(Map<String, Object> params) {
        // The loading indicator is shown before subscribing and hidden in both callbacks, so it
        // stays up until this request finishes or fails. If the view detaches in the meantime, the
        // indicator is not touched again.
        if (mView != null) {
            mView.bm_showLoading();
        }
        disposables.add(mCommonApi.bm_getPharmacyExcessOrOpposite(params)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (mView != null) {
                        mView.bm_hideLoading();
                        mView.bm_onExcessOrOppositeSuccess(bean);
                    }
                }, throwable -> {
                    if (mView != null) {
                        mView.bm_hideLoading();
                        mView.bm_onError(throwable);
                    }
                }));
    }
}
