/*
 * Runs the two report network calls and passes their results to the attached view on the main
 * thread. Each subscription goes into one CompositeDisposable so that detachView can cancel all of
 * them.
 */
package com.talnozo.doctor.ui.doctor.report;

import com.talnozo.doctor.api.BMCommonApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMReportPresenter implements BMReportContract.Presenter {
    /**
     * Shared by both requests; detachView clears it, and it stays usable afterwards.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMReportContract.View mView;

    @Inject
    public BMReportPresenter(BMCommonApi messageApi) {
        this.mCommonApi = messageApi;
    }


    @Override
    public void attachView(BMReportContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        //一旦调用了CompositeDisposable.dispose()
        //就不能再使用这个CompositeDisposable了。否则就会收不到消息。使用前需要重新实例化
        disposables.clear();
    }

    @Override
    public void bm_onSubmitReport(Map<String, Object> params) {
        // The result is mapped through BMCommonApi.bm_flatResponse, and observeOn moves the
        // callbacks to the main thread, where views may be touched.
        disposables.add(mCommonApi.bm_onSubmitReport(params)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> mView.bm_onSubmitReportSuccess(), e -> mView.bm_onError(e)));
    }

    @Override
    public void bm_getReportTypeList() {
        // Same pipeline as the submit call; the emitted data is passed to the view as the report
        // type list.
        disposables.add(mCommonApi.bm_getReportTypeList()
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(result -> BMCommonApi.bm_flatResponse(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> mView.bm_getReportTypeListSuccess(data), e -> mView.bm_onError(e)));
    }

}
