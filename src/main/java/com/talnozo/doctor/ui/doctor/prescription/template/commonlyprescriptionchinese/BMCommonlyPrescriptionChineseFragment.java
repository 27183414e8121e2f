package com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionchinese;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.template.BMPrescriptionTemplateBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.dialog.BMDeleteTemplateDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.prescription.template.BMPrescriptionTemplateComponent;
import com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern.templatedetail.BMPrescriptionTemplateDetailActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 常用处方（中药）：我的中草药处方模板列表。可下拉刷新、加载更多；点一条看详情，点“删除”删除模板。
 */
public class BMCommonlyPrescriptionChineseFragment extends BaseFragment implements BMCommonlyPrescriptionChineseContract.View,
        PtrHandler, LoadMoreWrapper.OnLoadMoreListener {

    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.miss_tu)
    LinearLayout missTu;

    @Inject
    BMCommonlyPrescriptionChinesePresenter mPresenter;

    private final List<BMPrescriptionTemplateBean.Rows> mData = new ArrayList<>();
    private CommonAdapter<BMPrescriptionTemplateBean.Rows> mCommonAdapter;
    private LoadMoreWrapper<BMPrescriptionTemplateBean.Rows> mLoadMoreWrapper;
    private BMLoadingDialog mLoadingDialog;
    private BMDeleteTemplateDialog mDeleteDialog;
    /** true from a refresh request until its page arrives; other pages are appended */
    private boolean isRefreshing = false;

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_commonly_prescription_chinese;
    }

    @Override
    public void bm_initInjector() {
        getComponent(BMPrescriptionTemplateComponent.class).bm_inject(this);
    }

    @Override
    public void getBundle(Bundle bundle) {

    }

    @Override
    public void bm_initUI(View view) {
        mPresenter.attachView(this);
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mCommonAdapter = new CommonAdapter<BMPrescriptionTemplateBean.Rows>(getActivity(), R.layout.recycler_item_commonly_template, mData) {
            @Override
            protected void convert(ViewHolder holder, BMPrescriptionTemplateBean.Rows rows, int position) {
                String name = rows.getTemplateName();
                if (!TextUtils.isEmpty(rows.getProcessMethodName())) {
                    name = name + "（" + rows.getProcessMethodName() + "）";
                }
                holder.<TextView>getView(R.id.tv_template_name).setText(name);
                holder.<TextView>getView(R.id.tv_template_drugs).setText("Rp：" + herbNames(rows));
                holder.getView(R.id.tv_delete).setOnClickListener(v -> showDeleteDialog(rows));
            }
        };
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position < 0 || position >= mData.size()) return;
                Intent intent = new Intent(getActivity(), BMPrescriptionTemplateDetailActivity.class);
                intent.putExtra("templateInfo", mData.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position < 0 || position >= mData.size()) return false;
                showDeleteDialog(mData.get(position));
                return true;
            }
        });
        mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
        mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity())
                .inflate(R.layout.footer_view_load_more, mRecyclerView, false));
        mLoadMoreWrapper.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mLoadMoreWrapper);
    }

    @Override
    public void bm_initData() {
        // The first page is loaded in onResume.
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

    /**
     * "黄芪、当归" of a template.
     */
    private static String herbNames(BMPrescriptionTemplateBean.Rows rows) {
        StringBuilder builder = new StringBuilder();
        List<BMPrescriptionTemplateBean.HisTcmPrescriptionTemplateDetails> herbs = rows.getHisTcmPrescriptionTemplateDetails();
        if (herbs != null) {
            for (int i = 0; i < herbs.size(); i++) {
                builder.append(herbs.get(i).getPhamName());
                if (i != herbs.size() - 1) {
                    builder.append("、");
                }
            }
        }
        return builder.toString();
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
        if (mData.isEmpty() || isRefreshing) {
            return;
        }
        mPresenter.bm_onLoadMore();
    }

    @Override
    public void bm_onRefreshCompleted(BMPrescriptionTemplateBean goodBean, boolean hasMore) {
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        if (isRefreshing) {
            mData.clear();
            isRefreshing = false;
        }
        if (goodBean != null && goodBean.getRows() != null) {
            mData.addAll(goodBean.getRows());
        }
        mLoadMoreWrapper.setLoadAll(hasMore);
        missTu.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bm_onLoadCompleted(boolean hasMore) {
        mLoadMoreWrapper.setLoadAll(hasMore);
    }

    @Override
    public void bm_deletePrescriptionTemplateSuccess(Integer position) {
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
    public void bm_onError(Throwable throwable) {
        isRefreshing = false;
        bm_loadError(throwable);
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
