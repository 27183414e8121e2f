/*
 * Loads appointment records page by page for one mechanism id and show type, confirms arrivals,
 * and reports results to the attached view on the main thread. Refresh, load-more and the result
 * callbacks all share page. bm_onRefresh resets it to 1 and bm_onLoadMore increments it. The
 * callbacks read it to decide whether a result replaces or extends the list. attachView must come
 * before any load because the callbacks dereference mView; detachView disposes pending requests.
 */
package com.talnozo.doctor.ui.doctor.reservation.record.fragment;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.AppointmentRecordBean;
import com.talnozo.doctor.library.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMAppointmentRecordStatePresenter implements BMAppointmentRecordStateContract.Presenter {

    private BMCommonApi mCommonApi;
    private BMAppointmentRecordStateContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts at 0; every refresh sets it to 1 before requesting.
     */
    private int page = 0;
    /**
     * Null until bm_setMechanismId is called; while it is null, bm_loadData sends nothing.
     */
    private Integer mechanismId;
    private Integer showType = 1;

    @Inject
    public BMAppointmentRecordStatePresenter(BMCommonApi mCommonApi) {
        this.mCommonApi = mCommonApi;

    }

    @Override
    public void attachView(BMAppointmentRecordStateContract.View view) {
        this.mView = view;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }

    @Override
    public void detachView() {
        mView = null;
        // Disposing outstanding requests keeps their callbacks from running against the now null
        // view.
        disposables.clear();
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        if (mechanismId == null) return;
        disposables.add(
                mCommonApi.bm_getListByMechanismIdAndType(page, mechanismId, String.valueOf(showType))
                        .debounce(800, TimeUnit.MILLISECONDS)
                        .flatMap(BMCommonApi::bm_flatResponse)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bean -> {
                            // page is read when the result arrives. Page 1 replaces the list, and
                            // page 2 of totalPage 3 reports true to bm_onLoadCompleted.
                            mView.bm_onRefreshCompleted(bean, page == 1);
                            mView.bm_onLoadCompleted(page < bean.getTotalPage());
                        }, e -> {
                            // The rollback stops at 1, so a failed refresh leaves page at 1.
                            if (page > 1) page--;
                            mView.bm_onError(e);
                        })
        );
    }

    @Override
    public void bm_onLoadMore() {
        // The page advances before the request and is rolled back on error, so a failed
        // load-more retries that page on the next attempt.
        page++;
        bm_loadData();
    }

    @Override
    public void bm_setMechanismId(Integer id) {
        this.mechanismId = id;
        bm_onRefresh();
    }

    @Override
    public void bm_confirmReceive(String appointmentOrderNo) {
        disposables.add(
                mCommonApi.bm_confirmReceive(appointmentOrderNo)
                        .debounce(800, TimeUnit.MILLISECONDS)
                        .flatMap(BMCommonApi::bm_flatResponse)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(obj -> {
                            //接诊成功 刷新页面
                            this.bm_onRefresh();
                            ToastUtil.showToast("接诊成功");
                        }, e -> {
                            mView.bm_onError(e);
                        })
        );
    }
}
