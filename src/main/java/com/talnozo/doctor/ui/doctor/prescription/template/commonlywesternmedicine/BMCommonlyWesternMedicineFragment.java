package com.talnozo.doctor.ui.doctor.prescription.template.commonlywesternmedicine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMOftenDrugBean;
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
import com.talnozo.doctor.ui.doctor.prescription.template.BMPrescriptionTemplateComponent;
import com.talnozo.doctor.ui.doctor.prescription.template.add.BMTemplateAddDrugsActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 常用药：我的常用西药列表。可下拉刷新、加载更多、添加常用药（BMTemplateAddDrugsActivity），
 * 点“删除”移出常用药。
 */
public class BMCommonlyWesternMedicineFragment extends BaseFragment implements BMCommonlyWesternMedicineContract.View,
        PtrHandler, LoadMoreWrapper.OnLoadMoreListener {

    /** prescriptionTypeId of western medicines */
    private static final int TYPE_WESTERN = 1;

    @BindView(R.id.miss_tu)
    LinearLayout missTu;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.buttonSave)
    Button buttonSave;

    @Inject
    BMCommonlyWesternMedicinePresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    private final List<BMOftenDrugBean.RowsBean> mData = new ArrayList<>();
    private CommonAdapter<BMOftenDrugBean.RowsBean> mCommonAdapter;
    private LoadMoreWrapper<BMOftenDrugBean.RowsBean> mLoadMoreWrapper;
    private BMLoadingDialog mLoadingDialog;
    private BMDeleteTemplateDialog mDeleteDialog;
    /** true from a refresh request until its page arrives; other pages are appended */
    private boolean isRefreshing = false;

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_commonly_western_medicine;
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

        View.OnClickListener addListener = v -> {
            Intent intent = new Intent(getActivity(), BMTemplateAddDrugsActivity.class);
            intent.putExtra("isOften", true);
            startActivity(intent);
        };
        btnAdd.setOnClickListener(addListener);
        buttonSave.setOnClickListener(addListener);

        mCommonAdapter = new CommonAdapter<BMOftenDrugBean.RowsBean>(getActivity(), R.layout.recycler_item_often_drug, mData) {
            @Override
            protected void convert(ViewHolder holder, BMOftenDrugBean.RowsBean bean, int position) {
                String name = TextUtils.isEmpty(bean.getPhamAliasName()) ? bean.getPhamName() : bean.getPhamAliasName();
                holder.<TextView>getView(R.id.tv_drug_name).setText(name);
                StringBuilder spec = new StringBuilder();
                if (!TextUtils.isEmpty(bean.getPhamSpec())) spec.append(bean.getPhamSpec());
                if (!TextUtils.isEmpty(bean.getPhamUnit())) {
                    if (spec.length() > 0) spec.append(" / ");
                    spec.append(bean.getPhamUnit());
                }
                holder.<TextView>getView(R.id.tv_drug_spec).setText(spec);
                holder.getView(R.id.tv_delete).setOnClickListener(v -> showDeleteDialog(bean));
            }
        };
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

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
        // The first page is loaded in onResume, which also runs after returning from the add
        // screen.
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        isRefreshing = true;
        mPresenter.bm_onRefresh(TYPE_WESTERN, null);
    }

    private void showDeleteDialog(BMOftenDrugBean.RowsBean bean) {
        if (mDeleteDialog != null && mDeleteDialog.isShowing()) {
            return;
        }
        String name = TextUtils.isEmpty(bean.getPhamAliasName()) ? bean.getPhamName() : bean.getPhamAliasName();
        mDeleteDialog = new BMDeleteTemplateDialog(getActivity(), R.style.CustomDialog, "确定把“" + name + "”移出常用药吗？");
        mDeleteDialog.setOnItemClickListener(new BMDeleteTemplateDialog.ItemClickListener() {
            @Override
            public void bm_cancel() {
                mDeleteDialog.dismiss();
            }

            @Override
            public void bm_confirm() {
                mDeleteDialog.dismiss();
                mPresenter.bm_deleteMyOftenList(bean.getId());
            }
        });
        mDeleteDialog.show();
    }

    private void updateEmptyView() {
        missTu.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        mPtrLayout.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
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
    public void bm_onRefreshCompleted(BMOftenDrugBean dataEntityList, boolean isDataComplete) {
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        if (isRefreshing) {
            mData.clear();
            isRefreshing = false;
        }
        if (dataEntityList != null && dataEntityList.getRows() != null) {
            mData.addAll(dataEntityList.getRows());
        }
        // The wrapper keeps its footer while more pages remain.
        mLoadMoreWrapper.setLoadAll(!isDataComplete);
        updateEmptyView();
    }

    @Override
    public void bm_onLoadCompleted(boolean isDataComplete) {
        mLoadMoreWrapper.setLoadAll(!isDataComplete);
    }

    @Override
    public void bm_deleteMyOftenListSuccess(String deleteMyOftenList) {
        ToastUtil.showToast("删除成功");
        refresh();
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
    public void onDestroyView() {
        bm_hideLoading();
        mPresenter.detachView();
        super.onDestroyView();
    }
}
