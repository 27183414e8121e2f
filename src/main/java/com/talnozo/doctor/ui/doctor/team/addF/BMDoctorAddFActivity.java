package com.talnozo.doctor.ui.doctor.team.addF;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.team.BMDistinctDoctorBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.team.addS.BMDoctorAddSActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 添加成员（第一步）：按姓名搜索医生，列出匹配的姓名；点一个姓名到第二步选具体的医生。
 *
 * Returns RESULT_OK with the chosen doctor (BMDoctorListBean.RowsBean) as the "doctor" extra.
 */
public class BMDoctorAddFActivity extends BaseActivity implements BMDoctorAddFContract.View,
        PtrHandler, LoadMoreWrapper.OnLoadMoreListener {

    private static final int REQUEST_SELECT_DOCTOR = 100;

    @Inject
    BMDoctorAddFPresenter mPresenter;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.editTextSearch)
    EditText editTextSearch;
    @BindView(R.id.textCancel)
    TextView textCancel;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;

    private final List<BMDistinctDoctorBean.RowsBean> mData = new ArrayList<>();
    private CommonAdapter<BMDistinctDoctorBean.RowsBean> mCommonAdapter;
    private LoadMoreWrapper<BMDistinctDoctorBean.RowsBean> mLoadMoreWrapper;
    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_doctor_add_f;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMDoctorAddFComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, v -> finish());
        textCancel.setOnClickListener(v -> finish());

        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));

        mCommonAdapter = new CommonAdapter<BMDistinctDoctorBean.RowsBean>(getViewContext(), R.layout.recycler_item_doctor_name, mData) {
            @Override
            protected void convert(ViewHolder holder, BMDistinctDoctorBean.RowsBean bean, int position) {
                ((TextView) holder.getView(R.id.tv_doctor_name)).setText(bean.getDoctorName());
            }
        };
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getViewContext(), BMDoctorAddSActivity.class);
                intent.putExtra("doctorName", mData.get(position).getDoctorName());
                startActivityForResult(intent, REQUEST_SELECT_DOCTOR);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
        mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getViewContext())
                .inflate(R.layout.footer_view_load_more, mRecyclerView, false));
        mLoadMoreWrapper.setOnLoadMoreListener(this);
        // No footer (and so no load-more) until a first page has arrived.
        mLoadMoreWrapper.setLoadAll(false);
        mRecyclerView.setAdapter(mLoadMoreWrapper);

        // Each change of the name starts a new search from the first page.
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                bm_search(s.toString());
            }
        });
        mPresenter.bm_loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The doctor chosen in the second step goes back to the team screen.
        if (requestCode == REQUEST_SELECT_DOCTOR && resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void bm_onRefreshCompleted(BMDistinctDoctorBean bean, boolean isHaveMoreData) {
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // true for the first page: the list is replaced, not appended to
        if (isHaveMoreData) {
            mData.clear();
        }
        if (bean != null && bean.getRows() != null) {
            mData.addAll(bean.getRows());
        }
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void bm_onLoadCompleted(boolean isHaveMoreData) {
        mLoadMoreWrapper.setLoadAll(isHaveMoreData);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.bm_onLoadMore();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        bm_search(editTextSearch.getText().toString());
    }

    /**
     * Starts again from the first page. The footer is hidden meanwhile, so a load-more cannot ask
     * for a page of the old search.
     */
    private void bm_search(String text) {
        mLoadMoreWrapper.setLoadAll(false);
        mPresenter.bm_onRefresh(text);
    }

    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        bm_hideLoading();
        mPresenter.detachView();
        super.onDestroy();
    }
}
