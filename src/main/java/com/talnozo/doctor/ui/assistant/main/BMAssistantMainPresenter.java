/*
 * Presenter for the main screen. It fetches the assistant's info, stores it in user storage and
 * hands it to the attached view. It also starts the shared app config request. Every subscription
 * goes into one container that detachView clears, so attachView must come before the requests and
 * detachView cancels them all.
 */
package com.talnozo.doctor.ui.assistant.main;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHisAssistantBean;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.doctor.main.BMMainPresenter;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMAssistantMainPresenter implements BMAssistantMainContract.Presenter {
    private BMAssistantMainContract.View mView;
    /**
     * Cleared rather than disposed on detach, so the same container can take new subscriptions if
     * a view is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;

    @Inject
    public BMAssistantMainPresenter(BMCommonApi mCommonApi, BMUserStorage userStorage) {
        this.mCommonApi = mCommonApi;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMAssistantMainContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        disposables.clear();
    }

    @Override
    public void bm_getAssistantInfo() {
        disposables.add(mCommonApi.bm_getAssistantInfo()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<BMHisAssistantBean>, ObservableSource<BMHisAssistantBean>>() {
                    @Override
                    public ObservableSource<BMHisAssistantBean> apply(BMHttpResult<BMHisAssistantBean> bmHttpResult) throws Exception {
                        // Unwraps the HTTP envelope. Whatever this observable emits reaches the
                        // success consumer, and any error it signals goes to the error consumer.
                        return BMCommonApi.bm_flatResponse(bmHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMHisAssistantBean>() {
                    @Override
                    public void accept(BMHisAssistantBean bmHisAssistantBean) throws Exception {
                        // Stored before the view is told, so the view can read it back from
                        // storage.
                        mUserStorage.setAssistantInfo(bmHisAssistantBean);
                        mView.bm_onAssistantInfoBack(bmHisAssistantBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    /**
     * 与医生端主界面相同的后台配置请求，医生工作室设置的价格弹窗读取。
     */
    @Override
    public void bm_getAppConfigInfo() {
        // The returned disposable is kept so that detachView also cancels this request.
        disposables.add(BMMainPresenter.bm_loadAppConfigInfo(mCommonApi));
    }
}
