/*
 * Runs the main screen's network requests and routes each unwrapped result to the attached view on
 * the main thread. Doctor info is also written to user storage, and the app config goes to a
 * static field on MyApplication. The config and version checks ignore errors so the UI is not
 * disturbed. Every subscription is added to one CompositeDisposable, which detachView clears
 * before dropping the view.
 */
package com.talnozo.doctor.ui.doctor.main;

import com.squareup.otto.Bus;
import com.talnozo.doctor.MyApplication;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 主界面 Presenter：推送跳转用的问诊详情、医生信息、App 配置、新版本检测、新医生推送记录
 */
public class BMMainPresenter implements BMMainContract.Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMMainContract.View mView;
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;

    @Inject
    public BMMainPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMMainContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        mView = null;
    }

    /**
     * 问诊详情，结果连同问诊 id 交给界面（界面据此发本地通知）
     */
    @Override
    public void bm_getConsultationInfo(final int sid) {
        // The second argument is fixed at -1; sid is captured and handed back with the entity so
        // the view knows which consultation the result belongs to.
        disposables.add(mCommonApi.bm_getConsultationInfo(sid, -1)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> mView.bm_getConsultationInfoSuccess(entity, sid),
                        e -> mView.bm_onError(e)));
    }

    /**
     * 同上，推送点击后打开问诊界面用
     */
    @Override
    public void bm_getConsultationInfoJpush(final int sid) {
        // Same request as bm_getConsultationInfo, but the success callback is different, so the
        // view can tell a tap on a push notification from a plain lookup.
        disposables.add(mCommonApi.bm_getConsultationInfo(sid, -1)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> mView.bm_getConsultationInfoJpushSuccess(entity, sid),
                        e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_getDoctorInfo() {
        disposables.add(mCommonApi.bm_getDoctorInfo()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    //保存医生信息
                    mUserStorage.setDoctorInfo(entity);
                    // Storage is written before the view callback, so anything the view reads from
                    // storage during bm_getDoctorInfoSuccess already holds the new values.
                    mUserStorage.setApprovalState(entity.getApprovalState());
                    mView.bm_getDoctorInfoSuccess(entity);
                }, e -> mView.bm_onError(e)));
    }

    /**
     * 每次回到主界面都会请求，失败时不提示，保留上次的配置。
     */
    @Override
    public void bm_getAppConfigInfo() {
        // Adding the returned Disposable here ties the shared request to this presenter's
        // lifecycle.
        disposables.add(bm_loadAppConfigInfo(mCommonApi));
    }

    /**
     * 后台配置（自动退款时限等）保存到 MyApplication.configInfoBean，服务设置弹窗读取。
     * 医生端与助理端的主界面共用；失败时不提示。
     */
    public static Disposable bm_loadAppConfigInfo(BMCommonApi commonApi) {
        // Static, so another screen can run the same request without this presenter's view; the
        // caller owns the returned Disposable and must dispose it.
        return commonApi.bm_getAppConfigInfo()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> MyApplication.configInfoBean = bean,
                        e -> {
                            // 后台静默请求，不打扰用户
                        });
    }

    /**
     * 新版本检测；是否弹出更新框由界面比较版本号决定。每次回到主界面都会请求，失败时不提示。
     */
    @Override
    public void bm_getAppNewVersion() {
        // Only the bean is passed on; deciding whether to prompt is left to the view.
        disposables.add(mCommonApi.bm_getNewAppVersionInfo()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> mView.onAppNewVersionSuccess(bean),
                        e -> {
                            // 后台静默请求，不打扰用户
                        }));
    }

    /**
     * 新医生首次登录后通知后台推送欢迎消息（jpush/sysMsgRecord/pushNewDoctor），结果不需要展示
     */
    public void jpushSysMsgRecordPushNewDoctor() {
        // This request has no observeOn, so both callbacks run on whatever thread the API emits
        // on; the empty error handler still has to be there so a failure is not reported as an
        // unhandled Rx error.
        disposables.add(mCommonApi.bm_jpushSysMsgRecordPushNewDoctor()
                .subscribe(result -> {
                }, e -> {
                }));
    }
}
