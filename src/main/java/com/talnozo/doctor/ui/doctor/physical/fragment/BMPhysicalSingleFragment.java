/*
 * Shows a pull-to-refresh, load-more list of medicine rows from mData and links to the screen for
 * adding medicine. Unlike the package list, the adapter chain is built once in bm_initUI, while
 * mData is still empty. The View callbacks carry only the load-more flag, errors and the loading
 * dialog, and this class itself only clears mData. Each resume and each pull clears the rows and
 * asks the presenter to refresh.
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

public class BMPhysicalSingleFragment extends BaseFragment implements PtrHandler, BMPhysicalSingleContract.View, LoadMoreWrapper.OnLoadMoreListener {
    /**
     * Filled in bm_initInjector and attached in bm_initUI; every request the list makes goes
     * through it.
     */
    @Inject
    BMPhysicalSinglePresenter mPresenter;

    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;

    @BindView(R.id.rlv_medicine)
    RecyclerView mRlvMedicine;

    @BindView(R.id.ll_add_medicine)
    LinearLayout mLlAddMedicine;

    /**
     * Rows shown by the adapter, which reads this same list; clearing it empties the screen on the
     * next notify.
     */
    private List<UseChineseMedicineBean.Rows> mData = new ArrayList<>();
    /**
     * Wraps mCommonAdapter with the load-more footer and is the adapter the list actually shows.
     */
    private LoadMoreWrapper mLoadMoreWrapper;
    private CommonAdapter<UseChineseMedicineBean.Rows> mCommonAdapter;

    private BMLoadingDialog mLoadingDialog;

    @Override
    public void bm_initInjector() {
        getComponent(BMPhysicalExaminationComponent.class).bm_inject(this);
    }

    @Override
    public void bm_initUI(View view) {
        mPresenter.attachView(this);

        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);

        mRlvMedicine.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Opens the add-medicine screen without waiting for a result; the resume on return clears
        // and reloads the list.
        mLlAddMedicine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BMTCMAddMedicineActivity.class));
            }
        });

        // The adapter is handed mData itself, so later changes to the list need only a notify on
        // the wrapper.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<UseChineseMedicineBean.Rows>(getActivity(), R.layout.recycler_item_chinese_medicine, mData) {

                @Override
                protected void convert(ViewHolder holder, UseChineseMedicineBean.Rows rows, int position) {
                    TextView tv_medicine_name = holder.getView(R.id.tv_medicine_name);
                    TextView tv_delete = holder.getView(R.id.tv_delete);
                    // Each row shows only the medicine name.
                    tv_medicine_name.setText(rows.getPhamName());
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
            // The wrapper calls onLoadMoreRequested when the footer is reached.
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity()).inflate(R.layout.footer_view_load_more, mRlvMedicine, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRlvMedicine.setAdapter(mLoadMoreWrapper);

        } else {
            if (mRlvMedicine.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRlvMedicine.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }

        if (mPtrLayout != null && mPtrLayout.isRefreshing()){
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the rows before each refresh on resume, as a pull does.
        mData.clear();
        mPresenter.bm_onRefresh();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the medicine list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRlvMedicine, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull clears the rows and asks the presenter to reload from the start.
        mData.clear();
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);

        // The pull header closes on failure too, so it does not keep spinning.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()){
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean isLoadAll) {
        // Passes the presenter's flag unchanged to the footer; the contract names this flag
        // hasNext.
        mLoadMoreWrapper.setLoadAll(isLoadAll);
    }

    @Override
    public void bm_showLoading() {
        // At most one dialog is tracked: a dialog that is still showing is dismissed before a new
        // one opens.
        if (mLoadingDialog != null){
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getActivity(), "");
    }

    @Override
    public void bm_hideLoading() {
        // The reference is cleared only when a showing dialog is dismissed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // No page is requested while the list is empty, e.g. right after a resume or a pull
        // cleared it.
        if (mData.size() == 0){
            return;
        }
        mPresenter.bm_onLoadMore();
    }

    @Override
    public int bm_initContentView() {
        // Layout that supplies the three bound views: ptr_layout, rlv_medicine and
        // ll_add_medicine.
        return R.layout.fragment_chinese_medicine;
    }

    @Override
    public void bm_initData() {

    }

    @Override
    public void getBundle(Bundle bundle) {

    }
}
