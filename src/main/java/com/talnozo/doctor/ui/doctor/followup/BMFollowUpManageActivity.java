/*
 * Shows a paged list of patients who are due for follow-up, with pull-to-refresh. Tapping a row
 * opens that patient's record. The activity owns the rows (mData) and the adapters, and the
 * presenter fetches the pages. After each page the presenter calls bm_onRefreshCompleted with a
 * flag saying whether to replace or append the rows, then bm_onLoadCompleted saying whether more
 * pages exist. A pull gesture (onRefreshBegin) and the load-more footer (onLoadMoreRequested) both
 * go to the presenter. The first page is requested at the end of setup, and an error releases the
 * pull header so the user can pull again.
 */
package com.talnozo.doctor.ui.doctor.followup;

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

import com.bumptech.glide.Glide;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.patient.BMFollowUpListBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.patient.record.BMPatientMedicalRecordActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 随访管理：需要随访的患者，点开进入患者档案（可发起问诊）
 */
public class BMFollowUpManageActivity extends BaseActivity implements BMFollowUpManageContract.View, PtrHandler,
        LoadMoreWrapper.OnLoadMoreListener {

    @Inject
    BMFollowUpManagePresenter mPresenter;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.miss_tu)
    LinearLayout missTu;

    /**
     * The CommonAdapter and the click listener share this list. Only bm_onRefreshCompleted changes
     * it, so an adapter position taken at click time indexes straight into it.
     */
    private final List<BMFollowUpListBean.RowsBean> mData = new ArrayList<>();
    private CommonAdapter<BMFollowUpListBean.RowsBean> mCommonAdapter;
    /**
     * Wraps mCommonAdapter to add the load-more footer. The RecyclerView holds this wrapper, so
     * data changes are announced through it and not through the inner adapter.
     */
    private LoadMoreWrapper<BMFollowUpListBean.RowsBean> mLoadMoreWrapper;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_follow_up_manage;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMFollowUpManageComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // The presenter needs the view before bm_onRefresh at the end of this method, because its
        // callbacks call the view without a null check.
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, v -> finish());
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));

        mCommonAdapter = new CommonAdapter<BMFollowUpListBean.RowsBean>(getViewContext(), R.layout.item_follow_up, mData) {
            @Override
            protected void convert(ViewHolder holder, BMFollowUpListBean.RowsBean item, int position) {
                CircleImageView ivHeader = holder.getView(R.id.iv_header);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvInfo = holder.getView(R.id.tv_info);
                TextView tvFollowTime = holder.getView(R.id.tv_follow_time);
                TextView tvDescribe = holder.getView(R.id.tv_describe);
                TextView tvEndTime = holder.getView(R.id.tv_end_time);

                // A missing name falls back to a generic patient label. The info line puts the sex
                // followed by two spaces before the age, so sex "男" and age 35 give "男  35岁". With
                // no sex the line is just "35岁".
                tvName.setText(TextUtils.isEmpty(item.getPatientName()) ? "患者" : item.getPatientName());
                tvInfo.setText((TextUtils.isEmpty(item.getSexName()) ? "" : item.getSexName() + "  ")
                        + MessageFormat.format("{0}岁", item.getPatientAge()));
                tvFollowTime.setText(TextUtils.isEmpty(item.getFollowTime()) ? "" : "随访时间：" + item.getFollowTime());
                tvDescribe.setText("病情描述：" + (TextUtils.isEmpty(item.getIllnessDesc()) ? "无" : item.getIllnessDesc()));
                tvEndTime.setText(TextUtils.isEmpty(item.getActualEndTime()) ? "" : "问诊结束：" + item.getActualEndTime());
                // Only the exact string "女" picks the female avatar. Any other value, including
                // null, gets the male one.
                int head = "女".equals(item.getSexName()) ? R.drawable.session_item_head_woman : R.drawable.session_item_head_man;
                Glide.with(getViewContext()).load(head).into(ivHeader);
            }
        };
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 进入患者档案，可查看历史问诊和发起新的问诊
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 1);
                // The patient id is read from mData at the clicked position, so mData must still
                // match what the adapter shows when the click happens.
                bundle.putInt("patientId", mData.get(position).getPatientId());
                bundle.putInt("ingConsultationId", -1);
                Intent intent = new Intent(getViewContext(), BMPatientMedicalRecordActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
        mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getViewContext()).inflate(R.layout.footer_view_load_more, mRecyclerView, false));
        mLoadMoreWrapper.setOnLoadMoreListener(this);
        // 第一页回来之前不显示加载更多
        mLoadMoreWrapper.setLoadAll(false);
        mRecyclerView.setAdapter(mLoadMoreWrapper);

        // The first load takes the same path as a pull-to-refresh, which resets the presenter to
        // page 1.
        mPresenter.bm_onRefresh();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The pull header may engage only when the RecyclerView is already scrolled to its top, so
        // pulling down in the middle of the list scrolls it instead.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        mPresenter.bm_onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.bm_onLoadMore();
    }

    @Override
    public void bm_onRefreshCompleted(BMFollowUpListBean info, boolean isRefresh) {
        // isRefresh is true only for a page-1 response, so old rows are dropped before the new
        // ones are added. Later pages are appended: two pages of 10 rows leave 20 rows.
        if (isRefresh) {
            mData.clear();
        }
        if (info != null && info.getRows() != null) {
            mData.addAll(info.getRows());
        }
        // The empty placeholder and the list swap visibility, so a refresh that returns no rows
        // shows missTu and hides the list.
        missTu.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRecyclerView.isComputingLayout()) {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
        // The header is closed only if a pull gesture put it into the refreshing state. The
        // initial load and load-more responses leave it untouched.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean hasMore) {
        // Called after every successful page with requestPage < totalPage. For example, page 2 of
        // 3 passes true and page 3 of 3 passes false, the same value setup uses to keep load-more
        // off.
        mLoadMoreWrapper.setLoadAll(hasMore);
    }

    @Override
    public void bm_showLoading() {
    }

    @Override
    public void bm_hideLoading() {
    }

    @Override
    public void bm_onError(Throwable e) {
        // After the base class has handled the error, a pull that is still in progress is
        // released, so a failed refresh does not leave the spinner running.
        bm_loadError(e);
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching disposes the presenter's pending request and drops its view, so no late
        // callback reaches this destroyed activity.
        mPresenter.detachView();
    }
}
