/*
 * Drives the message center screen: it pages through system push records, deletes records, looks
 * up the consultation a message points to and sets its follow-up days. Each request goes through
 * BMCommonApi and is unwrapped by a bm_flat helper. The result is delivered on the main thread and
 * reported to the attached view. attachView must come first, and detachView drops every pending
 * request so none reaches a detached view.
 */
package com.talnozo.doctor.ui.doctor.messagecenter;

import com.squareup.otto.Bus;
import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 消息中心：系统推送记录的分页、删除，以及消息关联问诊的查询和随访时间设置
 */
public class BMMessageCenterPresenter implements BMMessageCenterContract.Presenter {

    private static final int PAGE_SIZE = 10;

    /**
     * Holds every running request. detachView clears it rather than disposing it, so the presenter
     * can be attached again and reused.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMCommonApi mCommonApi;
    private Bus mBus;
    private BMUserStorage mUserStorage;
    private BMMessageCenterContract.View mView;
    /**
     * 页码从 1 开始
     */
    private int page = 1;

    @Inject
    public BMMessageCenterPresenter(BMCommonApi commonApi, Bus bus, BMUserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMMessageCenterContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        mView = null;
    }

    @Override
    public void bm_loadData() {
        // Copied because page can move, through a refresh or another load-more, before this
        // response comes; the callbacks must judge the page that was actually asked for.
        final int requestPage = page;
        disposables.add(mCommonApi.bm_jpushSysMsgRecordList(requestPage, PAGE_SIZE, null, null)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // 第一页替换列表，之后的页追加
                    mView.bm_onRefreshCompleted(bean, requestPage == 1);
                    // True while pages remain after this one: page 2 of 5 gives true, page 5 of 5
                    // gives false.
                    mView.bm_onLoadCompleted(requestPage < bean.getTotalPage());
                }, e -> {
                    // Rolls back the increment from bm_onLoadMore so the next load-more asks for
                    // the failed page again. If page 3 fails, page goes back to 2 and the next
                    // load-more asks for 3. This is skipped for page 1 and when a refresh has
                    // already reset page.
                    if (page == requestPage && requestPage > 1) {
                        page--;
                    }
                    mView.bm_onError(e);
                }));
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_onLoadMore() {
        // Advanced before loading; bm_loadData rolls it back if that page fails.
        page++;
        bm_loadData();
    }

    /**
     * 查询消息关联的问诊（GET app/consultation/{id}）
     */
    @Override
    public void bm_getConsultationInfo(int consultationId, int position) {
        mView.bm_showLoading();
        disposables.add(mCommonApi.bm_getConsultationInfo(consultationId, -1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rowsBean -> {
                    mView.bm_hideLoading();
                    mView.bm_getConsultationInfoSuccess(rowsBean, consultationId);
                }, e -> {
                    mView.bm_hideLoading();
                    mView.bm_onError(e);
                }));
    }

    /**
     * 设置随访时间：days 天后随访（PUT app/consultation/editFollowTime）
     */
    @Override
    public void bm_consultationEditFollowTime(int days, int consultationId) {
        mView.bm_showLoading();
        // bm_flatNullResponse may finish without an item, so defaultIfEmpty turns that into an
        // empty string and the success callback still runs and hides the loading dialog.
        disposables.add(mCommonApi.bm_consultationEditFollowTime(days, consultationId)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatNullResponse)
                .defaultIfEmpty("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    mView.bm_hideLoading();
                    mView.bm_getConsultationEditFollowTimeSuccess(message);
                }, e -> {
                    mView.bm_hideLoading();
                    mView.bm_onError(e);
                }));
    }

    /**
     * 删除消息记录，ids 为逗号分隔的记录 id（DELETE jpush/sysMsgRecord/{ids}）
     */
    @Override
    public void bm_deleteJpushSysMsgRecord(String ids) {
        mView.bm_showLoading();
        // Uses the same empty-result handling as the follow-up call. On success the view gets back
        // the ids string it asked to delete, not anything from the response.
        disposables.add(mCommonApi.bm_deleteJpushSysMsgRecord(ids)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatNullResponse)
                .defaultIfEmpty("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mView.bm_hideLoading();
                    mView.bm_deleteJpushSysMsgRecordSuccess(ids);
                }, e -> {
                    mView.bm_hideLoading();
                    mView.bm_onError(e);
                }));
    }
}
