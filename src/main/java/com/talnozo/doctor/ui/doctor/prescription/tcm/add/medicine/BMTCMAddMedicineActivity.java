/*
 * Lets the user search medicines page by page and add a result to their common list. Each edit of
 * the search box asks the presenter for a fresh first page. Results arrive in
 * bm_onSearchMedicineSuccess. Reaching the LoadMoreWrapper footer asks for the next page, and
 * bm_onLoadCompleted passes the end-of-list flag to the wrapper. Ticking a row records it in
 * mPendingRows under its bound position and asks the presenter to add it. bm_onAddOrDeleteSuccess
 * takes the row back out, flags it as existing and redraws it.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.medicine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.template.SearchChineseMedicineBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BMTCMAddMedicineActivity extends BaseActivity implements BMTCMAddMedicineContract.View {


    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.rlv_medicine)
    RecyclerView mRlvMedicine;
    @BindView(R.id.et_search_medicine)
    EditText mEtSearchMedicine;

    @Inject
    BMUserStorage mUserStorage;
    private CommonAdapter mCommonAdapter;
    private LoadMoreWrapper loadMoreWrapper;

    @Inject
    BMTCMAddMedicinePresenter mPresenter;

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, never replaced, so
     * the adapter keeps working on the same object.
     */
    private List<SearchChineseMedicineBean.Rows> mData = new ArrayList<>();

    /**
     * Rows whose add or remove request is waiting for a reply, keyed by the adapter position at
     * click time; a second click on the same position before the reply overwrites the first entry.
     */
    private final SparseArray<SearchChineseMedicineBean.Rows> mPendingRows = new SparseArray<>();

    private BMTCMAddMedicineComponent mComponent;

    @Override
    protected void bm_initInjector() {
        mComponent = DaggerBMTCMAddMedicineComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build();
        mComponent.bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // The view is attached before the text watcher and load-more listener are installed, since
        // both call into the presenter.
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, view -> finish());
        mEtSearchMedicine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //搜索框发生变化(刷新列表)
                mPresenter.bm_searchMedicine(true, TextUtils.isEmpty(s) ? "" : s.toString());
            }
        });

        mRlvMedicine.setLayoutManager(new LinearLayoutManager(this));
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<SearchChineseMedicineBean.Rows>(this, R.layout.recycler_item_add_chinese_medicine, mData) {
                @Override
                protected void convert(ViewHolder holder, SearchChineseMedicineBean.Rows bean, int position) {
                    TextView tvMedicineName = holder.getView(R.id.tv_medicine_name);
                    tvMedicineName.setText(bean.getPhamName());
                    CheckBox mCheckIsAdd = holder.getView(R.id.checkbox_add);
                    //设置选中
                    mCheckIsAdd.setChecked(bean.isExisted());
                    //设置Enabled
                    mCheckIsAdd.setEnabled(!bean.isExisted());
                    mCheckIsAdd.setText(bean.isExisted() ? "已加入" : "加入常用药");
                    mCheckIsAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row is stored before the request so the reply, which carries
                            // only the position, can find it again.
                            mPendingRows.put(position, bean);
                            // isChecked is read after the click has toggled the box, so it is the
                            // state the user asked for.
                            mPresenter.bm_addOrDeleteUserMedicine(mCheckIsAdd, mCheckIsAdd.isChecked(), bean, position);
                        }
                    });
                }
            };
        } else {
            if (mRlvMedicine.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRlvMedicine.isComputingLayout()) {
                mCommonAdapter.notifyDataSetChanged();
            }
        }

        // The wrapper is built once and is the adapter set on the RecyclerView, so list changes
        // below are notified through it rather than through the inner adapter.
        if (loadMoreWrapper == null) {
            loadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            loadMoreWrapper.setLoadMoreView(LayoutInflater.from(this).inflate(R.layout.footer_view_load_more, mRlvMedicine, false));
            loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.bm_onLoadMore();
                }
            });
        }
        mRlvMedicine.setAdapter(loadMoreWrapper);
        SimpleItemAnimator animator = (SimpleItemAnimator) mRlvMedicine.getItemAnimator();
        // With change animations off, notifyItemChanged redraws a row in place without a
        // cross-fade.
        animator.setSupportsChangeAnimations(false);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_tcm_add_medicine;
    }

    @Override
    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);
    }

    @Override
    public void bm_showLoading() {

    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    public void bm_onSearchMedicineSuccess(boolean isRefresh, List<SearchChineseMedicineBean.Rows> listRecords) {
        // A refresh drops earlier pages; otherwise the new page is appended, e.g. a second page of
        // 20 after 20 rows gives 40.
        if (isRefresh) {
            mData.clear();
        }
        mData.addAll(listRecords);
        loadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void bm_onLoadCompleted(boolean isAll) {
        loadMoreWrapper.setLoadAll(isAll);
    }

    @Override
    public void bm_onAddOrDeleteSuccess(boolean isAdd, boolean isChecked, int position) {
        // position is the one bound when the row was drawn; the item clicked there is looked up
        // again in mData, since a refresh may have changed the list first.
        SearchChineseMedicineBean.Rows row = mPendingRows.get(position);
        mPendingRows.remove(position);
        // A null row means no click is pending for this position, and then only the toast is
        // shown.
        if (row != null) {
            row.setExisted(isChecked);
            int index = mData.indexOf(row);
            if (index >= 0) {
                loadMoreWrapper.notifyItemChanged(index);
            }
        }
        // The message follows isAdd from the presenter, not the checkbox state.
        if (isAdd) {
            ToastUtil.showToast("已加入常用中药");
        } else {
            ToastUtil.showToast("已移出常用中药");
        }
    }
}
