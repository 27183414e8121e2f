/*
 * Loads departments, paged doctor lists and follow toggles from BMCommonApi and reports each
 * result to the attached view on the main thread. Paging state is two fields: groupId, the last
 * list key requested, and page, the 1-based page for that key. A new key resets page to 1, and the
 * key "null" selects the followed-doctors list instead of a department. All subscriptions go into
 * one CompositeDisposable, which detachView clears along with the view reference.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import android.text.TextUtils;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.BMHttpResult;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorGroupInfoBean;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorRecommendInfoBean;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMDoctorRecommendListPresenter implements BMDoctorRecommendListContract.Presenter {

    private BMCommonApi mCommonApi;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BMDoctorRecommendListContract.View mView;
    /**
     * 1-based page of the current list. Every doctor request asks for 10 rows.
     */
    private int page = 1;
    /**
     * Empty until the first doctor request, so a load-more before then reaches the empty-id check
     * and sends nothing.
     */
    private String groupId = "";

    @Inject
    public BMDoctorRecommendListPresenter(BMCommonApi mCommonApi) {
        this.mCommonApi = mCommonApi;
    }

    @Override
    public void attachView(BMDoctorRecommendListContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // Clearing disposes pending requests so no callback reaches the nulled view. clear, unlike
        // dispose, leaves the container usable if a view is attached again.
        disposables.clear();
    }

    @Override
    public void getDoctorGroupInfo() {
        // Each response passes through BMCommonApi.bm_flatResponse, which emits the payload,
        // before delivery on the main thread.
        disposables.add(mCommonApi.bm_getDoctorGroupList()
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<List<DoctorGroupInfoBean>>, ObservableSource<List<DoctorGroupInfoBean>>>() {
                    @Override
                    public ObservableSource<List<DoctorGroupInfoBean>> apply(BMHttpResult<List<DoctorGroupInfoBean>> listBMHttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(listBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DoctorGroupInfoBean>>() {
                    @Override
                    public void accept(List<DoctorGroupInfoBean> list) throws Exception {
                        mView.onDoctorGroupInfoSuccess(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }


    @Override
    public void getDoctorInfoListByMyFollow() {
        // Records which page this request is for, so the error handler undoes only the increment
        // that led to it.
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getDoctorInfoListForFollow(page, 10)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<DoctorRecommendInfoBean>, ObservableSource<DoctorRecommendInfoBean>>() {
                    @Override
                    public ObservableSource<DoctorRecommendInfoBean> apply(BMHttpResult<DoctorRecommendInfoBean> doctorRecommendInfoBeanBMHttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(doctorRecommendInfoBeanBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DoctorRecommendInfoBean>() {
                    @Override
                    public void accept(DoctorRecommendInfoBean doctorRecommendInfoBean) throws Exception {
                        mView.onDoctorInfoListSuccess(doctorRecommendInfoBean.getRows());
                        // The flag compares the page field with the server's page count: page 2 of
                        // 5 gives true, and page 5 of 5 gives false.
                        mView.bm_onLoadCompleted(page < doctorRecommendInfoBean.getTotalPage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Example: load-more raised page from 2 to 3 and the request failed, so
                        // page returns to 2. Page 1 is never lowered. If another key was chosen in
                        // the meantime, page no longer equals requestPage and is left alone.
                        if (requestPage > 1 && page == requestPage) {
                            page--;
                        }
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void getDoctorInfoListByGroup(String id) {
        // TextUtils.isEmpty is true for both null and "", so either returns without a request.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Only a change of key resets paging. Asking again for the same key, as load-more does,
        // keeps the current page.
        if (!groupId.equals(id)) {
            page = 1;
        }
        groupId = id;
        // The page was already reset or kept above, so the follow-list request uses the same
        // paging.
        if (id.equals("null")) {
            getDoctorInfoListByMyFollow();
            return;
        }
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getDoctorInfoListByGroup(id, page, 10)
                .debounce(800, TimeUnit.MILLISECONDS)
                .flatMap(new Function<BMHttpResult<DoctorRecommendInfoBean>, ObservableSource<DoctorRecommendInfoBean>>() {
                    @Override
                    public ObservableSource<DoctorRecommendInfoBean> apply(BMHttpResult<DoctorRecommendInfoBean> doctorRecommendInfoBeanBMHttpResult) throws Exception {
                        return BMCommonApi.bm_flatResponse(doctorRecommendInfoBeanBMHttpResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DoctorRecommendInfoBean>() {
                    @Override
                    public void accept(DoctorRecommendInfoBean doctorRecommendInfoBean) throws Exception {
                        mView.onDoctorInfoListSuccess(doctorRecommendInfoBean.getRows());
                        mView.bm_onLoadCompleted(page < doctorRecommendInfoBean.getTotalPage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (requestPage > 1 && page == requestPage) {
                            page--;
                        }
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void followDoctor(int doctorId, boolean isCancel, int pos) {
        // isCancel true sends 1 and false sends 0.
        disposables.add(mCommonApi.bm_followDoctor(doctorId, isCancel ? 1 : 0)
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
                        // isCancel and pos go back unchanged, so the view can tell which row to
                        // update and how.
                        mView.onFollowDoctorSuccess(isCancel, pos);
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
        // The page is raised before the request and rolled back if the request fails.
        page++;
        // Reuses the current key, so the page is not reset. With groupId "12" and page 1, this
        // requests page 2 of the same department.
        getDoctorInfoListByGroup(groupId);
    }
}
