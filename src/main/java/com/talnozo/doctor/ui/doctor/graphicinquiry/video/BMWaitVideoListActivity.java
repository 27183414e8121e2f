/*
 * Shows the doctor's pending video consultations as a pull-to-refresh list that loads more pages.
 * On setup the activity attaches itself to the presenter and requests page one. Each page comes
 * back through bm_onRefreshCompleted, which replaces or appends rows in mData, builds the adapter
 * chain on the first response and switches between list and empty view. bm_onLoadCompleted then
 * passes the presenter's page flag to the load-more footer, whose trigger calls the presenter's
 * bm_onLoadMore. Tapping a row's action label opens the inquiry chat for that consultation.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.video;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMWaitDealVideoListBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.graphicinquiry.chat.BMGraphicInquiryActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Desc:待处理的视频问诊列表
 */
public class BMWaitVideoListActivity extends BaseActivity implements BMWaitVideoListContract.View, PtrHandler {
    @Inject
    BMWaitVideoListPresenter mPresenter;
    /**
     * Read in onRefreshBegin: a pull with no doctor info ends the refresh and sends no request.
     */
    @Inject
    BMUserStorage mUserStorage;
    @BindView(R.id.rlv_wait_video_list)
    RecyclerView mRlvData;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    /**
     * Empty-state view, shown in place of the list when there are no rows.
     */
    @BindView(R.id.miss_tu)
    LinearLayout missTu;

    /**
     * Shared by reference with mCommonAdapter, so clearing or appending here changes what the
     * adapter shows once it is notified.
     */
    private final List<BMWaitDealVideoListBean.RowsDTO> mData = new ArrayList<>();
    private CommonAdapter<BMWaitDealVideoListBean.RowsDTO> mCommonAdapter;
    /**
     * Wraps mCommonAdapter to add the load-more footer; it is the adapter set on the RecyclerView,
     * so notifications go through it.
     */
    private LoadMoreWrapper<BMWaitDealVideoListBean.RowsDTO> mLoadMoreWrapper;

    public static void forward(Context c) {
        c.startActivity(new Intent(c, BMWaitVideoListActivity.class));
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_wait_video_list;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMWaitVideoListComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attaching comes before the bm_onRefresh call below, because the presenter's response
        // handler calls back into this view.
        mPresenter.attachView(this);
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Keeps horizontal swipes from starting the pull gesture.
        mPtrLayout.disableWhenHorizontalMove(true);
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        // Loads page one at once, without waiting for a pull.
        mPresenter.bm_onRefresh();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        // A pull is allowed only when mRlvData is scrolled to its top; the check uses mRlvData,
        // not the content view it is given.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mRlvData, view1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // With no doctor info, the spinner is stopped at once so the pull does not hang, and no
        // request is sent.
        if (mUserStorage.getDoctorInfo() == null) {
            if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
                mPtrLayout.refreshComplete();
            }
            return;
        }
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_onError(Throwable t) {
        // bm_loadError comes from BaseActivity. If a load-more fails while the page is still at
        // the one requested, the presenter has already stepped the page back before calling this.
        bm_loadError(t);
    }

