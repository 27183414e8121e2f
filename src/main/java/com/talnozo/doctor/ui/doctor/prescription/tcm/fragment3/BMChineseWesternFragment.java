package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment3;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.template.BMPrescriptionTemplateBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.dialog.BMDeleteTemplateDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.prescription.tcm.BMTCMPrescriptionComponent;
import com.talnozo.doctor.ui.doctor.prescription.template.add.BMAddCommonlyTempalteActivity;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.BMCommonlyPrescriptionWesternContract;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.BMCommonlyPrescriptionWesternPresenter;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.templatedetail.BMPrescriptionTemplateDetailActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 描述    常用处方（成药）：我的成药处方模板列表，可下拉刷新、加载更多、新建模板；点击查看详情，长按删除模板。
 */
public class BMChineseWesternFragment extends BaseFragment implements BMCommonlyPrescriptionWesternContract.View,
        PtrHandler, LoadMoreWrapper.OnLoadMoreListener {

    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.miss_tu)
    LinearLayout missTu;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.buttonSave)
    Button buttonSave;

    @Inject
    BMCommonlyPrescriptionWesternPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    private final List<BMPrescriptionTemplateBean.Rows> mData = new ArrayList<>();
    private CommonAdapter<BMPrescriptionTemplateBean.Rows> mCommonAdapter;
    private LoadMoreWrapper<BMPrescriptionTemplateBean.Rows> mLoadMoreWrapper;
    private BMLoadingDialog mLoadingDialog;
    private BMDeleteTemplateDialog mDeleteDialog;
    /** true from a refresh request until its first page arrives; other pages are appended */
    private boolean isRefreshing = false;

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_chinese_western;
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMTCMPrescriptionComponent.class).bm_inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void bm_initData() {
        // The first page is loaded in onResume, which also runs after returning from the add
        // screen.
    }

    @Override
    public void bm_initUI(View view) {
        mPresenter.attachView(this);
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        View.OnClickListener addListener = v -> startActivity(new Intent(getActivity(), BMAddCommonlyTempalteActivity.class));
        btnAdd.setOnClickListener(addListener);
        buttonSave.setOnClickListener(addListener);

        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<BMPrescriptionTemplateBean.Rows>(getActivity(), R.layout.recycler_item_chinese_western_template, mData) {
                @Override
                protected void convert(ViewHolder holder, BMPrescriptionTemplateBean.Rows bean, int position) {
                    holder.<TextView>getView(R.id.tv_template_name).setText(bean.getTemplateName());
                }
            };
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if (position < 0 || position >= mData.size()) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), BMPrescriptionTemplateDetailActivity.class);
                    intent.putExtra("templateInfo", mData.get(position));
                    intent.putExtra("canEdit", true);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if (position < 0 || position >= mData.size()) {
                        return false;
                    }
                    showDeleteDialog(mData.get(position));
                    return true;
                }
            });
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity())
                    .inflate(R.layout.footer_view_load_more, mRecyclerView, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
        }
        mRecyclerView.setAdapter(mLoadMoreWrapper);
        updateEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        isRefreshing = true;
        mPresenter.bm_onRefresh();
    }

    private void showDeleteDialog(BMPrescriptionTemplateBean.Rows rows) {
        if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
            return;
        }
        mDeleteDialog = new BMDeleteTemplateDialog(getActivity(), R.style.CustomDialog, "确定删除处方模板“" + rows.getTemplateName() + "”吗？");
        mDeleteDialog.setOnItemClickListener(new BMDeleteTemplateDialog.ItemClickListener() {
            @Override
            public void bm_cancel() {
                mDeleteDialog.dismiss();
            }

            @Override
            public void bm_confirm() {
                mDeleteDialog.dismiss();
                mPresenter.bm_deletePrescriptionTemplate(rows.getId());
            }
        });
        mDeleteDialog.show();
    }

    private void updateEmptyView() {
        missTu.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Nothing to page past before the first page has arrived.
        if (mData.isEmpty() || isRefreshing) {
            return;
        }
        mPresenter.bm_onLoadMore();
    }

    @Override
    public void bm_onRefreshCompleted(BMPrescriptionTemplateBean resultBean, boolean canLoadMore) {
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        if (isRefreshing) {
            mData.clear();
            isRefreshing = false;
        }
        if (resultBean != null && resultBean.getRows() != null) {
            mData.addAll(resultBean.getRows());
        }
        mCommonAdapter.setDatas(mData);
        mLoadMoreWrapper.setLoadAll(canLoadMore);
        updateEmptyView();
    }

    @Override
    public void bm_onLoadCompleted(boolean canLoadMore) {
        mLoadMoreWrapper.setLoadAll(canLoadMore);
    }

    @Override
    public void bm_deletePrescriptionTemplateSuccess(Integer resultData) {
        ToastUtil.showToast("删除成功");
        refresh();
    }

    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        mLoadingDialog = BMLoadingDialog.show(getActivity(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    @Override
    public void bm_onError(Throwable t) {
        // A failed load must also stop the refresh header, or it stays spinning.
        isRefreshing = false;
        bm_loadError(t);
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        bm_hideLoading();
        mPresenter.detachView();
        super.onDestroyView();
    }
}
