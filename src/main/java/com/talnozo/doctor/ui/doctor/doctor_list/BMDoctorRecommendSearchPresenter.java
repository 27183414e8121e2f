/*
 * Runs the search screen's network calls through the common API and delivers each result or error
 * to the attached view on the main thread. It keeps the current query and page: a new query text
 * restarts at page 1, bm_onLoadMore raises the page and repeats the query, and a failed later page
 * is given back. Every subscription goes into one CompositeDisposable that detachView clears while
 * also dropping the view, so attachView must come before any request.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorRecommendInfoBean;
import com.talnozo.doctor.ui.doctor.doctor_list.model.SearchHistoryInfoBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMDoctorRecommendSearchPresenter implements BMDoctorRecommendSearchContract.Presenter {

    /**
     * Collects every request's subscription so detachView can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMDoctorRecommendSearchContract.View mView;
    private final BMCommonApi mCommonApi;
    /**
     * Page of the current query; starts at 1 and only bm_onLoadMore raises it.
     */
    private int page = 1;
    /**
     * Last query text; starts empty, so the first real search resets page to 1.
     */
    private String text = "";

    @Inject
    public BMDoctorRecommendSearchPresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMDoctorRecommendSearchContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        disposables.clear();
    }


    @Override
    public void getDoctorSearchHistoryInfo() {
        // Each call sends a fresh request; bm_flatResponse maps the wrapped result into the stream
        // that reaches the success or error callback.
        disposables.add(mCommonApi.bm_getDoctorSearchHistoryList()
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<List<SearchHistoryInfoBean>>, ObservableSource<List<SearchHistoryInfoBean>>>() {
                    @Override
                    public ObservableSource<List<SearchHistoryInfoBean>> apply(BMHttpResult<List<SearchHistoryInfoBean>> result) throws Exception {
                        return BMCommonApi.bm_flatResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SearchHistoryInfoBean>>() {
                    @Override
                    public void accept(List<SearchHistoryInfoBean> list) throws Exception {
                        mView.bm_onHistorySuccess(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.bm_onError(e);
                    }
                }));
    }

    @Override
    public void searchDoctorByInput(String searchText) {
        // A changed query restarts paging, the same query keeps the page bm_onLoadMore set; for
        // example search "a" (page 1), load more (page 2), then search "b" resets to page 1.
        if (!text.equals(searchText))
            page = 1;
        text = searchText;
        // Copy of the page actually requested, since the field can change before the response
        // arrives.
        final int requestPage = page;
        // Asks for ten rows per page.
        disposables.add(mCommonApi.bm_getDoctorInfoListBySearch(searchText, page, 10)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<DoctorRecommendInfoBean>, ObservableSource<DoctorRecommendInfoBean>>() {
                    @Override
                    public ObservableSource<DoctorRecommendInfoBean> apply(BMHttpResult<DoctorRecommendInfoBean> result) throws Exception {
                        return BMCommonApi.bm_flatResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DoctorRecommendInfoBean>() {
                    @Override
                    public void accept(DoctorRecommendInfoBean bean) throws Exception {
                        mView.onDoctorInfoListSuccess(bean.getRows());
                        // More pages remain while the requested page is below the total: page 2 of
                        // 3 gives true, page 3 of 3 gives false.
                        mView.bm_onLoadCompleted(requestPage < bean.getTotalPage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Rolls back only a load-more page, and only if no later call has moved
                        // page since; a failed first page leaves page at 1.
                        if (requestPage > 1 && page == requestPage) {
                            page--;
                        }
                        mView.bm_onError(e);
                    }
                }));
    }

    @Override
    public void followDoctor(int followId, final boolean isCheck, final int position) {
        // The flag is sent as 1 or 0 and passed back unchanged, with the position, to the view on
        // success.
        disposables.add(mCommonApi.bm_followDoctor(followId, isCheck ? 1 : 0)
                .debounce(800L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<Object>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(BMHttpResult<Object> result) throws Exception {
                        return BMCommonApi.bm_flatResponse(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.onFollowDoctorSuccess(isCheck, position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.bm_onError(e);
                    }
                }));
    }

    @Override
    public void bm_onLoadMore() {
        // The page is advanced before the request and is rolled back if the request fails.
        page = page + 1;
        // Same text as before, so searchDoctorByInput keeps the raised page instead of resetting
        // it.
        searchDoctorByInput(text);
    }
}
