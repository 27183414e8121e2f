/*
 * Runs the two network steps for saving a notice and reports each result to the attached view on
 * the main thread. Each request goes into disposables, which detachView clears along with the view
 * reference. attachView must run before either call, because both use mView without a null check.
 */
package com.talnozo.doctor.ui.doctor.notice;

import android.text.TextUtils;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.NoticeImageBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMAddNewNoticePresenter  implements BMAddNewNoticeContract.Presenter {

    private BMAddNewNoticeContract.View mView;
    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;
    private Bus mBus;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public BMAddNewNoticePresenter(BMCommonApi commonApi, BMUserStorage userStorage){
        this.mCommonApi = commonApi;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMAddNewNoticeContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        this.disposables.clear();
    }

    @Override
    public void bm_uploadPic(List<NoticeImageBean> images) {
        mView.bm_showLoading();
        List<String> oldPicPath = new ArrayList<>();
        for (int i = 0; i < images.size();i++){
            if (images.get(i).imageType != -1 && !TextUtils.isEmpty(images.get(i).imagePath) && !images.get(i).imagePath.startsWith("http")){
                oldPicPath.add(images.get(i).imagePath);
            }
        }
        // With nothing to upload, the network is skipped and null is reported at once, so the view
        // goes straight on to saving.
        if (oldPicPath.size() == 0){
            //没有图片直接上传
            mView.bm_hideLoading();
            mView.bm_onUploadSuccess(null);
        }else {
            disposables.add(mCommonApi.bm_uploadImageNotice(oldPicPath)
                    .debounce(800, TimeUnit.MILLISECONDS)
                    .flatMap(BMCommonApi::bm_flatResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uploadImageForNoticeResultBean -> {
                        mView.bm_hideLoading();
                        mView.bm_onUploadSuccess(uploadImageForNoticeResultBean);
                    }, throwable -> {
                        mView.bm_onError(throwable);
                    }));
        }
    }

    @Override
    public void bm_addNewNotice(boolean isEdit, Integer noticeId, Integer doctorId,List<String> images, String noticeContent) {
        mView.bm_showLoading();
        // The request body has keys doctorId, images and noticeContent; noticeId is added only for
        // an edit, so without it the request creates a new notice.
        Map<String ,Object> map = new HashMap<>();
        map.put("doctorId",doctorId);
        map.put("images",images);
        map.put("noticeContent",noticeContent);
        if (isEdit){
            map.put("noticeId",noticeId);
        }
        disposables.add(mCommonApi.bm_addNewMyNotice(map)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objectBMBaseResponse -> {
                    mView.bm_hideLoading();
                    mView.bm_onAddNewNoticeSuccess();
                }, throwable -> {
                    mView.bm_onError(throwable);
                }));

    }
}
