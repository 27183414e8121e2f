/*
 * Loads the in-consultation list page by page. bm_onRefresh resets to page 1 and bm_onLoadMore
 * moves to the next page, and both go through bm_loadData, which cancels the previous request,
 * unwraps the http result and reports back on the main thread. The search name set by changeSearch
 * and the fixed state value go with every request. attachView must come before any load, since
 * results go straight to mView, and detachView drops the view and cancels all requests.
 */
package com.talnozo.doctor.ui.doctor.imagediagnose.imageing;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.BMImageDiagnoseBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * <p>描述：咨询中的问诊列表</p>
 */
public class BMImageDiagnoseIngPresenter implements BMImageDiagnoseIngContract.Presenter {

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The request in flight, kept so that the next load can cancel it.
     */
    private Disposable mLoadDisposable;
    private BMCommonApi mCommonApi;
    private BMImageDiagnoseIngContract.View mView;
    /**
     * 页码从 1 开始；刷新回到 1，加载更多先加 1 再请求
     */
    private int page = 1;
    /**
     * 固定的状态参数
     */
    private int state = 1;
    //搜索框
    private String patientName = "";

    @Inject
    public BMImageDiagnoseIngPresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void bm_onRefresh(int doctorId) {
        page = 1;
        bm_loadData(doctorId);
    }

    /**
     * 按患者姓名搜索，医生 id 回到 -1
     */
    public void changeSearch(String name) {
        patientName = name;
        bm_onRefresh(-1);
    }

    @Override
    public void bm_loadData(int doctorId) {
        if (mLoadDisposable != null) {
            // Removing a disposable from a CompositeDisposable also disposes it, so an older page
            // cannot arrive after a newer request.
            disposables.remove(mLoadDisposable);
        }
        // Captured because page can change before the response arrives, for example through
        // another refresh or load more.
        final int requestPage = page;
        Disposable disposable = mCommonApi.bm_getTuTalkingList(requestPage, state, doctorId, patientName)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new Function<BMHttpResult<BMImageDiagnoseBean>, ObservableSource<BMImageDiagnoseBean>>() {
                    @Override
                    public ObservableSource<BMImageDiagnoseBean> apply(BMHttpResult<BMImageDiagnoseBean> response) throws Exception {
                        return BMCommonApi.bm_flatResponse(response);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BMImageDiagnoseBean>() {
                    @Override
                    public void accept(BMImageDiagnoseBean response) throws Exception {
                        // With totalPage 3, a reply for page 2 is appended and reports another
                        // page, while page 3 reports none.
                        mView.bm_onRefreshCompleted(response, requestPage == 1);
                        // 还有下一页时为 true
                        mView.bm_onLoadCompleted(requestPage < response.getTotalPage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed load more rolls page back: if page 3 fails, page returns to 2
                        // and the next load more asks for 3 again. Page 1 is never rolled back,
                        // nor a page a later call has already moved.
                        if (requestPage > 1 && page == requestPage) {
                            page--;
                        }
                        mView.bm_onError(throwable);
                    }
                });
        mLoadDisposable = disposable;
        disposables.add(disposable);
    }

    @Override
    public void bm_onLoadMore(int doctorId) {
        page++;
        bm_loadData(doctorId);
    }

    @Override
    public void attachView(BMImageDiagnoseIngContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear cancels every request but leaves the composite usable if a view attaches again.
        disposables.clear();
    }
}
