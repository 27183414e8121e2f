/*
 * Shows the account balance and a paged list of account entries with pull-to-refresh and a
 * load-more footer, driven by BMMyAccountPresenter. Each onResume and each pull-down clears the
 * collected rows, re-enables load-more and asks the presenter for page 1. The presenter answers
 * with bm_onRefreshCompleted, which appends that page's rows, and then with bm_onLoadCompleted,
 * which sets the footer's load-all flag. Reaching the footer calls onLoadMoreRequested, which asks
 * for the next page; its rows are appended the same way. mData is the row list handed to the
 * adapter and grown across pages.
 */
package com.talnozo.doctor.ui.doctor.mypackage;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.AccountInfoBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BMMyAccountActivity extends BaseActivity implements BMMyAccountContract.View, LoadMoreWrapper.OnLoadMoreListener, PtrHandler {

    @BindView(R.id.v_bar)
    View mVBar;
    @BindView(R.id.imgBack)
    ImageView mImgBack;
    @BindView(R.id.tv_account_price)
    TextView mTvAccountPrice;
    @BindView(R.id.rlv_account_info)
    RecyclerView mRlvAccountInfo;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @Inject
    BMMyAccountPresenter mPresenter;
    /**
     * The adapter and its wrapper are created on the first response, so both stay null until then
     * and earlier code must check them.
     */
    private CommonAdapter<AccountInfoBean.DetailsPageInfo.DetailList> mCommonAdapter;
    private LoadMoreWrapper<AccountInfoBean.DetailsPageInfo.DetailList> mLoadMoreWrapper;
    private final List<AccountInfoBean.DetailsPageInfo.DetailList> mData = new ArrayList<>();

    @Override
    protected void bm_initInjector() {
        // Fills mPresenter and the base-class fields, using the application component and the
        // activity module.
        DaggerBMMyAccountComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_my_account;
    }

    @Override
    public void bm_setStatusBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Makes the status bar transparent with dark icons, so the screen's own background shows
        // beneath it.
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        //标题
        mImgBack.setImageResource(R.drawable.ic_back);
        mImgBack.setOnClickListener(view -> finish());
        /*标题栏高*/
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVBar.getLayoutParams();
        // The spacer view takes the status bar's height, so the title row sits below the
        // transparent bar.
        layoutParams.height = BarUtils.getStatusBarHeight();
        mVBar.setLayoutParams(layoutParams);
        //PTR刷新
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Horizontal drags do not start a pull-down.
        mPtrLayout.disableWhenHorizontalMove(true);
        mRlvAccountInfo.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void bm_onError(Throwable e) {
        // Showing the error is left to the base activity's bm_loadError.
        bm_loadError(e);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are cleared before page 1 is reloaded, because bm_onRefreshCompleted only appends;
        // without this, coming back to the screen would duplicate them. The wrapper is still null
        // on the first resume, before any response.
        mData.clear();
        if (mLoadMoreWrapper != null) {
            mLoadMoreWrapper.setLoadAll(false);
        }
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_onRefreshCompleted(AccountInfoBean details) {
        if(mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // Two decimals and at least one integer digit: 5 becomes 5.00, and 0.5 becomes 0.50.
        mTvAccountPrice.setText(new DecimalFormat("#0.00").format(details.getAccountBalance()));
        mData.addAll(details.getDetailsPageInfo().getList());
        // The empty check uses all rows collected so far, so an empty later page keeps the list
        // visible.
        if (mData.size() == 0) {
            mTvNoData.setVisibility(View.VISIBLE);
            mRlvAccountInfo.setVisibility(View.GONE);
        } else {
            mTvNoData.setVisibility(View.GONE);
            mRlvAccountInfo.setVisibility(View.VISIBLE);
        }
        // The first response builds the adapter, its footer and its listener; later responses only
        // announce the grown list.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<AccountInfoBean.DetailsPageInfo.DetailList>(this, R.layout.recycler_item_account_info, mData) {
                @Override
                protected void convert(ViewHolder holder, AccountInfoBean.DetailsPageInfo.DetailList detailList, int position) {
                    TextView tvTitle = holder.getView(R.id.tv_info_title);
                    TextView tvTime = holder.getView(R.id.tv_info_time);
                    TextView tvPrice = holder.getView(R.id.tv_info_price);
                    tvTitle.setText(detailList.getName());
                    tvTime.setText(detailList.getImportTime());
                    // Entries of type "1" show a plus sign and one color; all other entries show a
                    // minus sign and another color.
                    if (detailList.getType().equals("1")) {
                        tvPrice.setTextColor(Color.parseColor("#E51616"));
                        tvPrice.setText(String.format("+%s", detailList.getAmount()));
                    } else {
                        tvPrice.setTextColor(Color.parseColor("#333333"));
                        tvPrice.setText(String.format("-%s", detailList.getAmount()));
                    }
                }
            };
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(this)
                    .inflate(R.layout.footer_view_load_more,
                            mRlvAccountInfo, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRlvAccountInfo.setAdapter(mLoadMoreWrapper);
        } else {
            if (mRlvAccountInfo.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRlvAccountInfo.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean loadCompleted) {
        // Passes the presenter's flag straight to the wrapper's load-all state.
        mLoadMoreWrapper.setLoadAll(loadCompleted);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.bm_onLoadMore();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks the RecyclerView rather than the passed content view, so a pull starts only when
        // the list cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRlvAccountInfo, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Same reset as in onResume: clear the rows and re-enable load-more before asking for page
        // 1.
        mData.clear();
        if (mLoadMoreWrapper != null) {
            mLoadMoreWrapper.setLoadAll(false);
        }
        mPresenter.bm_onRefresh();
    }
}
