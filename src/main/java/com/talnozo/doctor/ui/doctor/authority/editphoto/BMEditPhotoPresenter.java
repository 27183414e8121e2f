/*
 * Sends image uploads and doctor-info updates through BMCommonApi and hands the results to the
 * attached view on the Android main thread. A single flag picks which upload endpoint and which
 * success callback are used. Every request is held in one CompositeDisposable, so detachView
 * cancels all pending work.
 */
package com.talnozo.doctor.ui.doctor.authority.editphoto;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMEditPhotoPresenter implements BMEditPhotoContract.Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMEditPhotoContract.View mView;
    //是否编辑医生照片（使用新上传接口）
    private boolean isEditDoctorPhoto = false;

    @Inject
    public BMEditPhotoPresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    /**
     * Takes effect only for later bm_uploadNewImg calls. With the default false, uploads go to
     * bm_imgNewUpload and report a List through bm_uploadSuccess.
     */
    public void setEditPhoto(boolean isEditDoctorPhoto){
        this.isEditDoctorPhoto = isEditDoctorPhoto;
    }

    @Override
    public void bm_uploadNewImg(String filePath) {
        if (isEditDoctorPhoto){
            // debounce holds an item until 800 ms pass with no newer one or until the source
            // completes, so a result can be delayed by up to 800 ms.
            disposables.add(mCommonApi.bm_imgNewUploadApi(filePath)
                    .debounce(800, TimeUnit.MILLISECONDS)
                    .flatMap(BMCommonApi::bm_flatResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> mView.bm_onNewApiUploadSuccess(response),
                                throwable -> mView.bm_onError(throwable)));
        }
        else {
            disposables.add(mCommonApi.bm_imgNewUpload(filePath)
                    .debounce(800, TimeUnit.MILLISECONDS)
                    .flatMap(BMCommonApi::bm_flatResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> mView.bm_uploadSuccess(response),
                            throwable -> mView.bm_onError(throwable)));
        }
    }

    @Override
    public void bm_putDoctorInfo(Map<String, Object> body) {
        // doFinally runs on success, on error and on disposal, so the loading indicator is hidden
        // in all three cases.
        disposables.add(mCommonApi.bm_putDoctorEditInfo(body)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                // 解绑时 dispose 也会触发 doFinally，此时 mView 已为 null
                .doFinally(() -> {
                    if (mView != null) {
                        mView.bm_hideLoading();
                    }
                })
                .subscribe(response -> mView.bm_uploadInfoSuccess(response),
                            throwable -> mView.bm_onError(throwable)));
    }

    @Override
    public void attachView(BMEditPhotoContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear cancels pending requests but leaves the container usable, so a view attached again
        // can start new ones.
        disposables.clear();
    }
}
