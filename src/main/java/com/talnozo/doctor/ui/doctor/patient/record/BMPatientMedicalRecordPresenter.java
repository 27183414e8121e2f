/*
 * Runs the medical record screen's network calls and hands their results to the attached view.
 * Every request follows one chain: call BMCommonApi, debounce, unwrap the BMHttpResult through
 * bm_flatResponse, switch to the Android main thread, then call a View method or bm_onError. The
 * two history lists page the same way: a load call sets or advances a page number, and the success
 * handler stores the page actually loaded and reports whether more pages remain. attachView must
 * come before any request, because every callback calls mView directly.
 */
package com.talnozo.doctor.ui.doctor.patient.record;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.BMPatientHistoryPrescriptionInfoBean;
import com.talnozo.doctor.bean.BMPatientHistoryRecordInfoBean;
import com.talnozo.doctor.bean.InquiriesStateBean;
import com.talnozo.doctor.bean.QuickSquareSuccessBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Presenter for the medical record screen. It holds every request in one CompositeDisposable, so
 * detachView cancels them all at once. The prescription list and the record list each keep their
 * own page counter.
 */
public class BMPatientMedicalRecordPresenter implements BMPatientMedicalRecordContract.Presenter {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;
    /**
     * Null before attachView and after detachView.
     */
    private BMPatientMedicalRecordContract.View mView;
    /**
     * Prescription page counter: 0 at start, set to 1 by a refresh and to the loaded page by each
     * success. A load-more before any refresh therefore asks for page 1.
     */
    private Integer page = 0;
    /**
     * The record list's counter, kept like page.
     */
    private Integer recordPage = 0;

    @Inject
    public BMPatientMedicalRecordPresenter(BMCommonApi mCommonApi, Bus mBus, BMUserStorage mUserStorage) {
        this.mCommonApi = mCommonApi;
        this.mBus = mBus;
        this.mUserStorage = mUserStorage;
    }

    @Override
    public void attachView(BMPatientMedicalRecordContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Disposing first stops pending requests from reaching the view. clear, unlike dispose,
        // leaves the composite open, so requests can be added after a later attachView.
        disposables.clear();
        this.mView = null;
    }

