package com.talnozo.doctor.ui.doctor.team.addS;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.team.BMDoctorListBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.view.title.UniteTitle;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 添加成员（第二步）：列出该姓名的医生（医院、科室、职称），点一位医生选中。
 *
 * Extra "doctorName", the name chosen in the first step. Returns RESULT_OK with the doctor
 * (BMDoctorListBean.RowsBean) as the "doctor" extra.
 */
public class BMDoctorAddSActivity extends BaseActivity implements BMDoctorAddSContract.View,
        PtrHandler, LoadMoreWrapper.OnLoadMoreListener {

    @Inject
    BMDoctorAddSPresenter mPresenter;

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

    private final List<BMDoctorListBean.RowsBean> mData = new ArrayList<>();
    private CommonAdapter<BMDoctorListBean.RowsBean> mCommonAdapter;
    private LoadMoreWrapper<BMDoctorListBean.RowsBean> mLoadMoreWrapper;
    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_doctor_add_s;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMDoctorAddSComponent.builder()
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

        mCommonAdapter = new CommonAdapter<BMDoctorListBean.RowsBean>(getViewContext(), R.layout.recycler_item_team_doctor, mData) {
            @Override
            protected void convert(ViewHolder holder, BMDoctorListBean.RowsBean bean, int position) {
                ImageView imgDoctor = holder.getView(R.id.img_doctor);
                if (TextUtils.isEmpty(bean.getHeadImgUrl())) {
                    imgDoctor.setImageResource(R.drawable.ic_man_doctor_default_head);
                } else {
                    Glide.with(getViewContext()).load(bean.getHeadImgUrl())
                            .placeholder(R.drawable.ic_man_doctor_default_head).into(imgDoctor);
                }
                ((TextView) holder.getView(R.id.tv_doctor_name)).setText(bean.getName());
                ((TextView) holder.getView(R.id.tv_doctor_title)).setText(bean.getDoctorTitleName());
                ((TextView) holder.getView(R.id.tv_doctor_dept)).setText(bean.getHisSysDeptName());
                ((TextView) holder.getView(R.id.tv_doctor_hospital)).setText(bean.getHospitalName());
                holder.getView(R.id.tv_remove).setVisibility(View.GONE);
            }
        };
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent data = new Intent();
                data.putExtra("doctor", mData.get(position));
                setResult(Activity.RESULT_OK, data);
                finish();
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

        String doctorName = getIntent().getStringExtra("doctorName");
        editTextSearch.setText(doctorName);
        if (doctorName != null) {
            editTextSearch.setSelection(doctorName.length());
        }
        // Set after the name is filled in, so filling it does not search twice.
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
        bm_search(doctorName);
    }

    @Override
    public void bm_onRefreshCompleted(BMDoctorListBean list, boolean hasMore) {
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // true for the first page: the list is replaced, not appended to
        if (hasMore) {
            mData.clear();
        }
        if (list != null && list.getRows() != null) {
            mData.addAll(list.getRows());
        }
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void bm_onLoadCompleted(boolean hasMore) {
        mLoadMoreWrapper.setLoadAll(hasMore);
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
    public void bm_onError(Throwable e) {
        bm_loadError(e);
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
