/*
 * Loads pages of prescriptions for approval state 1 from BMCommonApi and hands each result to the
 * attached view. bm_onRefresh resets the page to 1 and bm_onLoadMore advances it, and then both
 * call bm_loadData. bm_loadData unwraps the response with bm_flatResponse and delivers it on the
 * main thread. attachView must run before any load, because the callbacks call mView directly.
 * detachView drops the view and disposes pending requests.
 */
package com.talnozo.doctor.ui.doctor.myprescription.fail;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.prescription.BMPrescriptionStateBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMMyPrescriptionFailPresenter implements BMMyPrescriptionFailContract.Presenter
{
    /**
     * Collects every request subscription so detachView can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMMyPrescriptionFailContract.View mView;
    /**
     * 1-based page for the next request, shared by refresh, load-more and the error rollback.
     */
    private int page = 1;
    private int state = 1;

    @Inject
    public BMMyPrescriptionFailPresenter(BMCommonApi mCommonApi)
    {
        this.mCommonApi = mCommonApi;
    }


    @Override
    public void bm_onRefresh()
    {
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_loadData()
    {
        // Captured so the callbacks judge the page this request asked for, even if page changes
        // before the reply. Example: load-more asks for page 3, and then a refresh sets page to 1.
        // The late page-3 reply still counts as page 3, not as a refresh.
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getByApprovalStatePrescription(page,state)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<BMPrescriptionStateBean>, ObservableSource<BMPrescriptionStateBean>>()
                {
                    @Override
                    public ObservableSource<BMPrescriptionStateBean> apply(BMHttpResult<BMPrescriptionStateBean> response) throws Exception
                    {
                        return BMCommonApi.bm_flatResponse(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMPrescriptionStateBean>()
                {
                    @Override
                    public void accept(BMPrescriptionStateBean bean) throws Exception
                    {
                        mView.bm_onRefreshCompleted(bean, requestPage == 1);
                        // True while more pages remain. For example, requestPage 2 with a
                        // totalPage of 5 passes true.
                        mView.bm_onLoadCompleted(requestPage < bean.getTotalPage());
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        // Rolls back only a failed load-more, and only if no later call has moved
                        // page since then. A failed page-1 request leaves page at 1.
                        if (requestPage > 1 && page == requestPage) {
                            page--;
                        }
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_onLoadMore()
    {
        // The page is raised before the request; a failed load-more moves it back.
        page++;
        bm_loadData();
    }

    @Override
    public void attachView(BMMyPrescriptionFailContract.View view)
    {
        this.mView = view;
    }

    @Override
    public void detachView()
    {
        this.mView = null;
        this.disposables.clear();
    }
}
