/*
 * Shows the doctor's patient comments in a list with pull-to-refresh and load-more. The presenter
 * owns the page number: the first load and each pull call bm_onRefresh, and reaching the footer
 * calls bm_onLoadMore. Results come back through bm_onRefreshCompleted, which replaces or appends
 * rows, followed by bm_onLoadCompleted for the footer state. The total in the header comes from
 * stored doctor info, not from the loaded rows, and an empty-state view replaces the list when
 * there are no rows.
 */
package com.talnozo.doctor.ui.doctor.comment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.patient.BMCommentBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ratingbar.CBRatingBar;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 患者点评列表
 */
public class BMPatientCommentActivity extends BaseActivity implements BMPatientCommentContract.View, PtrHandler,
        LoadMoreWrapper.OnLoadMoreListener {

    @Inject
    BMPatientCommentPresenter mPresenter;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.textEvaluate)
    TextView textEvaluate;
    @BindView(R.id.miss_tu)
    LinearLayout missTu;

    private final List<BMCommentBean.RowsBean> mData = new ArrayList<>();
    private CommonAdapter<BMCommentBean.RowsBean> mCommonAdapter;
    private LoadMoreWrapper<BMCommentBean.RowsBean> mLoadMoreWrapper;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_patient_comment;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMPatientCommentComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, v -> finish());

        // 点评总数取自医生信息
        BMHisDoctorBean doctor = mUserStorage.getDoctorInfo();
        // Shows 0 when no doctor info is stored.
        textEvaluate.setText("共 " + (doctor == null ? 0 : doctor.getCommentCount()) + " 条点评");

        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // A horizontal drag does not start a pull refresh.
        mPtrLayout.disableWhenHorizontalMove(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));

        mCommonAdapter = new CommonAdapter<BMCommentBean.RowsBean>(getViewContext(), R.layout.item_patient_comment, mData) {
            @Override
            protected void convert(ViewHolder holder, BMCommentBean.RowsBean item, int position) {
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvContent = holder.getView(R.id.tv_content);
                CBRatingBar ratingBar = holder.getView(R.id.ratingBar);

                // Fallbacks for missing fields: "患者" for the name, an empty time, and a
                // placeholder sentence for empty content. Score 4 becomes progress 80, and a null
                // score becomes 0.
                tvName.setText(TextUtils.isEmpty(item.getPatientName()) ? "患者" : item.getPatientName());
                tvTime.setText(TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime());
                tvContent.setText(TextUtils.isEmpty(item.getContent()) ? "该患者未填写评价内容" : item.getContent());
                // 评分 1-5 星，进度按百分比
                ratingBar.setStarProgress(item.getScore() == null ? 0 : item.getScore() * 20f);
            }
        };
        // Wraps the adapter to add a footer that triggers onLoadMoreRequested. The wrapper, not
        // the inner adapter, is set on the RecyclerView and notified of changes.
        mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
        mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getViewContext()).inflate(R.layout.footer_view_load_more, mRecyclerView, false));
        mLoadMoreWrapper.setOnLoadMoreListener(this);
        mLoadMoreWrapper.setLoadAll(false);
        mRecyclerView.setAdapter(mLoadMoreWrapper);

        // The first load uses the refresh path, so the page starts at 1 and the list is replaced.
        mPresenter.bm_onRefresh();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the list is scrolled to its top.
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
    public void bm_onRefreshCompleted(BMCommentBean result, boolean isRefresh) {
        // A refresh drops the old rows first, while load-more results are appended. A null result
        // or null rows adds nothing but still updates the empty state.
        if (isRefresh) {
            mData.clear();
        }
        if (result != null && result.getRows() != null) {
            mData.addAll(result.getRows());
        }
        // The empty view and the list switch visibility, so with zero rows only missTu is shown.
        missTu.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRecyclerView.isComputingLayout()) {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
        // The first load is not started by a pull, so refreshComplete is called only while the
        // header is actually refreshing.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean hasMore) {
        // Passes the presenter's flag straight into the wrapper's load-all state.
        mLoadMoreWrapper.setLoadAll(hasMore);
    }

    @Override
    public void bm_showLoading() {
    }

    @Override
    public void bm_hideLoading() {
    }

    /**
     * Errors are reported and the pull header is closed; rows already shown stay in place.
     */
    @Override
    public void bm_onError(Throwable error) {
        bm_loadError(error);
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
