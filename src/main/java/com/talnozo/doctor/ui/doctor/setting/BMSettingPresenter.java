/*
 * Sends three requests through BMCommonApi, for update info, prescription-protection state and
 * account cancellation. Each response is unwrapped with bm_flatResponse and its payload is
 * delivered to the view on the main thread. All subscriptions share one CompositeDisposable.
 * attachView must come before any request, and detachView drops the view and disposes every
 * pending request, so no callback reaches the view afterwards.
 */
package com.talnozo.doctor.ui.doctor.setting;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.ui.doctor.setting.model.AppUpdateInfoBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMSettingPresenter implements BMSettingContract.Presenter {

    private BMSettingContract.View mView;
    /**
     * clear() disposes the held subscriptions but keeps the container usable, so requests can be
     * added again after a later attachView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;

    @Inject
    public BMSettingPresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMSettingContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_getAppNewVersion() {
        disposables.add(mCommonApi.bm_getNewAppVersionInfo()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<AppUpdateInfoBean>, ObservableSource<AppUpdateInfoBean>>() {
                    @Override
                    public ObservableSource<AppUpdateInfoBean> apply(BMHttpResult<AppUpdateInfoBean> result) throws Exception {
                        // Turns the BMHttpResult envelope into a stream of its payload; any error
                        // it emits goes to the error consumer below.
                        return BMCommonApi.bm_flatResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppUpdateInfoBean>() {
                    @Override
                    public void accept(AppUpdateInfoBean appUpdateInfoBean) throws Exception {
                        mView.onAppNewVersionSuccess(appUpdateInfoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors from the request or from the unwrap step land here and are passed
                        // to the view's bm_onError.
                        mView.bm_onError(e);
                    }
                }));
    }

    @Override
    public void bm_setPrescriptionProtect(int state) {
        // The state value is passed to the API unchanged.
        disposables.add(mCommonApi.bm_setPrescriptionProtect(state)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<Object>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(BMHttpResult<Object> result) throws Exception {
                        return BMCommonApi.bm_flatResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.bm_onProtectStateSetSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.bm_onError(e);
                    }
                }));
    }

    @Override
    public void bm_accountCancel() {
        disposables.add(mCommonApi.bm_accountCancel()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    // Only a true payload notifies the view; false produces no callback at all.
                    if (b) {
                        mView.bm_accountCancelSuccess("您的注销申请已提交，工作人员会在72小时内与您联系");
                    }
                }, e->{
                    mView.bm_onError(e);
                }));
    }

}