    @Override
    public void bm_getPatientInfoById(Integer id) {
        // Delivers the unwrapped patient record bean; no paging or loading indicator is involved.
        disposables.add(mCommonApi.bm_getPatientInfoById(id)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> mView.bm_onPatientInfoSuccess(response),
                        throwable -> mView.bm_onError(throwable)));
    }

    /**
     * 刷新历史处方逻辑
     */
    public void loadHistoryList(Integer id, Integer idc) {
        // Set at once rather than on success, so a load-more issued before the refresh answers
        // already asks for page 2.
        page = 1;
        bm_getPatientHistoryPrescriptionListById(id, idc, page, 10);

    }

    /**
     * 加载更多历史处方逻辑
     */
    public void loadMoreHistoryList(Integer id, Integer idc) {
        // Asks for the page after the last loaded one. After a refresh this asks for page 2. The
        // counter only moves forward once that page has loaded.
        bm_getPatientHistoryPrescriptionListById(id, idc, page + 1, 10);
    }

    @Override
    public void bm_getPatientHistoryPrescriptionListById(Integer id,Integer docId, Integer page, Integer pageSize) {

        // The argument order here is page, pageSize, id, docId, then two fixed zeros, unlike the
        // record request, which takes id first.
        disposables.add(mCommonApi.bm_getPatientHistoryPrescriptionById(page,pageSize,id,docId,0,0)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<BMPatientHistoryPrescriptionInfoBean>, ObservableSource<BMPatientHistoryPrescriptionInfoBean>>() {
                    @Override
                    public ObservableSource<BMPatientHistoryPrescriptionInfoBean> apply(BMHttpResult<BMPatientHistoryPrescriptionInfoBean> response) throws Exception {
                        return BMCommonApi.bm_flatResponse(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMPatientHistoryPrescriptionInfoBean>() {
                               @Override
                               public void accept(BMPatientHistoryPrescriptionInfoBean scanResultBean) throws Exception {
                                   // The parameter page shadows the field, hence the qualified
                                   // name. The counter moves only here, so a failed page leaves it
                                   // unchanged and the next load-more asks for the same page
                                   // again.
                                   BMPatientMedicalRecordPresenter.this.page = page;
                                   // Only page 1 is reported as a first page, so a refresh and a
                                   // load-more that asks for page 1 (counter still 0) look the
                                   // same to the view.
                                   mView.bm_onPatientHistoryPrescriptionListSuccess(page == 1, scanResultBean);
                                   // canLoadMore is page < totalPage: with 3 pages, loading page 2
                                   // gives true and page 3 gives false; with a totalPage of 0,
                                   // even page 1 gives false.
                                   mView.bm_onLoadCompleted(page < scanResultBean.getTotalPage());
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.bm_onError(throwable);
                               }
                           }));
    }

    /**
     * 刷新病例列表
     */
    public void loadHistoryRList(Integer id, Integer idc) {
        // Record-list counterpart of the prescription refresh; only recordPage is touched, so the
        // two lists page independently.
        recordPage = 1;
        bm_getPatientHistoryRecordListById(id, idc, recordPage, 10);

    }

    /**
     * 加载更多病例需求
     */
    public void loadMoreHistoryRList(Integer id, Integer idc) {
        // Like the prescription load-more, this asks for recordPage + 1, which is page 1 if
        // neither a refresh nor a success has run yet.
        bm_getPatientHistoryRecordListById(id, idc, recordPage + 1, 10);
    }
    @Override
    public void bm_getPatientHistoryRecordListById(Integer id,Integer docId, Integer page, Integer pageSize) {
        // This endpoint takes id and docId before page and pageSize.
        disposables.add(mCommonApi.bm_getPatientHistoryRecordById(id,docId,page,pageSize)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<BMPatientHistoryRecordInfoBean>, ObservableSource<BMPatientHistoryRecordInfoBean>>() {
                    @Override
                    public ObservableSource<BMPatientHistoryRecordInfoBean> apply(BMHttpResult<BMPatientHistoryRecordInfoBean> response) throws Exception {
                        return BMCommonApi.bm_flatResponse(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMPatientHistoryRecordInfoBean>() {
                               @Override
                               public void accept(BMPatientHistoryRecordInfoBean patientInfoBeanList) throws Exception {
                                   // Same rules as the prescription handler: the counter is set
                                   // only on success, and only page 1 counts as a first page.
                                   BMPatientMedicalRecordPresenter.this.recordPage = page;
                                   mView.bm_onPatientHistoryRecordListSuccess(page == 1, patientInfoBeanList);
                                   // This goes through the same bm_onLoadCompleted as the
                                   // prescription list, so nothing in this call tells the view
                                   // which list it refers to.
                                   mView.bm_onLoadCompleted(page < patientInfoBeanList.getTotalPage());
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.bm_onError(throwable);
                               }
                           }));
    }

    @Override
    public void bm_upLoadImage(int id, List<String> list) {
        System.currentTimeMillis();
        // The upload's payload is discarded; the view only learns that the upload succeeded.
        disposables.add(mCommonApi.bm_uploadNewImage(id, list)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<Object>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(BMHttpResult<Object> stringBMHttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(stringBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object result) throws Exception {
                                   mView.bm_onUploadSuccess();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.bm_onError(throwable);
                               }
                           }));
    }

    @Override
    public void bm_checkInquiriesState(int patientId) {
        disposables.add(mCommonApi.bm_checkPatientWithDoctor(patientId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<InquiriesStateBean>, ObservableSource<InquiriesStateBean>>() {
                    @Override
                    public ObservableSource<InquiriesStateBean> apply(BMHttpResult<InquiriesStateBean> response) throws Exception {
                        return BMCommonApi.bm_flatResponse(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InquiriesStateBean>() {
                               @Override
                               public void accept(InquiriesStateBean inquiriesStateBean) throws Exception {
                                   // Passes the state bean on unchanged; any decision based on it
                                   // is left to the view.
                                   mView.bm_onInquiriesStateSuccess(inquiriesStateBean);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.bm_onError(throwable);
                               }
                           }));
    }

    @Override
    public void bm_quickSquare(Map<String, Object> queryMap) {
        disposables.add(mCommonApi.bm_quickSquare(queryMap)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<QuickSquareSuccessBean>, ObservableSource<QuickSquareSuccessBean>>() {
                    @Override
                    public ObservableSource<QuickSquareSuccessBean> apply(BMHttpResult<QuickSquareSuccessBean> response) {
                        return BMCommonApi.bm_flatResponse(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QuickSquareSuccessBean>() {
                               @Override
                               public void accept(QuickSquareSuccessBean quickSuccess) {
                                   // Loading is hidden on both success and failure, before the
                                   // result or error is delivered. This is the only request that
                                   // touches the loading indicator.
                                   mView.bm_hideLoading();
                                   mView.bm_onQuickSquare(quickSuccess);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   mView.bm_hideLoading();
                                   mView.bm_onError(throwable);
                               }
                           }));
    }
}
