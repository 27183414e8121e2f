/*
 * Runs the health-care network requests for an attached view and delivers results on the main
 * thread. Each request uses the same chain: an 800 ms debounce, unwrapping by
 * BMCommonApi.bm_flatResponse, then a view callback, with errors passed to bm_onError. All
 * subscriptions sit in one CompositeDisposable that detachView clears, and detachView also drops
 * the view reference.
 */
package com.talnozo.doctor.ui.doctor.care;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHealthCareBean;
import com.talnozo.doctor.bean.HealthPrescriptionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * desc : 保健 相关Presenter
 */
public class BMHealthCarePresenter implements BMHealthCareContract.Presenter {

    private BMCommonApi mCommonApi;

    @Inject
    public BMHealthCarePresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    private BMHealthCareContract.View mView;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Page counter raised by bm_onLoadMore and compared against the total page count after each
     * load.
     */
    private int page = 0;

    @Override
    public void attachView(BMHealthCareContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }

    @Override
    public void bm_onRefresh() {
        // Refresh runs the same load and leaves page unchanged.
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        disposables.add(mCommonApi.bm_getPrescriptionList()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bmHealthCareBean -> {
                    mView.bm_onRefreshCompleted(bmHealthCareBean, false);
                    // More pages are reported while page is below the total: with page 0 and a
                    // total of 3, loading more is allowed.
                    mView.bm_onLoadCompleted(page < bmHealthCareBean.getTotalPage());
                }, e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_onLoadMore() {
        page++;
        bm_loadData();
    }

    @Override
    public void bm_buildAgreePrescription(Map<String, Object> params) {
        // The parameter map goes to the Map overload of the API method, and the id it emits is
        // passed to bm_onBuildSuccess.
        disposables.add(mCommonApi.bm_generateStandardPrescription(params)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> mView.bm_onBuildSuccess(id), e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_generateStandardPrescription(int id) {
        disposables.add(mCommonApi.bm_generateStandardPrescription(id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prescriptionBean -> mView.bm_queryPrescriptionSuccess(prescriptionBean), e -> mView.bm_onError(e)));
    }
}
