/*
 * Shows the doctor's own notices as a pull-to-refresh, paged list with a load-more footer, and
 * lets the doctor add, edit or delete each notice. The activity sends refresh, load-more, delete
 * and detail requests to BMMyNoticeMainPresenter, and the presenter answers through the View
 * callbacks on the main thread. mData is the shared list. It is cleared on resume and on
 * pull-down, appended to by bm_onRefreshCompleted and shrunk by bm_onDeleteNoticeSuccess. The
 * adapter and load-more wrapper are built on the first result and reused after that. mPresenter is
 * injected in bm_initInjector and attached in bm_initUiAndListener before its results can reach
 * this view.
 */
package com.talnozo.doctor.ui.doctor.notice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tencent.mmkv.MMKV;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMNoticeListInfoBean;
import com.talnozo.doctor.components.BMJsonUtils;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.imagegallery.BMImageGalleryActivity;
import com.talnozo.doctor.util.BMDialogUtils;
import com.talnozo.doctor.view.title.UniteTitle;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的公告列表
 */
public class BMMyNoticeMainActivity extends BaseActivity implements BMMyNoticeMainContract.View, PtrHandler, LoadMoreWrapper.OnLoadMoreListener {


    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.fab_add)
    FloatingActionButton mFabAdd;
    @BindView(R.id.rlv_list)
    RecyclerView mRvList;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @Inject
    BMMyNoticeMainPresenter mPresenter;

    /**
     * Backing list held by reference by mCommonAdapter. The RecyclerView is bound to
     * mLoadMoreWrapper, so changes to this list are announced by notifying the wrapper.
     */
    private List<BMNoticeListInfoBean.Rows> mData=new ArrayList<>();
    /**
     * Stays null until the first bm_onRefreshCompleted, which builds it around mData.
     */
    private CommonAdapter<BMNoticeListInfoBean.Rows> mCommonAdapter;
    /**
     * Also null until the first result arrives, which is why onResume and onRefreshBegin check it
     * before use.
     */
    private LoadMoreWrapper<BMNoticeListInfoBean.Rows> mLoadMoreWrapper;

    @Override
    protected void bm_initInjector() {
        // Builds a per-activity component on top of the application component and injects this
        // activity, filling mPresenter and the BaseActivity fields.
        DaggerBMMyNoticeMainComponent.builder().applicationComponent(bm_getApplicationComponent()).activityModule(bm_getActivityModule()).build().bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Every presenter callback calls mView, so the view is attached here before any request is
        // started.
        mPresenter.attachView(this);
        //返回键
        uniteTitle.setBackListener(-1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BMMyNoticeMainActivity.this.finish();
            }
        });
        //刷新组件
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Stops horizontal drags from being read as a pull-down.
        mPtrLayout.disableWhenHorizontalMove(true);
        //新增公告
        mFabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转发布公告页
                Intent intent = new Intent(BMMyNoticeMainActivity.this.getViewContext(), BMAddNewNoticeActivity.class);
                // Opens the editor without a noticeDetail extra, unlike the edit path in
                // bm_onNoticeDetailSuccess, which passes the fetched notice.
                startActivity(intent);
            }
        });
        //列表
        mRvList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        //静止刷新item
        ((SimpleItemAnimator)mRvList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, including the return from the add or edit page, so
        // the list is rebuilt from page 1 each time.
        super.onResume();
        //清除以前数据
        mData.clear();
        if (mLoadMoreWrapper != null) {
            // On the first resume the wrapper does not exist yet, so only later resumes reset its
            // load-all flag.
            mLoadMoreWrapper.setLoadAll(false);
        }
        //重新加载本页公告列表
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_showLoading() {
    }

    @Override
    public void bm_hideLoading() {
    }

    @Override
    public void bm_onError(Throwable e) {
        // Errors from any of the presenter's requests arrive here and are passed to the base
        // activity's bm_loadError.
        bm_loadError(e);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_my_notice_main;
    }

    /**
     * Also called for load-more pages. reset is true only when the presenter's page is 1, so later
     * pages are appended after the rows already held.
     */
    @Override
    public void bm_onRefreshCompleted(BMNoticeListInfoBean result, boolean reset) {
        //结束刷新状态
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        if(reset){
            //先清空列表
            mData.clear();
        }
        //将获取到得公告列表放入列表
        mData.addAll(result.getRows());
        //如果返回的公告列表为空，显示暂无数据，列表隐藏。否则显示列表
        if(mData.size()==0){
            // The empty check uses the whole accumulated list, not just this page, so an empty
            // later page keeps the list visible.
            mRlNoData.setVisibility(View.VISIBLE);
            mRvList.setVisibility(View.GONE);
        }else{
            mRlNoData.setVisibility(View.GONE);
            mRvList.setVisibility(View.VISIBLE);
        }
        // Built once. Because the adapter holds mData itself, later results only need a notify.
        if (mCommonAdapter == null) {
            //适配器
            mCommonAdapter = new CommonAdapter<BMNoticeListInfoBean.Rows>(getViewContext(), R.layout.recycler_item_notice, mData) {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                protected void convert(ViewHolder holder, BMNoticeListInfoBean.Rows o, final int position) {
                    LinearLayout llRoot = holder.getView(R.id.ll_state_root);
                    ImageView imgState = holder.getView(R.id.img_notice_state);
                    TextView tvState = holder.getView(R.id.tv_notice_state);
                    TextView tvContent = holder.getView(R.id.tv_notice_message);
                    RecyclerView rvImage = holder.getView(R.id.rv_notice_image);
                    TextView tvTime = holder.getView(R.id.tv_notice_time);
                    ImageView imgDelete = holder.getView(R.id.img_notice_delete);
                    ImageView imgEdit = holder.getView(R.id.img_notice_edit);
                    View vLine = holder.getView(R.id.v_line);
                    //判断状态显示内容
                    if (holder.getBindingAdapterPosition() == 0) {
                        llRoot.setVisibility(View.VISIBLE);
                        imgState.setVisibility(View.VISIBLE);
                        vLine.setVisibility(View.VISIBLE);
                        tvState.setText("最新公告");
                        imgState.setImageResource(R.drawable.icon_new_notice);
                    } else if (holder.getBindingAdapterPosition() == 1) {
                        llRoot.setVisibility(View.VISIBLE);
                        imgState.setVisibility(View.VISIBLE);
                        vLine.setVisibility(View.VISIBLE);
                        tvState.setText("历史公告");
                        imgState.setImageResource(R.drawable.icon_history_notice);
                    } else {
                        imgState.setVisibility(View.INVISIBLE);
                        vLine.setVisibility(View.GONE);
                        llRoot.setVisibility(View.GONE);
                    }
                    //判断公告是否为空
                    if (!TextUtils.isEmpty(o.getNoticeContent())) {
                        tvContent.setVisibility(View.VISIBLE);
                    } else {
                        tvContent.setVisibility(View.GONE);
                    }
                    // The text is set even when it is empty, so a recycled row never keeps a
                    // previous notice's text.
                    tvContent.setText(o.getNoticeContent());
                    tvTime.setText(o.getCreatedTime());
                    //图片列表内嵌适配器
                    rvImage.setLayoutManager(new GridLayoutManager(getViewContext(), 3));
                    List<String> tempList = new ArrayList<>();
                    // Copies at most three URLs. The loop breaks once i reaches 3, so a notice
                    // with 5 images shows indices 0, 1 and 2 in one row of the 3-column grid.
                    for (int i = 0; i < o.getImages().size(); i++) {
                        if(i>2){
                            break;
                        }
                        tempList.add(o.getImages().get(i));
                    }
                    CommonAdapter<String> imgAdapter = new CommonAdapter<String>(getViewContext(), R.layout.recycler_item_notice_add_image, tempList) {
                        @Override
                        protected void convert(ViewHolder holder, String s, int position) {
                            ImageView imageView = holder.getView(R.id.img_show);
                            imageView.setVisibility(View.VISIBLE);
                            //加载图片
                            Glide.with(getViewContext()).load(s).placeholder(R.drawable.icon_image_loading).into(imageView);
                            // Here holder is the inner image holder, which shadows the notice
                            // row's holder. The gallery gets its data through MMKV, not the
                            // Intent: the full image list as JSON under imageUrls, and the tapped
                            // cell's position under imagePosition. For the first three images that
                            // position matches the image's index in the full list.
                            imageView.setOnClickListener(v -> {
                                Intent intent = new Intent(getViewContext(), BMImageGalleryActivity.class);
                                MMKV.defaultMMKV().putString("imageUrls", BMJsonUtils.getGson().toJson(o.getImages()));
                                MMKV.defaultMMKV().putInt("imagePosition", holder.getBindingAdapterPosition());
                                startActivity(intent);
                            });
                        }
                    };
                    rvImage.setAdapter(imgAdapter);
                    imgAdapter.notifyDataSetChanged();
                    //删除按钮
                    imgDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //弹出删除提示
                            BMDialogUtils.showDialog(getViewContext(), "温馨提示", "确定删除此条公告？",
                                    false, "确定", (di, which) -> {
                                        di.cancel();
                                        //执行删除公告
                                        mPresenter.bm_deleteNotice(o.getId(), holder.getBindingAdapterPosition());
                                    }, "取消", (di, which) -> di.cancel());
                        }
                    });
                    //编辑按钮
                    imgEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //获取公告详情
                            mPresenter.bm_getNoticeDetailById(o.getId());
                        }
                    });
                }
            };
            //添加加载更多Wrapper
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(this)
                    .inflate(R.layout.footer_view_load_more, mRvList, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            //设置Adapter
            mRvList.setAdapter(mLoadMoreWrapper);
        } else {
            //避免RecyclerView layout compute during a measure pass问题
            if (mRvList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRvList.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }
        //结束刷新状态
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void bm_onLoadCompleted(boolean hasMore) {
        // Called straight after bm_onRefreshCompleted for the same result, so the wrapper exists
        // by now. hasMore is page < totalPage from the presenter; for example, page 2 of 3 passes
        // true.
        mLoadMoreWrapper.setLoadAll(hasMore);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only when mRvList is at its top. The check uses the list rather
        // than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvList, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        //清除列表数据
        mData.clear();
        if (mLoadMoreWrapper != null) {
            mLoadMoreWrapper.setLoadAll(false);
        }
        //重新加载本页公告列表
        mPresenter.bm_onRefresh();
    }

    /**
     * Triggered by the wrapper's footer. The presenter moves its page forward first and moves it
     * back if the request fails.
     */
    @Override
    public void onLoadMoreRequested() {
        //加载下一页
        mPresenter.bm_onLoadMore();
    }

    @Override
    public void bm_onNoticeDetailSuccess(BMNoticeListInfoBean.Rows rows) {
        //跳转编辑公告页
        Intent intent = new Intent(getViewContext(), BMAddNewNoticeActivity.class);
        // The notice goes in under noticeDetail, the extra that sets this launch apart from the
        // plain add started by mFabAdd.
        intent.putExtra("noticeDetail", rows);
        startActivity(intent);
    }

    @Override
    public void bm_onDeleteNoticeSuccess(int position) {
        ToastUtil.showToast("删除成功");
        // The same position indexes mData and notifies the wrapper, which relies on the notices
        // starting at position 0 in both.
        mData.remove(position);
        mLoadMoreWrapper.notifyItemRemoved(position);
        // When the last notice is removed, the empty view replaces the list. Otherwise a full
        // notify follows, so rows that moved into positions 0 and 1 rebind with the header strip.
        if(mData.size()==0){
            mRlNoData.setVisibility(View.VISIBLE);
            mRvList.setVisibility(View.GONE);
        }else{
            mLoadMoreWrapper.notifyDataSetChanged();
            mRlNoData.setVisibility(View.GONE);
            mRvList.setVisibility(View.VISIBLE);
        }
    }
}
