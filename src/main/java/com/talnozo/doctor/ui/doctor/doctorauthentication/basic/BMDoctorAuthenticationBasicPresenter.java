/*
 * Drives the doctor basic-information screen by turning each Presenter call into one RxJava
 * request on BMCommonApi and routing the result to the attached view. Most requests pass through
 * BMCommonApi.bm_flatResponse, which maps the BMHttpResult wrapper to a stream of its payload,
 * then switch to the Android main thread before the success or error callback runs. Every
 * subscription goes into one CompositeDisposable that detachView clears, so leaving the screen
 * cancels requests still running. bm_getDoctorInfo writes the doctor record into BMUserStorage,
 * and bm_getSysDept reads its department type from there.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication.basic;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMAreaBean;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.BMIdcardEntity;
import com.talnozo.doctor.bean.BaidubceTokenEntity;
import com.talnozo.doctor.bean.pickview.BMSysDeptNameBean;
import com.talnozo.doctor.bean.pickview.BMSysTitleNameBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMDoctorAuthenticationBasicPresenter implements BMDoctorAuthenticationBasicContract.Presenter {

    /**
     * Holds every live subscription. detachView calls clear rather than dispose, which cancels
     * them but leaves the container usable, so a view attached again can start new requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Null until attachView and again after detachView. Only the doFinally blocks check it; the
     * success and error consumers assume it is set.
     */
    private com.talnozo.doctor.ui.doctor.doctorauthentication.basic.BMDoctorAuthenticationBasicContract.View mView;

    private BMCommonApi mCommonApi; // 通用接口
    private Bus mBus;
    private BMUserStorage mUserStorage;

    @Inject
    public BMDoctorAuthenticationBasicPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }


    @Override
    public void bm_getSysDept() {
        // The department type id is read from the stored doctor info at call time, so that info
        // must already be in BMUserStorage. If getDoctorInfo() returns null, this line throws
        // before any request is made.
        disposables.add(mCommonApi.bm_getSysDept(mUserStorage.getDoctorInfo().getDeptTypeId())
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<BMSysDeptNameBean>, ObservableSource<BMSysDeptNameBean>>() {
                    @Override
                    public ObservableSource<BMSysDeptNameBean> apply(BMHttpResult<BMSysDeptNameBean> obj) throws Exception {
                        // Whatever the returned source emits or signals is what reaches the
                        // consumers below. An exception thrown here goes to the error consumer
                        // instead of the success one.
                        return BMCommonApi.bm_flatResponse(obj);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMSysDeptNameBean>() {
                    @Override
                    public void accept(BMSysDeptNameBean response) throws Exception {
                        // Runs on the main thread because of the observeOn above, so the view may
                        // update its widgets directly.
                        mView.bm_getSysDeptSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_getDoctorTitleDict() {
        // Same pipeline as bm_getSysDept. debounce drops any item that is followed within 800 ms
        // by a newer one, flatMap unwraps the BMHttpResult, and observeOn moves the callbacks to
        // the main thread.
        disposables.add(mCommonApi.bm_getDoctorTitleDict()
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<BMSysTitleNameBean>, ObservableSource<BMSysTitleNameBean>>() {
                    @Override
                    public ObservableSource<BMSysTitleNameBean> apply(BMHttpResult<BMSysTitleNameBean> obj) throws Exception {
                        return BMCommonApi.bm_flatResponse(obj);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMSysTitleNameBean>() {
                    @Override
                    public void accept(BMSysTitleNameBean response) throws Exception {
                        mView.bm_getDoctorTitleDictSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_putDoctorInfo(Map<String, Object> content) {
        // The map is sent as the request content as given. Unlike the dictionary lookups, this
        // request ends by hiding the loading indicator, whatever its outcome.
        disposables.add(mCommonApi.bm_putDoctorInfo(content)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BMHttpResult<String> obj) throws Exception {
                        return BMCommonApi.bm_flatResponse(obj);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Also runs on the dispose in detachView, after the view is gone.
                        if (mView != null) {
                            mView.bm_hideLoading();
                        }
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        mView.bm_uploadInfoSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_getProvinceDict() {
        // The province list reaches the view through bm_getAddressSuccess. An empty list is passed
        // on as it is.
        disposables.add(mCommonApi.bm_getProvinceDict()
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<List<BMAreaBean>>, ObservableSource<List<BMAreaBean>>>() {
                    @Override
                    public ObservableSource<List<BMAreaBean>> apply(BMHttpResult<List<BMAreaBean>> obj) throws Exception {
                        return BMCommonApi.bm_flatResponse(obj);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BMAreaBean>>() {
                    @Override
                    public void accept(List<BMAreaBean> response) throws Exception {
                        mView.bm_getAddressSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void attachView(BMDoctorAuthenticationBasicContract.View view) {
        // Must be called before any request method. The view stays referenced until detachView.
        mView = view;
    }

    @Override
    public void detachView() {
        // Clearing disposes every stored subscription, so no further success or error callbacks
        // start. The doFinally blocks in bm_putDoctorInfo, bm_getBaidubceToken and bm_getIDCard
        // still run on this dispose, which is why they check mView.
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_uploadNewImg(final String key, String imgUrls) {
        disposables.add(mCommonApi.bm_imgNewUpload(imgUrls)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<List<String>>, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(BMHttpResult<List<String>> obj) throws Exception {
                        return BMCommonApi.bm_flatResponse(obj);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> response) throws Exception {
                        mView.bm_uploadSuccess(response, key);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_getDoctorInfo() {
        disposables.add(mCommonApi.bm_getDoctorInfo()
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<BMHisDoctorBean>, ObservableSource<BMHisDoctorBean>>() {
                    @Override
                    public ObservableSource<BMHisDoctorBean> apply(BMHttpResult<BMHisDoctorBean> obj) throws Exception {
                        return BMCommonApi.bm_flatResponse(obj);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMHisDoctorBean>() {
                    @Override
                    public void accept(BMHisDoctorBean response) throws Exception {
                        // The record is saved before the view is told, so the callback can read it
                        // back from storage. The approval state is stored only after the callback
                        // returns.
                        mUserStorage.setDoctorInfo(response);
                        mView.bm_getDoctorInfoSuccess();
                        mUserStorage.setApprovalState(response.getApprovalState());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_getBaidubceToken(String apiKey, String secretKey, String grantType) {
        // There is no bm_flatResponse step here. The response is handed to the view directly as a
        // BaidubceTokenEntity, and the loading indicator is hidden on every outcome.
        disposables.add(mCommonApi.bm_getBaidubceToken(apiKey, secretKey, grantType)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(
                        token -> mView.bm_getBaidubceTokenSuccess(token)
                        , throwable -> mView.bm_onError(throwable)));
    }

    @Override
    public void bm_getIDCard(String idcard, Map<String, Object> map, String apikey, String idcardtype) {
        // Only idcard, apikey and idcardtype go to the API. The response is passed on as a
        // BMIdcardEntity without bm_flatResponse, and the loading indicator is hidden on every
        // outcome.
        disposables.add(mCommonApi.bm_getIDCard(idcard, apikey, idcardtype)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) mView.bm_hideLoading();
                })
                .subscribe(
                        token -> mView.bm_getIDCardSuccess(token)
                        , throwable -> mView.bm_onError(throwable)));
    }
}
