/*
 * Fetches the quick reply list page by page and sends add, edit and delete requests, each through
 * BMCommonApi as an RxJava chain. The view must be attached before any call, since every result
 * and error is passed to mView. The page field is shared by all requests: load-more increments it,
 * while a successful add, edit or delete sets it to 1 and reloads, so the view clears and refills
 * its list. All subscriptions go into one CompositeDisposable, which detachView clears so that
 * pending results no longer reach the view.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply.model.QuickReplyInfoBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * @description: 快捷回复语列表
 */
public class BMQuickReplyPresenter implements BMQuickReplyContract.Presenter {

    /**
     * Holds every running request so that detachView can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMQuickReplyContract.View mView;
    private BMCommonApi mCommonApi;

    /**
     * Starts at 0, so the first bm_onLoadMore requests page 1; the view clears its list only when
     * this is 1.
     */
    private int page = 0;

    @Inject
    public BMQuickReplyPresenter(BMCommonApi bmCommonApi) {
        this.mCommonApi = bmCommonApi;
    }

    @Override
    public void attachView(BMQuickReplyContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // Clearing, rather than disposing, cancels the running requests while leaving the
        // container usable after a later attachView.
        disposables.clear();
    }

    /**
     * 获取快捷回复语列表
     */
    @Override
    public void getMyQuickReplyListInfo() {
        // Requests the current page with a page size of 10; debounce lets an item through only if
        // no other follows within 800 ms, and bm_flatResponse then turns the wrapper into its
        // payload.
        disposables.add(mCommonApi.bm_getQuickReplyList(page, 10)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<QuickReplyInfoBean>, ObservableSource<QuickReplyInfoBean>>() {
                    @Override
                    public ObservableSource<QuickReplyInfoBean> apply(BMHttpResult<QuickReplyInfoBean> quickReplyInfoBeanBMHttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(quickReplyInfoBeanBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QuickReplyInfoBean>() {
                    @Override
                    public void accept(QuickReplyInfoBean replyInfoBean) throws Exception {
                        // Reads page when the response arrives, so the view gets the page number
                        // that is current at that moment.
                        mView.onQuickReplyListSuccess(replyInfoBean, page);
                        // With page 2 of a totalPage of 3 this passes true; on page 3 the test 3 <
                        // 3 passes false.
                        mView.bm_onLoadCompleted(page < replyInfoBean.getTotalPage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    /**
     * 添加新的快捷回复语
     */
    @Override
    public void addNewQuickReply(Map<String, Object> paramsMap) {
        // The loading dialog stays up until the add either succeeds or fails.
        mView.bm_showLoading();
        disposables.add(mCommonApi.bm_addQuickReply(paramsMap)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<Object>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(BMHttpResult<Object> objectBMHttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(objectBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object quickRepllyInfoBean) throws Exception {
                        mView.bm_hideLoading();
                        // Reset to page 1 so the reload replaces the whole list with the server's
                        // state, including the new reply.
                        page = 1;
                        getMyQuickReplyListInfo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the page counter is left unchanged and no reload runs.
                        mView.bm_onError(throwable);
                        mView.bm_hideLoading();
                    }
                }));
    }


    /**
     * 编辑快捷回复语
     */
    @Override
    public void editNewQuickReply(Map<String, Object> paramsMap) {
        mView.bm_showLoading();
        disposables.add(mCommonApi.bm_editQuickReply(paramsMap)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<Object>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(BMHttpResult<Object> objectBMHttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(objectBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object quickRepllyInfoBean) throws Exception {
                        mView.bm_hideLoading();
                        page = 1;
                        getMyQuickReplyListInfo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As in add, a failure leaves the page counter and the list unchanged.
                        mView.bm_hideLoading();
                        mView.bm_onError(throwable);
                    }
                }));
    }

    /**
     * 删除指定快捷回复语
     */
    @Override
    public void delQuickReply(int id) {
        // No loading dialog is shown for a delete; only success triggers the reload.
        disposables.add(mCommonApi.bm_delQuickReply(id)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<Object>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(BMHttpResult<Object> objectBMHttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(objectBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Page 1 is reloaded after the delete, so the rows after the removed one
                        // move up.
                        page = 1;
                        getMyQuickReplyListInfo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_onLoadMore() {
        // Incremented before the request, so calls go 1, 2, 3 from the starting 0; a failed
        // request does not roll the counter back.
        ++page;
        getMyQuickReplyListInfo();
    }
}
