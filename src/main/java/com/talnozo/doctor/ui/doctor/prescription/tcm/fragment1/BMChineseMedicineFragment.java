/*
 * Shows a pull-to-refresh, load-more list of medicine rows, each with a name and a delete button,
 * plus a button that opens BMTCMAddMedicineActivity. The fragment asks the presenter for data
 * through bm_onRefresh and bm_onLoadMore, and the presenter answers through the View callbacks.
 * Every answer changes mData, the single list behind the adapter. mPresenter must be injected
 * before bm_initUI attaches this fragment to it, and that attach must happen before onResume
 * triggers the first load.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment1;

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
import com.talnozo.doctor.ui.doctor.prescription.tcm.BMTCMPrescriptionComponent;
import com.talnozo.doctor.ui.doctor.prescription.tcm.add.medicine.BMTCMAddMedicineActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 描述    我的中药
 */
public class BMChineseMedicineFragment extends BaseFragment implements PtrHandler, BMChineseMedicineContract.View
        , LoadMoreWrapper.OnLoadMoreListener {

    /**
     * Filled by bm_initInjector and used from bm_initUI onward.
     */
    @Inject
    BMChineseMedicinePresenter mPresenter;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.rlv_medicine)
    RecyclerView mRlvMedicine;
    private CommonAdapter<UseChineseMedicineBean.Rows> mCommonAdapter;
    /**
     * Rows behind the adapter, with indexes that match adapter positions. It is cleared before
     * each page-1 load, grows by one page per successful load and loses one entry per successful
     * delete.
     */
    private List<UseChineseMedicineBean.Rows> mData = new ArrayList<>();
    /**
     * Wraps mCommonAdapter to add the load-more footer, so every change notification goes through
     * it and not through the inner adapter.
     */
    private LoadMoreWrapper mLoadMoreWrapper;
    @BindView(R.id.ll_add_medicine)
    LinearLayout mLlAddMedicine;
    /**
     * At most one dialog is tracked, and the field is null when none is showing.
     */
    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_chinese_medicine;
    }

    @Override
    public void bm_initInjector() {
        // Writes the presenter field through the component's bm_inject, so mPresenter is null
        // until this has run.
        getComponent(BMTCMPrescriptionComponent.class).bm_inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void bm_initData() {

    }

    @Override
    public void bm_initUI(View view) {
        // Attaching first means that presenter callbacks from the loads started in onResume or in
        // a refresh have a view to call.
        mPresenter.attachView(this);
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        mRlvMedicine.setLayoutManager(new LinearLayoutManager(getActivity()));

        mLlAddMedicine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BMTCMAddMedicineActivity.class));
            }
        });


        // Adapter and wrapper are built only on the first call. Later calls reuse them and only
        // ask the wrapper to redraw from mData.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<UseChineseMedicineBean.Rows>(getActivity(), R.layout.recycler_item_chinese_medicine, mData) {
                @Override
                protected void convert(ViewHolder holder, final UseChineseMedicineBean.Rows bean,
                                       int position) {
                    holder.<TextView>getView(R.id.tv_medicine_name).setText(bean.getPhamName());
                    holder.<TextView>getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the button is clicked, not when the row is
                            // bound, so it accounts for rows removed earlier. The presenter
                            // returns it unchanged in bm_onDeleteSuccess.
                            mPresenter.bm_onItemDelete(String.valueOf(bean.getId()), holder.getAdapterPosition());
                        }
                    });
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
            mLoadMoreWrapper = new LoadMoreWrapper(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity())
                    .inflate(R.layout.footer_view_load_more, mRlvMedicine, false));
            // The footer calls onLoadMoreRequested when it comes into view.
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRlvMedicine.setAdapter(mLoadMoreWrapper);
        } else {
            if (mRlvMedicine.getScrollState() == 0 || !mRlvMedicine.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }

        // Ends a refresh animation that may still be running, so the pull header does not stay
        // open.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mData.clear();
        if (mLoadMoreWrapper != null) {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
        mPresenter.bm_onRefresh();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the list is already scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRlvMedicine, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        mData.clear();
        mLoadMoreWrapper.notifyDataSetChanged();
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean b) {
        mLoadMoreWrapper.setLoadAll(b);
    }

    @Override
    public void bm_showLoading() {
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
        // With an empty list, for example right after a refresh has cleared it, no load-more runs,
        // so page is not advanced before page 1 has arrived.
        if (mData.size() == 0) return;
        mPresenter.bm_onLoadMore();
    }

    @Override
    public void bm_onMedicineListSuccess(List<UseChineseMedicineBean.Rows> bean) {
        if (mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        mData.addAll(bean);
        mCommonAdapter.setDatas(mData);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void bm_onDeleteSuccess(int pos) {
        mData.remove(pos);
        mLoadMoreWrapper.notifyItemRemoved(pos);
    }
}
