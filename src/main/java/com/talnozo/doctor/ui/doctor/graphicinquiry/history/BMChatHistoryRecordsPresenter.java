/*
 * Loads a conversation's chat history in pages of 20 and answers detail lookups for cards tapped
 * in that history, reporting every result to the attached View on the main thread. Paging state
 * lives in page and isLoading: bm_getHistoryChat resets it, bm_onLoadMore advances it, and the
 * request callbacks settle it. All subscriptions go into one CompositeDisposable that detachView
 * clears, so results arriving after detach are dropped.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.history;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.bean.history.BMHistoryChatRecordsBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 问诊聊天记录：分页拉取会话的历史消息，以及卡片消息点开时的详情查询
 */
public class BMChatHistoryRecordsPresenter implements BMChatHistoryRecordsContract.Presenter {

    private static final int PAGE_SIZE = 20;

    /**
     * Cleared rather than disposed on detach, so the same presenter can take new requests after
     * attachView is called again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private BMChatHistoryRecordsContract.View mView;

    /**
     * Defaults to the single-consultation endpoint when setShowSingleHistory is never called.
     */
    private boolean isShowSingleHistory = true;
    private String conversationID;
    /**
     * 已请求到的页码；0 表示还没请求过，第一次加载更多即请求第 1 页
     */
    private int page = 0;
    /**
     * 正在请求一页时为 true；加载更多的 footer 可能被多次绑定，请求未返回前不再翻页
     */
    private boolean isLoading = false;

    @Inject
    public BMChatHistoryRecordsPresenter(BMCommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMChatHistoryRecordsContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        mView = null;
    }

    @Override
    public void setShowSingleHistory(boolean showSingleHistory) {
        isShowSingleHistory = showSingleHistory;
    }

    @Override
    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }

    @Override
    public void bm_getHistoryChat() {
        // Restarts from page 1 without checking isLoading, so a refresh always sends a request
        // even while another page is still in flight.
        page = 1;
        loadPage();
    }

    @Override
    public void bm_onLoadMore() {
        if (isLoading) {
            return;
        }
        // Advances the page before loading; the error handler steps it back if this page fails.
        page++;
        loadPage();
    }

    private void loadPage() {
        // Captured so the callbacks compare against the page this request asked for, even if page
        // changes before the response arrives.
        final int requestPage = page;
        isLoading = true;
        // The two endpoints take the same arguments in a different order.
        Observable<BMHttpResult<BMHistoryChatRecordsBean>> request = isShowSingleHistory
                ? mCommonApi.bm_imGetHistory(requestPage, PAGE_SIZE, null, null, conversationID)
                : mCommonApi.bm_getHistoryChat(conversationID, requestPage, PAGE_SIZE, null, null);
        disposables.add(request
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    isLoading = false;
                    mView.bm_onChatListSuccess(bean);
                    // Example: page 1 of a totalPage of 3 passes true, meaning more pages exist;
                    // page 3 of 3 passes false.
                    mView.bm_onLoadCompleted(requestPage < bean.getTotalPage());
                }, e -> {
                    isLoading = false;
                    // 失败的页下次重新请求
                    if (page == requestPage) {
                        page--;
                    }
                    mView.bm_onError(e);
                }));
    }

    /**
     * 查询治疗单详情
     */
    @Override
    public void bm_getProjectDetailById(Integer physiotherapySheetId) {
        // Loading is hidden on both outcomes, so each show is matched by exactly one hide.
        mView.bm_showLoading();
        // flatMap unwraps the BMHttpResult into the bean that the View callback takes; the other
        // detail lookups below follow the same pattern.
        disposables.add(mCommonApi.bm_loadMyPhysiotherapyDetail(physiotherapySheetId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rows -> {
                    mView.bm_hideLoading();
                    mView.bm_onProjectDetailSuccess(rows);
                }, e -> {
                    mView.bm_hideLoading();
                    mView.bm_onError(e);
                }));
    }

    /**
     * 获取套餐详情
     */
    @Override
    public void bm_loadPhysicalDetailById(Integer productId) {
        mView.bm_showLoading();
        disposables.add(mCommonApi.bm_loadPhysicalPackageDetail(productId)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailBean -> {
                    mView.bm_hideLoading();
                    mView.bm_onPhysicalDetailInfoSuccess(detailBean);
                }, e -> {
                    mView.bm_hideLoading();
                    mView.bm_onError(e);
                }));
    }

    /**
     * 查询体检报告地址
     */
    @Override
    public void bm_selectPdfUrl(String physicalExaminationId, String serviceCode) {
        mView.bm_showLoading();
        disposables.add(mCommonApi.bm_selectPdfUrl(physicalExaminationId, serviceCode)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    mView.bm_hideLoading();
                    mView.bm_onSelectPdfUrlSuccess(url);
                }, e -> {
                    mView.bm_hideLoading();
                    mView.bm_onError(e);
                }));
    }

    /**
     * 查询肝脏报告
     */
    @Override
    public void bm_selectLiverHealthReportInfo(String serviceCode) {
        // Takes only serviceCode; the View receives the report rows as a list.
        mView.bm_showLoading();
        disposables.add(mCommonApi.bm_selectLiverHealthReportInfo(serviceCode)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rows -> {
                    mView.bm_hideLoading();
                    mView.bm_onSelectLiverHealthReportInfoSuccess(rows);
                }, e -> {
                    mView.bm_hideLoading();
                    mView.bm_onError(e);
                }));
    }
}
