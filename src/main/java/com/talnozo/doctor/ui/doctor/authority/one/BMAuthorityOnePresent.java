/*
 * Runs the authority-one screen's requests as RxJava chains. Each chain calls BMCommonApi,
 * debounces, unwraps BMHttpResult responses through bm_flatResponse where present, switches to the
 * Android main thread and hands the value or error to the attached view. Every subscription is
 * held in one CompositeDisposable, so detachView cancels all in-flight work at once. A view must
 * be attached before a request starts, because results are delivered straight to it.
 */
package com.talnozo.doctor.ui.doctor.authority.one;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMAreaBean;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.pickview.BMSysTitleNameBean;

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

public class BMAuthorityOnePresent implements AuthorityOneContract.Presenter {

    /**
     * Set once through injection; every request observable comes from it.
     */
    private BMCommonApi mCommonApi;
    /**
     * Null until attachView runs, and null again after detachView.
     */
    private AuthorityOneContract.View mView;
    /**
     * Holds every live subscription; clear() disposes them but leaves the container usable, so a
     * view attached again can start new requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public BMAuthorityOnePresent(BMCommonApi mCommonApi) {
        this.mCommonApi = mCommonApi;
    }

    @Override
    public void attachView(AuthorityOneContract.View view) {
        mView = view;
    }

    /**
     * The view is nulled before the subscriptions are disposed, so doFinally blocks triggered by
     * that disposal see null and skip bm_hideLoading.
     */
    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    /**
     * debounce holds an item until 800 ms pass with no newer one or until the source completes, so
     * a source that completes right after its single item has that item passed on at completion.
     */
    @Override
    public void bm_getSysDept(int cityId) {
        // The response wrapper goes through BMCommonApi.bm_flatResponse, and whatever that
        // observable emits reaches the view on the main thread.
        disposables.add(mCommonApi.bm_getSysDept(cityId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mView.bm_getSysDeptSuccess(bean);
                }, e -> {
                    // Errors from the call, from debounce or from bm_flatResponse all arrive here.
                    mView.bm_onError(e);
                }));
    }

    /**
     * Same chain as bm_getSysDept, written with anonymous classes; the view receives the title
     * dictionary bean.
     */
    @Override
    public void bm_getDoctorTitleDict() {
        disposables.add(mCommonApi.bm_getDoctorTitleDict()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<BMSysTitleNameBean>, ObservableSource<BMSysTitleNameBean>>() {
                    @Override
                    public ObservableSource<BMSysTitleNameBean> apply(BMHttpResult<BMSysTitleNameBean> bmDoctorTittleNameBeanBMHttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(bmDoctorTittleNameBeanBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMSysTitleNameBean>() {
                    @Override
                    public void accept(BMSysTitleNameBean bean) throws Exception {
                        mView.bm_getDoctorTitleDictSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable message) throws Exception {
                        mView.bm_onError(message);
                    }
                }));
    }

    /**
     * The province dictionary arrives as a list of area beans and is passed whole to
     * bm_getAddressSuccess.
     */
    @Override
    public void bm_getProvinceDict() {
        disposables.add(mCommonApi.bm_getProvinceDict()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<List<BMAreaBean>>, ObservableSource<List<BMAreaBean>>>() {
                    @Override
                    public ObservableSource<List<BMAreaBean>> apply(BMHttpResult<List<BMAreaBean>> listBMHttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(listBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BMAreaBean>>() {
                    @Override
                    public void accept(List<BMAreaBean> bean) throws Exception {
                        mView.bm_getAddressSuccess(bean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable message) throws Exception {
                        mView.bm_onError(message);
                    }
                }));
    }


    /**
     * The key is not sent with the upload. It is captured by the anonymous consumer, which is why
     * it is final, and returned with the URL list; for example, two uploads with different keys
     * each come back with their own key.
     */
    @Override
    public void bm_uploadNewImg(final String key, String path) {
        disposables.add(mCommonApi.bm_imgNewUpload(path)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<List<String>>, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(BMHttpResult<List<String>> listBMHttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(listBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> bean) throws Exception {
                        mView.bm_uploadSuccess(bean, key);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable message) throws Exception {
                        mView.bm_onError(message);
                    }
                }));
    }

    /**
     * Submits the doctor info map and reports the returned message; loading is hidden once the
     * chain ends in success, error or disposal.
     */
    @Override
    public void bm_putDoctorInfo(Map<String, Object> body) {
        disposables.add(mCommonApi.bm_putDoctorInfo(body)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BMHttpResult<String> listBMHttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(listBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mView != null) {
                            mView.bm_hideLoading();
                        }
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String info) throws Exception {
                        mView.bm_uploadInfoSuccess(info);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable message) throws Exception {
                        mView.bm_onError(message);
                    }
                }));
    }

    /**
     * Unlike the wrapped requests, the token response is not passed through bm_flatResponse; the
     * entity from the API goes to the view as it is.
     */
    @Override
    public void bm_getBaidubceToken(String clientId, String getToken, String clientSecret) {
        disposables.add(mCommonApi.bm_getBaidubceToken(clientId, getToken, clientSecret)
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.bm_hideLoading();
                    }
                })
                .subscribe(entity -> {
                    mView.bm_getBaidubceTokenSuccess(entity);
                }, e -> {
                    mView.bm_onError(e);
                }));
    }

    /**
     * Sends access_token, id_card_side and image; like the token request, it hands the entity to
     * the view without unwrapping and hides loading when the chain ends.
     */
    @Override
    public void bm_getIDCard(String access_token, Map<String, Object> header, String id_card_side, String image) {
        disposables.add(mCommonApi.bm_getIDCard(access_token, id_card_side, image)
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mView != null) {
                        mView.bm_hideLoading();
                    }
                })
                .subscribe(entity -> {
                    mView.bm_getIDCardSuccess(entity);
                }, e -> {
                    mView.bm_onError(e);
                }));
    }


}
