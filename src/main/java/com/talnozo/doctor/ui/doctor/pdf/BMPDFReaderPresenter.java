/*
 * Fetches the text for a PDF URL through the common API and hands it to an attached view. The view
 * must be attached before getPDFText is called, because both callbacks dereference it. detachView
 * drops the view and cancels the outstanding requests held in the shared disposable set.
 */
package com.talnozo.doctor.ui.doctor.pdf;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMPDFReaderPresenter implements BMPDFReaderContract.Presenter {

    /**
     * Holds every request subscription so that detachView can cancel them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMPDFReaderContract.View mView;

    @Inject
    public BMPDFReaderPresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMPDFReaderContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // Clearing disposes each pending request, so no result is delivered after the view
        // reference has been nulled.
        this.disposables.clear();
    }

    @Override
    public void getPDFText(String url) {
        Observable<BMHttpResult<Object>> reportPDFChangeObservable = mCommonApi.bm_reportPDFChangeText(url);
        // An item passes only after 800 ms go by with no newer one. bm_flatResponse then maps each
        // wrapped result to the observable whose item or error reaches the callbacks. The
        // callbacks run on the main thread so they can touch views.
        disposables.add(reportPDFChangeObservable
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<Object> , ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(BMHttpResult<Object> result) throws Exception {
                        return BMCommonApi.bm_flatResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object result) throws Exception {
                                   mView.bm_onPDFTextSuccess(result.toString());
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   mView.bm_onError(throwable);
                               }
                           }
                ));
    }
}
