/*
 * Shows a pull-to-refresh, paged list of anonymous patients and opens the prescribing screen with
 * the tapped row's id. bm_initUiAndListener attaches the view to the injected presenter, wires the
 * pull handler and asks for page 1. The presenter answers through bm_onRefreshCompleted and then
 * bm_onLoadCompleted. Scrolling to the load-more footer calls onLoadMoreRequested, which asks the
 * presenter for the next page. mData is the one list shared with the adapter, so it is changed in
 * place and the wrapper is then notified. onDestroy detaches the presenter so late results stop
 * reaching the screen.
 */
package com.talnozo.doctor.ui.doctor.patient.anonymous;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.AnonymousPatientInfoBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.TimeUtils;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.BMTCMPrescribeActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 匿名患者
 */
public class BMPatientAnonymousActivity extends BaseActivity implements BMPatientAnonymousContract.View, PtrHandler, LoadMoreWrapper.OnLoadMoreListener {

    /**
     * Set by the component in bm_initInjector; bm_initUiAndListener calls attachView on it, so it
     * must already be set by then.
     */
    @Inject
    BMPatientAnonymousPresenter mPresenter;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;

    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;

    @BindView(R.id.rlv_list)
    RecyclerView mRvList;

    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    /**
     * Passed by reference to the adapter, so clearing or appending here changes what the list
     * shows once the wrapper is notified.
     */
    private List<AnonymousPatientInfoBean.Rows> mData = new ArrayList<>();
    /**
     * Null until the first result arrives; that null check decides between building the adapter
     * chain and only notifying it.
     */
    private CommonAdapter<AnonymousPatientInfoBean.Rows> mCommonAdapter;
    /**
     * Wraps mCommonAdapter with a load-more footer and is the adapter actually set on mRvList.
     */
    private LoadMoreWrapper<AnonymousPatientInfoBean.Rows> mLoadMoreWrapper;
    /**
     * The loading dialog currently on screen, or null when none is shown.
     */
    private BMLoadingDialog mLoadingDialog;

    public static void forward(Context context) {
        Intent intent = new Intent(context, BMPatientAnonymousActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bm_initInjector() {
        // Builds a per-activity component over the application component and injects mPresenter
        // and the base activity fields.
        DaggerBMPatientAnonymousComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_patient_anonymous;
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attached first so that the presenter has a view to call when results come back.
        mPresenter.attachView(this);

        uniteTitle.setBackListener(-1,
                view -> finish());

        // Makes this activity decide when a pull may start (checkCanDoRefresh) and what a pull
        // does (onRefreshBegin).
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        mRvList.setLayoutManager(new LinearLayoutManager(getViewContext()));

        // First load: the presenter resets to page 1 before requesting.
        mPresenter.bm_onRefresh();

        // Tapping the empty-state panel retries from page 1.
        mRlNoData.setOnClickListener(view -> mPresenter.bm_onRefresh());
    }

    /**
     * Applies one page. isRefresh is true only for page 1, and then the old rows are dropped.
     * Otherwise the rows are appended: with 10 rows shown, a page-2 result of 10 rows gives 20.
     */
    @Override
    public void bm_onRefreshCompleted(AnonymousPatientInfoBean bean, boolean isRefresh) {
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        if (isRefresh) {
            mData.clear();
        }

        mData.addAll(bean.getRows());

        // The decision uses the merged list, so an empty later page still leaves earlier rows
        // visible.
        if (mData.size() == 0) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRvList.setVisibility(View.GONE);
        } else {
            mRlNoData.setVisibility(View.GONE);
            mRvList.setVisibility(View.VISIBLE);
        }

        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<AnonymousPatientInfoBean.Rows>(getViewContext(), R.layout.item_anonymous_patient_manage, mData) {
                @Override
                protected void convert(ViewHolder holder, AnonymousPatientInfoBean.Rows rows, int position) {
                    TextView mTvWeChatName = (TextView) holder.getView(R.id.tv_wechat_name);
                    TextView mTvScanTime = (TextView) holder.getView(R.id.tv_scan_time);
                    CircleImageView mIvHeader = (CircleImageView) holder.getView(R.id.iv_header);
                    Glide.with(getViewContext())
                            .load(rows.getAvatar())
                            .into(mIvHeader);
                    mTvWeChatName.setText(rows.getNickname());
                    // The scan time is parsed with the given pattern, reformatted by TimeUtils,
                    // and a fixed label is appended.
                    mTvScanTime.setText(TimeUtils.formatDateForAnonymousPatientList(
                            rows.getScanTime(), "yyyy-MM-dd HH:mm:ss") + " 扫描");
                }
            };
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Extras for the prescribing screen; only anonymousUserId depends on the
                    // tapped row, and the phone number is passed as empty.
                    Bundle bundle = new Bundle();
                    bundle.putInt("prescription_type_key", 1);
                    bundle.putBoolean("isNew", true);
                    bundle.putString("phoneNumber", "");
                    bundle.putInt("entrance", 2);
                    // position is used as an index into mData, the same list the adapter draws
                    // from.
                    bundle.putInt("anonymousUserId", mData.get(position).getId());
                    BMTCMPrescribeActivity.forward(getViewContext(), bundle);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            // Inflated with mRvList as parent but not attached, so the footer gets layout params
            // suited to the list.
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(this).inflate(R.layout.footer_view_load_more, mRvList, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRvList.setAdapter(mLoadMoreWrapper);
        } else {
            if (mRvList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRvList.isComputingLayout()) {
                // The wrapper is notified rather than mCommonAdapter because the wrapper is the
                // adapter mRvList holds.
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }

        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    /**
     * The presenter passes requestPage < totalPage, and the value is forwarded unchanged; for page
     * 1 of 3 it is true.
     */
    @Override
    public void bm_onLoadCompleted(boolean isLoadAll) {
        mLoadMoreWrapper.setLoadAll(isLoadAll);
    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter increments its page before loading, so this requests the page after the
        // last one shown.
        mPresenter.bm_onLoadMore();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only when mRvList is scrolled to its top, checked on mRvList instead
        // of the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvList, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The list is emptied and the footer state reset before page 1 is requested again.
        mData.clear();
        if (mLoadMoreWrapper != null) {
            mLoadMoreWrapper.setLoadAll(false);
        }
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_showLoading() {
        // Any existing dialog is dismissed first, so only one dialog is ever tracked.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        // The reference is cleared only when the dialog was still showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable error) {
        bm_loadError(error);

        // Stops the pull header after a failure so that it does not keep spinning.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter disposes pending requests and drops its view, so results that come back
        // later are not delivered to this activity.
        mPresenter.detachView();
    }
}
