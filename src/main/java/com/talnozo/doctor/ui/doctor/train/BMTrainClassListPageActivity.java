/*
 * Lists training classes of one type from the "trainTypeId" extra. Type 1 uses a two-column grid
 * with the premium item layout; any other value uses a single-column list with the special item
 * layout. The Dagger-injected presenter loads pages and calls back with bm_onTrainListSuccess,
 * which appends rows to mData, the one list the adapter reads. Pull-to-refresh clears mData and
 * refreshes; reaching the footer asks for the next page; bm_onLoadCompleted marks the footer as
 * done. Tapping a row opens BMTrainClassDetailActivity with that row.
 */
package com.talnozo.doctor.ui.doctor.train;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.train.TrainPageListInfoBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.DensityUtil;
import com.talnozo.doctor.library.util.ScreenUtil;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.offline.GridSpaceItemDecoration;
import com.talnozo.doctor.view.title.UniteTitle;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @description 专题课堂
 */
public class BMTrainClassListPageActivity extends BaseActivity implements BMTrainClassListPageContract.View, PtrHandler, LoadMoreWrapper.OnLoadMoreListener {

  @BindView(R.id.uniteTitle)
  UniteTitle uniteTitle;
  @BindView(R.id.rv_class_list)
  RecyclerView mRvClassList;
  @BindView(R.id.ptr_layout)
  MyPtrClassicFrameLayout mPtrLayout;
  /**
   * Filled by the component built in bm_initInjector. bm_initUiAndListener calls it directly, so
   * injection must have run before that method.
   */
  @Inject
  BMTrainClassListPagePresenter mPresenter; // presenter
  private int trainTypeId;

  private LoadMoreWrapper<TrainPageListInfoBean.RowsDTO> mLoadMoreWrapper;
  private CommonAdapter<TrainPageListInfoBean.RowsDTO> mCommonAdapter;

  /**
   * item view 的资源id
   */
  private int recyclerItemView = -1;

  /**
   * Shared with the adapter by reference. It is final, so refresh clears it in place instead of
   * replacing it.
   */
  private final List<TrainPageListInfoBean.RowsDTO> mData = new ArrayList<>();

  @Override
  protected void bm_initInjector() {
    DaggerBMTrainClassListPageComponent.builder()
        .applicationComponent(bm_getApplicationComponent())
        .activityModule(bm_getActivityModule())
        .build()
        .BM_inject(this);
  }

