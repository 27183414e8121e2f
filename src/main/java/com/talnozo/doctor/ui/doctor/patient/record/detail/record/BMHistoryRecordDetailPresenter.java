/*
 * Loads one consultation record by id for the detail screen through BMCommonApi. It unwraps the
 * BMHttpResult with bm_flatResponse and hands the bean, or any error, to the attached view on the
 * main thread. The request is held in a CompositeDisposable, which detachView clears before
 * dropping the view. attachView must therefore come first, and cleared requests deliver nothing.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.record;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.HistoryConsultationDetailBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMHistoryRecordDetailPresenter implements BMHistoryRecordDetailContract.Presenter {

    private Bus mBus;
    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;
    /**
     * Set by attachView and null after detachView. Both callbacks use it without a check.
     */
    private BMHistoryRecordDetailContract.View mView;

    @Inject
    public BMHistoryRecordDetailPresenter(BMCommonApi commonApi, Bus mBus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = mBus;
        this.mUserStorage = userStorage;
    }

    /**
     * detachView clears this container, which cancels pending requests but leaves it reusable for
     * a later attach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void attachView(BMHistoryRecordDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Disposing before nulling the view stops an in-flight response from reaching a null view.
        disposables.clear();
        this.mView = null;
    }

    @Override
    public void bm_getConsultationDetailInfoById(int id) {
        // The response passes a 500 ms debounce, and switchMap then unwraps it into the bean. A
        // newer response would replace an unfinished unwrapping of an older one.
        disposables.add(mCommonApi
                .bm_getConsultationById(id)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<HistoryConsultationDetailBean>, ObservableSource<HistoryConsultationDetailBean>>() {
                    @Override
                    public ObservableSource<HistoryConsultationDetailBean> apply(BMHttpResult<HistoryConsultationDetailBean> result) throws Exception {
                        return BMCommonApi.bm_flatResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HistoryConsultationDetailBean>() {
                    @Override
                    public void accept(HistoryConsultationDetailBean consultationDetailBean) throws Exception {
                        mView.bm_onConsultationDetailInfoSuccess(consultationDetailBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }
}
