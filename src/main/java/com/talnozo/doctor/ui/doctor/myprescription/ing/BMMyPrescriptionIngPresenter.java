/*
 * Loads pages of prescriptions for approval state 3 from BMCommonApi and reports them to the
 * attached view. bm_onRefresh sets the page to 1 and bm_onLoadMore raises it, and then both call
 * bm_loadData. bm_loadData unwraps the result with bm_flatResponse and delivers it on the main
 * thread. attachView must come before any load, since the callbacks call mView directly.
 * detachView drops the view and disposes outstanding requests.
 */
package com.talnozo.doctor.ui.doctor.myprescription.ing;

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

public class BMMyPrescriptionIngPresenter implements BMMyPrescriptionIngContract.Presenter
{
    /**
     * Collects the subscription of every request so detachView can dispose them at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMMyPrescriptionIngContract.View mView;
    /**
     * 1-based page for the next request, read again by the callbacks when a reply arrives.
     */
    private int page = 1;
    private int state = 3;

    @Inject
    public BMMyPrescriptionIngPresenter(BMCommonApi mCommonApi)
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
        disposables.add(mCommonApi.bm_getByApprovalStatePrescription(page,state)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<BMPrescriptionStateBean>, ObservableSource<BMPrescriptionStateBean>>()
                {
                    @Override
                    public ObservableSource<BMPrescriptionStateBean> apply(BMHttpResult<BMPrescriptionStateBean> response) throws Exception
                    {
                        // bm_flatResponse turns the wrapped result into the bean stream; any error
                        // it produces reaches the error consumer below.
                        return BMCommonApi.bm_flatResponse(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMPrescriptionStateBean>()
                {
                    @Override
                    public void accept(BMPrescriptionStateBean bean) throws Exception
                    {
                        // Both flags use page as it is when the reply arrives. Example: page 2
                        // with a totalPage of 4 gives isRefresh false and true for more pages.
                        mView.bm_onRefreshCompleted(bean, page == 1);
                        mView.bm_onLoadCompleted(page < bean.getTotalPage());
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        // Steps back after a failed load-more. A failed refresh leaves page at 1,
                        // because refresh already set it to 1.
                        if (page > 1)
                        {
                            page--;
                        }
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_onLoadMore()
    {
        // The counter moves before the request and steps back if it fails.
        page++;
        bm_loadData();
    }

    @Override
    public void attachView(BMMyPrescriptionIngContract.View view)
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