  @Override
  protected void bm_initUiAndListener() {

    // Defaults to 1, the grid layout, when the extra is missing.
    trainTypeId = getIntent().getIntExtra("trainTypeId", 1);
    mPresenter.attachView(this);
    uniteTitle.setBackListener(-1, view -> {
      finish();
    });
    if (trainTypeId == 1) {
      uniteTitle.setTitleName("精品系列");
      mRvClassList.setLayoutManager(new GridLayoutManager(getViewContext(), 2));
      recyclerItemView = R.layout.recycler_item_premium;
      mRvClassList.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dip2px(getViewContext(), 12)));
    } else {
      uniteTitle.setTitleName("专题课堂");
      mRvClassList.setLayoutManager(new LinearLayoutManager(getViewContext()));
      recyclerItemView = R.layout.recycler_item_special;
      int i = ScreenUtil.dipToPx(getViewContext(), 12);
      mRvClassList.setPadding(i, 0, i, 0);
    }
    // Passes the type to the presenter before the first refresh below requests data.
    mPresenter.initConfig(trainTypeId,0,2);

    mPtrLayout.setPtrHandler(this);
    mPtrLayout.setLastUpdateTimeRelateObject(this);
    mPtrLayout.disableWhenHorizontalMove(true);

    // On the first call the adapter and its load-more wrapper are created. If an adapter already
    // exists, the existing wrapper is only notified.
    if (mCommonAdapter == null) {
      mCommonAdapter = new CommonAdapter<TrainPageListInfoBean.RowsDTO>(getViewContext(), recyclerItemView, mData) {


        @Override
        protected void convert(ViewHolder holder, TrainPageListInfoBean.RowsDTO data, int position) {
          ImageView ivPremiumPhoto = holder.getView(R.id.iv_class_header);
          ImageView ivLineType = holder.getView(R.id.iv_line_type);
          TextView mTvPremiumTitle = holder.getView(R.id.tv_class_name);
          TextView mTvPremiumTime = holder.getView(R.id.tv_lecture_time);
          TextView mTvPremiumPeople = holder.getView(R.id.tv_lecture_people);
          mTvPremiumTitle.setText(data.getTrainTitle());
          if (data.getTrainStartTime() == null) {
            mTvPremiumTime.setText("-");
            mTvPremiumTime.setVisibility(View.INVISIBLE);
          } else {
            mTvPremiumTime.setText(data.getTrainStartTime());
            mTvPremiumTime.setVisibility(View.VISIBLE);
          }
          if (data.getEnrollment() == null) {
            mTvPremiumPeople.setText("0人");
            mTvPremiumPeople.setVisibility(View.INVISIBLE);
          } else {
            mTvPremiumPeople.setText(data.getEnrollment()+"人");
            mTvPremiumPeople.setVisibility(View.VISIBLE);
          }
          Glide.with(holder.itemView.getContext()).load(data.getMantleUrl()).into(ivPremiumPhoto);

          switch (data.getTrainWayId()) {
            case 1:
              ivLineType.setImageResource(R.mipmap.icon_lecture_online);
              break;
            case 2:
              ivLineType.setImageResource(R.mipmap.icon_lecture_offline);
              break;
            case 3:
              ivLineType.setImageResource(R.mipmap.icon_famous_doctor);
              break;
          }
        }
      };
      mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
          Intent intent = new Intent(getViewContext(), BMTrainClassDetailActivity.class);
          // position indexes mData directly. The row is passed under "class_detail", the key the
          // detail page reads.
          intent.putExtra("class_detail",mData.get(position));
          startActivity(intent);
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
          return false;
        }
      });

      mLoadMoreWrapper = new LoadMoreWrapper<TrainPageListInfoBean.RowsDTO>(mCommonAdapter);
      mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getViewContext()).inflate(R.layout.footer_view_load_more, mRvClassList, false));
      mLoadMoreWrapper.setOnLoadMoreListener(this);
      mRvClassList.setAdapter(mLoadMoreWrapper);
    } else {
      // Skips the notify only when the scroll state is non-zero and a layout pass is running at
      // the same time.
      if (mRvClassList.getScrollState() == 0 || !mRvClassList.isComputingLayout()) {
        mLoadMoreWrapper.notifyDataSetChanged();
      }
    }

    if (mPtrLayout != null) {
      if (mPtrLayout.isRefreshing()) {
        mPtrLayout.refreshComplete();
      }
    }

    // Triggers the first page load. Results arrive in bm_onTrainListSuccess or bm_onError.
    mPresenter.bm_onRefresh();

  }

  @Override
  public void bm_onError(Throwable th) {
    // Also stops a running pull-to-refresh, so the header does not stay in its refreshing state
    // after a failed load.
    bm_loadError(th);
    if (mPtrLayout != null) {
      if (mPtrLayout.isRefreshing())
        mPtrLayout.refreshComplete();
    }
  }

  @Override
  public void bm_onLoadCompleted(boolean isLast) {
    // With isLast true the wrapper is marked as fully loaded, for example after a short final
    // page.
    mLoadMoreWrapper.setLoadAll(isLast);
  }

  @Override
  public void bm_onTrainListSuccess(int pageNum, TrainPageListInfoBean bean) {
    if (mPtrLayout.isRefreshing()) {
      mPtrLayout.refreshComplete();
    }
    // Rows are appended, not replaced. A page of 10 rows after 20 already shown gives 30. A
    // refresh must therefore clear mData first, which onRefreshBegin does.
    mData.addAll(bean.getRows());
    // Hands the adapter the same list it already holds, then the wrapper redraws both the rows and
    // the footer.
    mCommonAdapter.setDatas(mData);
    mLoadMoreWrapper.notifyDataSetChanged();
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    // Allows the pull gesture only when the RecyclerView cannot scroll further toward its top.
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvClassList, header);
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    // Clears the list before the refresh so that the appended first page does not duplicate the
    // old rows.
    mData.clear();
    mLoadMoreWrapper.notifyDataSetChanged();
    mPresenter.bm_onRefresh();
  }

  @Override
  public void onLoadMoreRequested() {
    // Ignores load-more while the list is empty, such as right after a refresh cleared it, so the
    // first page is not requested twice.
    if (mData.size() == 0)
      return;
    mPresenter.bm_onLoadMore();
  }

  @Override
  public void bm_onRegisterSuccess() {
    // Confirms a successful registration to the user with a toast.
    ToastUtil.showToast("恭喜您，培训报名成功，请您注意平台工作人员来电！");
  }

  @Override
  public int bm_initContentView() {
    return R.layout.activity_train_class_list_page;
  }

  @Override
  public void bm_showLoading() {

  }

  @Override
  public void bm_hideLoading() {

  }
}
