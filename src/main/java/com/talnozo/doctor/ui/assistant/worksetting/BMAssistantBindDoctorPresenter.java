/*
 * Loads the assistant's bound doctors from BMCommonApi with RxJava and forwards the list or the
 * error to the attached view on the main thread. attachView must come before bm_getBindDoctor,
 * since both callbacks dereference mView. detachView nulls the view and clears the
 * CompositeDisposable, disposing any request still running so no callback reaches a detached
 * screen.
 */
package com.talnozo.doctor.ui.assistant.worksetting;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.ui.assistant.main.fragment.home.BMBindHisDoctorBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMAssistantBindDoctorPresenter implements BMAssistantBindDoctorContract.Presenter {

    /**
     * Holds every subscription so detachView can cancel them together; clear keeps the container
     * usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMAssistantBindDoctorContract.View mView;

    @Inject
    public BMAssistantBindDoctorPresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMAssistantBindDoctorContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    //获取绑定的医生
    @Override
    public void bm_getBindDoctor(){
        // debounce drops any item followed by another within 800 ms, so only the last of a quick
        // burst passes.
        disposables.add(
                mCommonApi.bm_getAssistantBindDoctor()
                        .debounce(800, TimeUnit.MILLISECONDS)
                        .flatMap(new Function<BMHttpResult<List<BMBindHisDoctorBean>>, ObservableSource<List<BMBindHisDoctorBean>>>() {
                            @Override
                            public ObservableSource<List<BMBindHisDoctorBean>> apply(BMHttpResult<List<BMBindHisDoctorBean>> result) throws Exception {
                                // Turns the wrapped HTTP result into an observable of its list, so
                                // subscribers get the bare list; how a failed result is signalled
                                // is up to bm_flatResponse.
                                return BMCommonApi.bm_flatResponse(result);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<BMBindHisDoctorBean>>() {
                            @Override
                            public void accept(List<BMBindHisDoctorBean> doctorList) throws Exception {
                                mView.bm_onBindDoctorInfoBack(doctorList);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                // Errors from the request and from the flatMap step both end up
                                // here and go to the view.
                                mView.bm_onError(e);
                            }
                        }));
    }
}
