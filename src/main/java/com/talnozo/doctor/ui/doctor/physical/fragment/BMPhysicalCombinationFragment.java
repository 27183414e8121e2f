/*
 * Shows a pull-to-refresh, paginated list of medicine rows with a button that opens the
 * medicine-adding screen. bm_initInjector pulls dependencies from the hosting
 * BMPhysicalExaminationComponent. bm_initUI then attaches the fragment to the presenter, wires the
 * refresh header and builds a CommonAdapter wrapped in a LoadMoreWrapper over the mData list. A
 * pull-down or a resume clears mData and asks the presenter to refresh; reaching the footer asks
 * for the next page only when at least one row is present. The presenter reports back through the
 * contract callbacks, which end the refresh header, set the load-all flag and show or hide a
 * single loading dialog.
 */
package com.talnozo.doctor.ui.doctor.physical.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.template.UseChineseMedicineBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.physical.BMPhysicalExaminationComponent;
import com.talnozo.doctor.ui.doctor.prescription.tcm.add.medicine.BMTCMAddMedicineActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BMPhysicalCombinationFragment extends BaseFragment
        implements PtrHandler,BMPhysicalCombinationContract.View, LoadMoreWrapper.OnLoadMoreListener {
    @BindView(R.id.ll_add_medicine)
    LinearLayout mLlAddMedicine;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.rlv_medicine)
    RecyclerView mRlvMedicine;

    @Inject
    BMPhysicalCombinationPresenter mPresenter;
    /**
     * Built once; when it is already non-null, a later bm_initUI only notifies the existing chain
     * instead of rebuilding it.
     */
    private CommonAdapter<UseChineseMedicineBean.Rows> mCommonAdapter;
    /**
     * Passed to the adapter when the adapter is constructed and cleared in place before each
     * refresh; the field itself is never reassigned.
     */
    private List<UseChineseMedicineBean.Rows> mData = new ArrayList<>();
    private LoadMoreWrapper mLoadMoreWrapper;
    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_chinese_medicine;
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMPhysicalExaminationComponent.class).bm_inject(this);
    }

    @Override
    public void bm_initUI(View view) {
        // The view must be attached before anything calls the presenter, since onResume and
        // onRefreshBegin both do.
        mPresenter.attachView(this);
        mPtrLayout.setPtrHandler(this);
        // Ties the header's remembered last-update time to this fragment.
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // A horizontal drag does not start a pull-to-refresh.
        mPtrLayout.disableWhenHorizontalMove(true);

        mRlvMedicine.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLlAddMedicine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BMTCMAddMedicineActivity.class));
            }
        });

        // When bm_initUI runs again for a new view, the existing adapter chain and its list are
        // kept and only refreshed.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<UseChineseMedicineBean.Rows>(getActivity(),R.layout.recycler_item_chinese_medicine,mData) {
                @Override
                protected void convert(ViewHolder holder, UseChineseMedicineBean.Rows rows, int position) {
                    TextView tvName = (TextView)holder.getView(R.id.tv_medicine_name);
                    tvName.setText(rows.getPhamName());
                    TextView tvDelete = (TextView)holder.getView(R.id.tv_delete);
                }
            };
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            // Inflated against the RecyclerView for its layout params but not attached (false),
            // since the wrapper places it as the footer itself.
            View loadMoreView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_view_load_more, mRlvMedicine, false);
            mLoadMoreWrapper.setLoadMoreView(loadMoreView);
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRlvMedicine.setAdapter(mLoadMoreWrapper);
        } else {
            if (mRlvMedicine.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRlvMedicine.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }
        // Closes a header that is still in the refreshing state when the UI is initialised.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first makes the refresh fill an empty list instead of adding to the rows shown
        // before the pause.
        mData.clear();
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_initData() {

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull-down starts only when the RecyclerView is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRlvMedicine, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        mData.clear();
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        // 加载失败时结束下拉刷新状态
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean isLoadAll) {
        // 是否加载全部
        mLoadMoreWrapper.setLoadAll(isLoadAll);
    }

    @Override
    public void bm_showLoading() {
        // A dialog still showing is dismissed before a new one is created. bm_hideLoading clears
        // the reference only when the dialog is showing.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getActivity(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // No page is requested while the list is empty, for example right after a refresh has
        // cleared mData and the footer is visible.
        if (mData.size() == 0) {
            return;
        }
        mPresenter.bm_onLoadMore();
    }
}
