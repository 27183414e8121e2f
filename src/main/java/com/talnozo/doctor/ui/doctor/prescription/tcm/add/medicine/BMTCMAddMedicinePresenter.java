/*
 * Keeps the state behind the screen that searches herbal medicines and adds or removes them from
 * the doctor's common list, and hands each result to the attached view on the main thread. A
 * search call stores the key and page and cancels the previous search before starting a paged
 * request of ten rows. Load-more advances the page and repeats the last key. Toggling a row's
 * checkbox sends an add or delete request and reverts the checkbox if it fails. All subscriptions
 * live in one composite that detachView clears, so attachView must come before any request.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.medicine;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.talnozo.doctor.api.BMCommonApi;
import com.talnozo.doctor.bean.template.SearchChineseMedicineBean;
import com.talnozo.doctor.components.storage.BMUserStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BMTCMAddMedicinePresenter implements BMTCMAddMedicineContract.Presenter {

    /**
     * Set by attachView and nulled by detachView; every result callback below dereferences it.
     */
    private BMTCMAddMedicineContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private BMCommonApi mCommonApi;
    private BMUserStorage mUserStorage;

    /**
     * The last search key, reused by bm_onLoadMore so that later pages follow the same query.
     */
    private String searchValue;
    /**
     * The page sent with the next request; a refresh resets it to 1 and load-more increments it.
     */
    private int page =0;
    /**
     * Handle of the in-flight search, kept so the next search can drop it from the composite.
     */
    private Disposable searchDisposable;

    @Inject
    public BMTCMAddMedicinePresenter(BMCommonApi commonApi, BMUserStorage userStorage){
        mCommonApi = commonApi;
        mUserStorage = userStorage;
    }

    @Override
    public void attachView(BMTCMAddMedicineContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // clear() disposes every pending request, so no callback reaches the now-null view.
        disposables.clear();
    }

    @Override
    public void bm_searchMedicine(boolean isRefresh, String key) {
        this.searchValue = key;
        if (isRefresh)
            page = 1;

        // Removing the handle from the composite also disposes it, so an older, slower page cannot
        // arrive after a newer search and overwrite its rows.
        if (searchDisposable != null)
            disposables.remove(searchDisposable);
        // An empty or null key is sent as an empty string. The debounce is on this request's own
        // chain, so it does not merge separate calls; superseding comes only from the removal
        // above.
        disposables.add(searchDisposable = mCommonApi.bm_searchChineseMedicineList(-1, TextUtils.isEmpty(key) ? "" : searchValue, page, 10)
                .debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(BMCommonApi::<SearchChineseMedicineBean>bm_flatResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchChineseMedicineBean>() {
                    @Override
                    public void accept(SearchChineseMedicineBean bean) throws Exception {
                        mView.bm_onSearchMedicineSuccess(isRefresh, bean.getRows());
                        // The flag tells the view whether more pages remain: at page 2 with
                        // totalPage 3 it is true, and at page 3 it is false.
                        mView.bm_onLoadCompleted(page < bean.getTotalPage());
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
        // The page is advanced before the request, and isRefresh false lets the view append rather
        // than replace.
        page++;
        bm_searchMedicine(false, searchValue);
    }

    /**
     * Checked adds the medicine by its name and unchecked deletes it by its id. Both report
     * success with the row's position and the inverse of its existed flag, so the view can update
     * that row.
     */
    @Override
    public void bm_addOrDeleteUserMedicine(CheckBox button, final boolean isChecked, final SearchChineseMedicineBean.Rows rowsBean, final int position) {
        if (isChecked){
            disposables.add(mCommonApi.bm_addUsedChineseMedicine(rowsBean.getPhamName())
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .switchMap(BMCommonApi::<Object> bm_flatResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object object) throws Exception {
                            mView.bm_onAddOrDeleteSuccess(true,!rowsBean.isExisted(), position);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.bm_onError(throwable);
                            // On failure the checkbox is set back to its previous state and label,
                            // so the screen does not show a change the server refused.
                            button.setChecked(false);
                            button.setText("加入常用药");
                        }
                    }));
        }else {
            disposables.add(mCommonApi.bm_deleteUsedChineseMedicine(String.valueOf(rowsBean.getId()))
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .switchMap(BMCommonApi::<Object> bm_flatResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object object) throws Exception {
                            mView.bm_onAddOrDeleteSuccess(false,!rowsBean.isExisted(), position);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Mirror of the add branch: a failed delete puts the checkbox back to
                            // checked with its added label.
                            mView.bm_onError(throwable);
                            button.setChecked(true);
                            button.setText("已加入");
                        }
                    }));
        }
    }


}
