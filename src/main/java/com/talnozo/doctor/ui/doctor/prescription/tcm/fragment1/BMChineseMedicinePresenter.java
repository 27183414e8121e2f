/*
 * Loads the medicine list one page at a time and deletes entries through BMCommonApi, delivering
 * each result to the attached View on the main thread. The page field is the state that the calls
 * share: bm_onRefresh sets it to 1, bm_onLoadMore advances it, and a failed load-more steps it
 * back. attachView must come before any load because both handlers call mView. detachView drops
 * the view and disposes of all pending requests.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment1;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.template.UseChineseMedicineBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 描述	    中药
 */

public class BMChineseMedicinePresenter implements BMChineseMedicineContract.Presenter {

    private BMCommonApi mCommonApi;
    private BMChineseMedicineContract.View mView;
    /**
     * Holds every request subscription, so detachView can cancel them together. clear() leaves it
     * usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays 0 until the first refresh. From then on it counts from 1.
     */
    private int page = 0;

    @Inject
    public BMChineseMedicinePresenter(BMCommonApi commonApi) {
        this.mCommonApi = commonApi;
    }

    @Override
    public void attachView(BMChineseMedicineContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        disposables.clear();
    }

    @Override
    public void bm_onRefresh() {
        page = 1;
        bm_loadData();
    }

    @Override
    public void bm_loadData() {
        // Captured so that the error handler knows which page failed, even if page has changed
        // since the request was made.
        final int requestPage = page;
        disposables.add(mCommonApi.bm_getMyChineseMedicineList(-1,page, 10)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UseChineseMedicineBean>() {
                    @Override
                    public void accept(UseChineseMedicineBean bean) throws Exception {
                        mView.bm_onMedicineListSuccess(bean.getRows());
                        // Reads page as it stands when the result arrives. For example, page 2
                        // with totalPage 3 passes true, and page 3 passes false.
                        mView.bm_onLoadCompleted(page < bean.getTotalPage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Example: a load-more moves page to 2 and that request fails, so page
                        // returns to 1 and the next load-more asks for 2 again. If a refresh has
                        // already reset page to 1, the values no longer match and nothing changes.
                        // A failed page 1 is never decremented.
                        if (requestPage > 1 && page == requestPage) {
                            page = requestPage - 1;
                        }
                        mView.bm_onError(throwable);
                    }
                }));
    }

    @Override
    public void bm_onLoadMore() {
        // Advances before loading; a failed load steps the page back.
        page += 1;
        bm_loadData();
    }

    @Override
    public void bm_onItemDelete(String id, int position) {
        // On success, the position received from the fragment is returned unchanged, so the
        // fragment removes the same row that was clicked.
        disposables.add(mCommonApi.bm_deleteUsedChineseMedicine(id)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.bm_onDeleteSuccess(position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bm_onError(throwable);
                    }
                }));
    }
}
