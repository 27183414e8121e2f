/*
 * Shows the training home screen with two sections: provincial training in a two-column grid and
 * specialty training in a single column. Each section has a title row and a more button that opens
 * BMTrainClassListPageActivity for type 1 or 2. bm_initUiAndListener attaches the presenter,
 * builds both adapters over the activity's own lists, and calls submitReferral once for each type.
 * bm_onTrainListSuccess routes a loaded bean to the list for its type and hides that section when
 * it is empty. Tapping a row opens BMTrainClassDetailActivity with that row, and a RowsDTO event
 * starts a registration.
 */
package com.talnozo.doctor.ui.doctor.train;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.talnozo.doctor.library.util.DensityUtil;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.offline.GridSpaceItemDecoration;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BMTrainListPageActivity extends BaseActivity implements BMTrainListPageContract.View {

    @Inject
    BMTrainListPagePresenter mPresenter;

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;                                      // 标题栏
    @BindView(R.id.rv_premium_list)
    RecyclerView mRvPremiumList;                      // 省级课程列表
    @BindView(R.id.rv_special_list)
    RecyclerView mRvSpecialList;                        // 专科课程列表
    @BindView(R.id.rl_title_premium)
    RelativeLayout mRlTitlePremium;                // 省级课程标题提示
    @BindView(R.id.rl_title_special)
    RelativeLayout mRlTitleSpecial;                  // 专科课程标题提示
    @BindView(R.id.tv_more_premium)
    TextView mTvMorePremium;                        // 省级课程更多按钮
    @BindView(R.id.tv_more_special)
    TextView mTvMoreSpecial;                          // 专科课程更多按钮

    /**
     * Each adapter is created once over one of the final lists below, so updates must change those
     * lists in place rather than replace them.
     */
    private CommonAdapter<TrainPageListInfoBean.RowsDTO> mPremiumAdapter;
    private CommonAdapter<TrainPageListInfoBean.RowsDTO> mSpecialAdapter;
    private final List<TrainPageListInfoBean.RowsDTO> mPremiumData = new ArrayList<>();
    private final List<TrainPageListInfoBean.RowsDTO> mSpecialData = new ArrayList<>();

    @Override
    protected void bm_initInjector() {
        // mPresenter stays null until this runs, and bm_initUiAndListener dereferences it.
        DaggerBMTrainListPageComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build().BM_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_train_list_page;
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attaching before the submitReferral calls at the end of this method lets any callbacks
        // they trigger reach this view.
        mPresenter.attachView(this);
        uniteTitle.setBackListener(-1, view -> {
            this.finish();
        });

        mRvPremiumList.setLayoutManager(new GridLayoutManager(BMTrainListPageActivity.this, 2));
        // The item gap is 12 dp converted to pixels for the screen density, for example 36 px at
        // density 3.
        mRvPremiumList.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dip2px(getViewContext(), 12.0F)));

        mRvSpecialList.setLayoutManager(new LinearLayoutManager(BMTrainListPageActivity.this));

        // The null checks keep a repeated call from replacing adapters that are already attached
        // to the lists.
        if (mPremiumAdapter == null) {
            mPremiumAdapter = new CommonAdapter<TrainPageListInfoBean.RowsDTO>(getViewContext(), R.layout.recycler_item_premium, mPremiumData) {
                @Override
                protected void convert(ViewHolder holder, TrainPageListInfoBean.RowsDTO trainListBean, int position) {
                    ImageView ivHeader = (ImageView) holder.getView(R.id.iv_class_header);
                    ImageView ivLineType = (ImageView) holder.getView(R.id.iv_line_type);
                    TextView tvTitle = (TextView) holder.getView(R.id.tv_class_name);
                    TextView tvTime = (TextView) holder.getView(R.id.tv_lecture_time);
                    TextView tvPeople = (TextView) holder.getView(R.id.tv_lecture_people);

                    tvTitle.setText(trainListBean.getTrainTitle());
                    // A missing start time hides the text with INVISIBLE rather than GONE, so the
                    // row keeps its layout size.
                    if (trainListBean.getTrainStartTime() == null) {
                        tvTime.setText("-");
                        tvTime.setVisibility(View.INVISIBLE);
                    } else {
                        tvTime.setText(trainListBean.getTrainStartTime());
                        tvTime.setVisibility(View.VISIBLE);
                    }

                    // Enrollment is shown with the 人 suffix, so 35 becomes "35人". A null value
                    // hides the field but keeps its space.
                    if (trainListBean.getEnrollment() == null) {
                        tvPeople.setText("0人");
                        tvPeople.setVisibility(View.INVISIBLE);
                    } else {
                        tvPeople.setText(trainListBean.getEnrollment() + "人");
                        tvPeople.setVisibility(View.VISIBLE);
                    }
                    // Glide loads the cover image from getMantleUrl into the header view
                    // asynchronously.
                    Glide.with(holder.itemView.getContext())
                            .load(trainListBean.getMantleUrl())
                            .into(ivHeader);

                    // Way ids 1, 2 and 3 select the online, offline and famous-doctor icons. Any
                    // other id leaves the icon view unchanged from its previous binding.
                    switch (trainListBean.getTrainWayId()) {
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

            mPremiumAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(getViewContext(), BMTrainClassDetailActivity.class);
                    // The clicked row itself is passed as the extra, which requires RowsDTO to be
                    // Serializable or Parcelable for a putExtra overload to accept it.
                    intent.putExtra("class_detail", mPremiumData.get(position));
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mRvPremiumList.setAdapter(mPremiumAdapter);
        }

        if (mSpecialAdapter == null) {
            // Binds rows exactly as the provincial adapter does, but uses recycler_item_special
            // over mSpecialData in a single-column list.
            mSpecialAdapter = new CommonAdapter<TrainPageListInfoBean.RowsDTO>(getViewContext(), R.layout.recycler_item_special, mSpecialData) {
                @Override
                protected void convert(ViewHolder holder, TrainPageListInfoBean.RowsDTO trainListBean, int position) {
                    ImageView ivHeader = (ImageView) holder.getView(R.id.iv_class_header);
                    ImageView ivLineType = (ImageView) holder.getView(R.id.iv_line_type);
                    TextView tvTitle = (TextView) holder.getView(R.id.tv_class_name);
                    TextView tvTime = (TextView) holder.getView(R.id.tv_lecture_time);
                    TextView tvPeople = (TextView) holder.getView(R.id.tv_lecture_people);

                    tvTitle.setText(trainListBean.getTrainTitle());
                    if (trainListBean.getTrainStartTime() == null) {
                        tvTime.setVisibility(View.INVISIBLE);
                        tvTime.setText("-");
                    } else {
                        tvTime.setText(trainListBean.getTrainStartTime());
                        tvTime.setVisibility(View.VISIBLE);
                    }
                    if (trainListBean.getEnrollment() == null) {
                        tvPeople.setText("0人");
                        tvPeople.setVisibility(View.INVISIBLE);
                    } else {
                        tvPeople.setText(trainListBean.getEnrollment() + "人");
                        tvPeople.setVisibility(View.VISIBLE);
                    }
                    Glide.with(holder.itemView.getContext())
                            .load(trainListBean.getMantleUrl())
                            .into(ivHeader);

                    switch (trainListBean.getTrainWayId()) {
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

            mSpecialAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(getViewContext(), BMTrainClassDetailActivity.class);
                    intent.putExtra("class_detail", mSpecialData.get(position));
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mRvSpecialList.setAdapter(mSpecialAdapter);
        }

        // The more buttons pass the training type as the trainTypeId extra, 1 for provincial and 2
        // for specialty.
        mTvMorePremium.setOnClickListener(view -> {
            Intent intent = new Intent(getViewContext(), BMTrainClassListPageActivity.class);
            intent.putExtra("trainTypeId", 1);
            startActivity(intent);
        });
        mTvMoreSpecial.setOnClickListener(view -> {
            Intent intent = new Intent(getViewContext(), BMTrainClassListPageActivity.class);
            intent.putExtra("trainTypeId", 2);
            startActivity(intent);
        });

        mPresenter.submitReferral(2, 1, 1, 0, 2);            // 查看省级培训列表页
        mPresenter.submitReferral(20, 1, 2, 0, 2);          // 查看专科培训列表页
    }

    /**
     * Both loading callbacks are empty, so this screen shows no progress indicator.
     */
    @Override
    public void bm_showLoading() {

    }

    @Override
    public void bm_hideLoading() {

    }

    @Override
    public void bm_onTrainListSuccess(int trainTypeId, TrainPageListInfoBean bean) {
        // Type 1 fills the provincial list; every other type id, not only 2, goes to the specialty
        // list.
        if (trainTypeId == 1) {
            // The list is cleared and refilled in place because the adapter holds this same list
            // instance.
            mPremiumData.clear();
            mPremiumData.addAll(bean.getRows());
            mPremiumAdapter.notifyItemRangeChanged(0, mPremiumData.size());
            // An empty result hides both the title row and the list, collapsing the section, and a
            // later non-empty result shows them again.
            if (mPremiumData.size() == 0) {
                mRlTitlePremium.setVisibility(View.GONE);
                mRvPremiumList.setVisibility(View.GONE);
            } else {
                mRlTitlePremium.setVisibility(View.VISIBLE);
                mRvPremiumList.setVisibility(View.VISIBLE);
            }
        } else {
            mSpecialData.clear();
            mSpecialData.addAll(bean.getRows());
            mSpecialAdapter.notifyItemRangeChanged(0, mSpecialData.size());
            if (mSpecialData.size() == 0) {
                mRlTitleSpecial.setVisibility(View.GONE);
                mRvSpecialList.setVisibility(View.GONE);
            } else {
                mRlTitleSpecial.setVisibility(View.VISIBLE);
                mRvSpecialList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void bm_onRegisterSuccess() {
        ToastUtil.showToast("恭喜您，培训报名成功，请您注意平台工作人员来电！");
    }

    @Override
    public void bm_onError(Throwable e) {
        // Errors are handed to the base activity's bm_loadError for display.
        bm_loadError(e);
    }

    /**
     * POSTING runs on the thread that posted the event. The registration sends the clue type 1
     * (training) with the title of the class the event carries.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public  void  onClassDetailEvent(TrainPageListInfoBean.RowsDTO classBean)    // 立即报名
    {
        // A null event is ignored.
        if (classBean != null) {
            mPresenter.onRegisterNow(1, classBean.getTrainTitle());
        }

    }
}