    @Override
    public void bm_onRefreshCompleted(BMWaitDealVideoListBean data, boolean isRefresh) {
        // The empty view is shown when a refresh, or a load-more onto an empty list, returns no
        // rows.
        if ((isRefresh || mData.isEmpty()) && (data == null || data.getRows().size() == 0)) {
            missTu.setVisibility(View.VISIBLE);
            mRlvData.setVisibility(View.GONE);
        } else {
            missTu.setVisibility(View.GONE);
            mRlvData.setVisibility(View.VISIBLE);
        }
        // Clearing happens after the visibility check, so that check sees the rows from before
        // this response. Example: 10 rows shown and a load-more returns 0 rows; isRefresh is false
        // and mData is not empty, so the list stays visible with its 10 rows.
        if (isRefresh) {
            mData.clear();
        }
        // A null response leaves mData as it stands: emptied on a refresh, unchanged on a
        // load-more.
        if (data != null) {
            mData.addAll(data.getRows());
        }
        // The layout manager is set once, on the first response.
        if (mRlvData.getLayoutManager() == null) {
            mRlvData.setLayoutManager(new LinearLayoutManager(getViewContext()));
        }
        // The first response builds the adapter chain around mData; later responses only notify
        // the wrapper.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<BMWaitDealVideoListBean.RowsDTO>(getViewContext(), R.layout.recycler_item_wait_video, mData) {
                @Override
                protected void convert(ViewHolder holder, BMWaitDealVideoListBean.RowsDTO bean, int i) {
                    CircleImageView headView = holder.getView(R.id.img_wait_patient_head);
                    TextView timeView = holder.getView(R.id.tv_wait_time);
                    TextView nameView = holder.getView(R.id.tv_wait_patient_name);
                    TextView ageView = holder.getView(R.id.tv_wait_patient_age);
                    TextView goVideoView = holder.getView(R.id.tv_go_video);
                    // With no current-day label the start year-month-day time is shown; otherwise
                    // the day label plus the hour-minute time.
                    if (bean.getCurrentDateDay() == null) {
                        timeView.setText(bean.getStartYmdTime());
                    } else {
                        timeView.setText(bean.getCurrentDateDay() + " " + bean.getStartHmTime());
                    }
                    nameView.setText(bean.getPatientName());
                    // Sex label, two spaces, then the age followed by 岁; %d takes getPatientAge as
                    // an integer.
                    ageView.setText(String.format("%s  %d岁", bean.getSexName(), bean.getPatientAge()));
                    // A switch on a String throws NullPointerException if getSexName() returns
                    // null; values other than the two labels get the default head image.
                    switch (bean.getSexName()) {
                        case "女":
                            headView.setImageResource(R.drawable.session_item_head_woman);
                            break;
                        case "男":
                            headView.setImageResource(R.drawable.session_item_head_man);
                            break;
                        default:
                            headView.setImageResource(R.drawable.ic_man_doctor_default_head);
                            break;
                    }
                    // State 1 shows the accept label and its style, state 2 the video label and
                    // its style; any other state hides the button.
                    switch (bean.getConsultationState()) {
                        case 1:
                            goVideoView.setText("立即接诊");
                            goVideoView.setVisibility(View.VISIBLE);
                            goVideoView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getViewContext(), R.drawable.bg_home_recever_btn_left), null, null, null);
                            goVideoView.setBackgroundResource(R.drawable.bg_home_wait_recever_btn);
                            break;
                        case 2:
                            goVideoView.setText("视频问诊");
                            goVideoView.setVisibility(View.VISIBLE);
                            goVideoView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getViewContext(), R.drawable.bg_home_wait_btn_left), null, null, null);
                            goVideoView.setBackgroundResource(R.drawable.bg_home_wait_btn);
                            break;
                        default:
                            goVideoView.setText("");
                            goVideoView.setVisibility(View.GONE);
                            break;
                    }
                    // The intent carries the consultation id and patient name; only state 2 adds
                    // jumpVideo=true, while state 1 opens the same screen without it.
                    goVideoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getViewContext(), BMGraphicInquiryActivity.class);
                            intent.putExtra("id", bean.getConsultationId());
                            intent.putExtra("patientName", bean.getPatientName());
                            if (bean.getConsultationState() == 2) {
                                intent.putExtra("jumpVideo", true);
                            }
                            startActivity(intent);
                        }
                    });
                }
            };
            // The wrapper is built around the common adapter and given its footer and load-more
            // callback before it is set on the RecyclerView.
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getViewContext()).inflate(R.layout.footer_view_load_more, mRlvData, false));
            // Reaching the footer calls the presenter's bm_onLoadMore, which advances the page and
            // requests it.
            mLoadMoreWrapper.setOnLoadMoreListener(() -> mPresenter.bm_onLoadMore());
            mRlvData.setAdapter(mLoadMoreWrapper);
            // Row taps do nothing; a long press returns false, so it is not consumed.
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else {
            // Notification is skipped only when the list is both scrolling and computing a layout;
            // mData already holds the new rows either way.
            if (mRlvData.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRlvData.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }
        // Ends the pull spinner once the rows are applied, whether or not a pull started the load.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean isLoadAll) {
        // Needs mLoadMoreWrapper, which the first bm_onRefreshCompleted creates; the presenter
        // calls that method first for each response.
        mLoadMoreWrapper.setLoadAll(isLoadAll);
    }

    /**
     * No separate loading indicator; the pull-to-refresh header is the only progress shown.
     */
    @Override
    public void bm_hideLoading() {

    }

    @Override
    public void bm_showLoading() {

    }
}
