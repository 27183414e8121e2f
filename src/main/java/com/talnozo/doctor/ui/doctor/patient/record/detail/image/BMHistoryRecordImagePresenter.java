/*
 * Drives the patient image screen: each request to the common API is unwrapped, delivered on the
 * Android main thread and reported to the attached view. Paging state lives in the page field,
 * which loadImage resets to 1 and loadMore advances before fetching; bm_getImageList moves it back
 * when a later page fails. All subscriptions share one CompositeDisposable, so attachView must
 * come before any request, and detachView cancels outstanding work.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.image;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.PatientMedicalImageBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMHistoryRecordImagePresenter implements BMHistoryRecordImageContract.Presenter {

    private BMHistoryRecordImageContract.View mView;
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;
    /**
     * Holds every in-flight subscription; it is cleared, not disposed, on detach, so the presenter
     * can be attached again and can still add requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last page requested; it stays 0 until the first loadImage.
     */
    private int page = 0;

    @Inject
    public BMHistoryRecordImagePresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMHistoryRecordImageContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Cancelling first stops pending callbacks, which call mView without a null check, from
        // reaching the view after it is dropped.
        disposables.clear();
        this.mView = null;
    }

    public void loadImage(int mPatientId) {
        // Restarting at page 1 makes the next success be reported as a refresh.
        this.page = 1;
        bm_getImageList(mPatientId, page, 10);
    }

    public void loadMore(int mPatientId) {
        // Advances the page before the request; a failed load moves the counter back.
        this.page = page + 1;
        bm_getImageList(mPatientId, page, 10);

    }

    @Override
    public void bm_getImageList(int patientId, int page, int pageSize) {
        // The page parameter shadows the field inside both callbacks, so they see the page this
        // request asked for, not whatever the field holds when the response arrives.
        disposables.add(mCommonApi.bm_getPatientImageListById(patientId, page, pageSize)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<PatientMedicalImageBean>, ObservableSource<PatientMedicalImageBean>>() {
                    @Override
                    public ObservableSource<PatientMedicalImageBean> apply(BMHttpResult<PatientMedicalImageBean> mPatientMedicalImageBeanBMHttpResult) throws Exception {
                        // Unwraps the HTTP result into an observable of its payload; any error it
                        // produces goes to the error consumer below.
                        return BMCommonApi.bm_flatResponse(mPatientMedicalImageBeanBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PatientMedicalImageBean>() {
                    @Override
                    public void accept(PatientMedicalImageBean mPatientMedicalImageBean) throws Exception {
                        // Only a page 1 response, such as the one loadImage requests, is flagged
                        // as a refresh; later pages are reported as appends.
                        mView.bm_onImageListSuccess(page == 1 ? true : false, mPatientMedicalImageBean);
                        // Example: page 2 with totalPage 3 reports more to load, while page 3 of 3
                        // reports none.
                        mView.bm_onLoadCompleted(page < mPatientMedicalImageBean.getTotalPage() ? true : false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Example: loadMore moves the field from 2 to 3, and if page 3 fails the
                        // field returns to 2, so the next loadMore asks for 3 again. The rollback
                        // is skipped when loadImage has already reset the field, and page 1 is
                        // never moved back to 0.
                        if (page > 1 && BMHistoryRecordImagePresenter.this.page == page) {
                            BMHistoryRecordImagePresenter.this.page = page - 1;
                        }
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_deleteImage(int imageId, int operatePosition, int isHeaderPosition) {
        // The Boolean payload is passed on as received, so a false result still arrives through
        // bm_onImageDeleteSuccess, not bm_onError.
        disposables.add(mCommonApi.bm_deleteImageById(imageId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<Boolean>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(BMHttpResult<Boolean> mPatientMedicalImageBean) throws Exception {
                        return BMCommonApi.bm_flatResponse(mPatientMedicalImageBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean mPatientMedicalImageBean) throws Exception {
                        mView.bm_onImageDeleteSuccess(mPatientMedicalImageBean, operatePosition, isHeaderPosition);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_upLoadImage(int patientId, List<String> imageCompressPaths) {
        // The upload payload is ignored and the page field is untouched; success only triggers
        // bm_onUploadSuccess.
        disposables.add(mCommonApi.bm_uploadNewImage(patientId, imageCompressPaths)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<Object>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(BMHttpResult<Object> mPatientMedicalImageBean) throws Exception {
                        return BMCommonApi.bm_flatResponse(mPatientMedicalImageBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object mPatientMedicalImageBean) throws Exception {
                        mView.bm_onUploadSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }
}
