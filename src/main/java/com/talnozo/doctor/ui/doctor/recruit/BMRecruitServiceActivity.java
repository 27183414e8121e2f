/*
 * Shows a paged, pull-to-refresh list of recruitment postings with three filter drop-downs
 * (location, work years, education), acting as the view side of a presenter contract. The injected
 * presenter makes every request: the activity asks it for the three filter configs and, 300 ms
 * later, the first page, then gets results back through the bm_on* callbacks. Rows live in mData,
 * which the inner CommonAdapter renders and a LoadMoreWrapper around it pages from, so refresh,
 * load-more and result callbacks all change that one list. Tapping a row requests detail data, and
 * a successful reply opens the detail screen, while a posted RecruitServiceDetailInfoBean event
 * submits an interest registration.
 */
package com.talnozo.doctor.ui.doctor.recruit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMAreaBean;
import com.talnozo.doctor.bean.BMRecruitBean;
import com.talnozo.doctor.bean.RecruitServiceDetailInfoBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.recruit.view.CityPickerPopupWindow;
import com.talnozo.doctor.ui.doctor.recruit.view.EducationPopupWindow;
import com.talnozo.doctor.ui.doctor.recruit.view.WorkYearPopupWindow;
import com.talnozo.doctor.view.title.UniteTitle;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 招聘服务列表
 */
public class BMRecruitServiceActivity extends BaseActivity implements BMRecruitServiceContract.View, PtrHandler, LoadMoreWrapper.OnLoadMoreListener {

    /**
     * Set by the injector in bm_initInjector; bm_initUiAndListener calls attachView on it at once,
     * so injection has to happen first, and it is also read for paging state and filter configs.
     */
    @Inject
    BMRecruitServicePresenter mPresenter;
    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.rv_recruit_list)
    RecyclerView mRvRecruitList;
    @BindView(R.id.ll_condition_location)
    LinearLayout mLlConditionLocation;
    @BindView(R.id.ll_condition_work_year)
    LinearLayout mLlConditionWorkYear;
    @BindView(R.id.ll_condition_education)
    LinearLayout mLlConditionEducation;
    @BindView(R.id.tv_condition_location)
    TextView mTvConditionLocation;
    @BindView(R.id.tv_condition_work_year)
    TextView mTvConditionWorkYear;
    @BindView(R.id.tv_condition_education)
    TextView mTvConditionEducation;
    @BindView(R.id.iv_condition_location)
    ImageView mIvConditionLocation;
    @BindView(R.id.iv_tv_condition_work_year)
    ImageView mIvConditionWorkYear;
    @BindView(R.id.iv_condition_education)
    ImageView mIvConditionEducation;

    // 列表数据
    private final List<BMRecruitBean.RowsDTO> mData = new ArrayList<>();
    // RecyclerView 适配器
    private CommonAdapter<BMRecruitBean.RowsDTO> mCommonAdapter;
    // 上拉加载适配器
    private LoadMoreWrapper<BMRecruitBean.RowsDTO> mLoadMoreWrapper;
    // 城市选择
    private CityPickerPopupWindow cityPickerPopupWindow;
    // 工作年限
    private WorkYearPopupWindow workYearPopupWindow;
    // 学历要求
    private EducationPopupWindow educationPopupWindow;

    /**
     * Every id bound to the fields above must exist in this layout, because the view binding
     * treats each of them as required.
     */
    @Override
    public int bm_initContentView() {
        return R.layout.activity_recruit_service_list;
    }

    /**
     * Builds the per-activity component from the application component and activity module, then
     * injects this instance, which sets mPresenter.
     */
    @Override
    protected void bm_initInjector() {
        DaggerBMRecruitServiceComponent
                .builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .BM_inject(this);
    }

    /**
     * The adapter is built only on the first call, so a later call just redraws the existing rows
     * before requesting the configs and the list again.
     */
    @Override
    protected void bm_initUiAndListener() {
        // 绑定View
        mPresenter.attachView(this);

        uniteTitle.setBackListener(-1, v -> finish());
        //下拉刷新控件相关的设置
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Horizontal drags pass through to the content instead of starting a pull refresh.
        mPtrLayout.disableWhenHorizontalMove(true);

        // 选择地区
        mLlConditionLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each filter row opens its own popup anchored below that row.
                showCityPickerPopupWindow(mLlConditionLocation);
            }
        });

        // 选择工作年限
        mLlConditionWorkYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWorkYearPopupWindow(mLlConditionWorkYear);
            }
        });

        // 选择学历要求
        mLlConditionEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEducationPopupWindow(mLlConditionEducation);
            }
        });

        // 设置列表布局
        mRvRecruitList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        // mCommonAdapter acts as the built-once flag, and mLoadMoreWrapper is created in the same
        // branch, so the else branch can rely on it being non-null.
        if (null == mCommonAdapter) {
            // 创建公用列表适配器
            mCommonAdapter = new CommonAdapter<BMRecruitBean.RowsDTO>(getViewContext(), R.layout.adapter_recruit_item, mData) {
                @Override
                protected void convert(ViewHolder holder, BMRecruitBean.RowsDTO recruitBean, int position) {
                    TextView mTvJobName = holder.getView(R.id.tv_job_name);
                    TextView mTvJobSalary = holder.getView(R.id.tv_job_salary);
                    TextView mTvLocation = holder.getView(R.id.tv_label_location);
                    TextView mTvExperience = holder.getView(R.id.tv_label_experience);
                    TextView mTvEducation = holder.getView(R.id.tv_label_education);
                    TextView mTvRecruitmentCompanies = holder.getView(R.id.tv_recruitment_companies);

                    mTvJobName.setText(recruitBean.getJobName());
                    mTvJobSalary.setText(recruitBean.getSalaryTreatment());
                    // A null or empty city name hides the location label instead of showing a
                    // blank tag, and the experience and education labels below follow the same
                    // rule.
                    if (TextUtils.isEmpty(recruitBean.getCityName())) {
                        mTvLocation.setVisibility(View.GONE);
                    } else {
                        mTvLocation.setVisibility(View.VISIBLE);
                        mTvLocation.setText(recruitBean.getCityName());
                    }
                    if (TextUtils.isEmpty(recruitBean.getJobExperienceName())) {
                        mTvExperience.setVisibility(View.GONE);
                    } else {
                        mTvExperience.setVisibility(View.VISIBLE);
                        mTvExperience.setText(recruitBean.getJobExperienceName());
                    }
                    if (TextUtils.isEmpty(recruitBean.getEducationName())) {
                        mTvEducation.setVisibility(View.GONE);
                    } else {
                        mTvEducation.setVisibility(View.VISIBLE);
                        mTvEducation.setText(recruitBean.getEducationName());
                    }
                    mTvRecruitmentCompanies.setText(recruitBean.getEmployer());
                }
            };
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Reads the posting from mData by position, relying on mData being the same
                    // list the inner adapter shows; the reply arrives in bm_onDetailInfoSuccess.
                    BMRecruitBean.RowsDTO recruitBean = mData.get(position);
                    // 请求详情数据
                    mPresenter.bm_requestDetailData(recruitBean.getId());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
            /// 包装上拉加载的适配器
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            // The footer is inflated with the RecyclerView as parent but not attached, so it gets
            // layout params suited to the list; the wrapper shows it and calls back
            // onLoadMoreRequested on this activity.
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getViewContext()).inflate(R.layout.footer_view_load_more, mRvRecruitList, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            // 设置适配器
            mRvRecruitList.setAdapter(mLoadMoreWrapper);
        } else if (mRvRecruitList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                || !mRvRecruitList.isComputingLayout()) {
            // Only the wrapper is notified, since the RecyclerView holds the wrapper rather than
            // the inner adapter.
            mLoadMoreWrapper.notifyDataSetChanged();
        }

        // 取消加载
        if (null != mPtrLayout && mPtrLayout.isRefreshing()) {
            // A pull refresh still showing is closed before the new requests start.
            mPtrLayout.refreshComplete();
        }

        // 请求条件数据
        mPresenter.bm_queryCityConfig();
        mPresenter.bm_queryEducationConfig();
        mPresenter.bm_queryWorkYearConfig();

        // 延迟刷新列表
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms after setup on the looper of the thread that created the Handler;
                // the three config queries above have been issued by then, but their replies are
                // not awaited.
                mPresenter.bm_onRefresh();
            }
        }, 300);
    }

    @Override
    public void bm_showLoading() { }

    @Override
    public void bm_hideLoading() { }

    @Override
    public void bm_onError(Throwable e) {
        // After reporting the error, any open pull refresh is closed so a failed request does not
        // leave the header spinning.
        bm_loadError(e);
        // 取消加载
        if (null != mPtrLayout && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean isLoadAll) {
        // Forwards the presenter's end-of-data flag to the wrapper, for example true once the last
        // page has arrived.
        mLoadMoreWrapper.setLoadAll(isLoadAll);
    }

    @Override
    public void bm_onRecruitSuccess(BMRecruitBean response) {
        // The refresh header is closed first, as on the error path.
        if (mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }

        // A refresh reply drops the old rows and a load-more reply appends, so two pages of 10
        // give 20 rows in mData.
        if (mPresenter.isRefreshLoad()) {
            // 清空列表数据
            mData.clear();
        }

        mData.addAll(response.getRows());
        // setDatas receives the same mData list the adapter was built with, and the wrapper, not
        // the inner adapter, is notified so the footer row is part of the redraw.
        mCommonAdapter.setDatas(mData);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void bm_onDetailInfoSuccess(RecruitServiceDetailInfoBean recruitServiceDetailInfoBean) {
        // 跳转到详情
        Intent intent = new Intent(getViewContext(), BMRecruitServiceDetailActivity.class);
        // The bean is passed as an intent extra under "service_detail_info", which needs it to be
        // Serializable or Parcelable.
        intent.putExtra("service_detail_info", recruitServiceDetailInfoBean);
        startActivity(intent);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // Checks the list itself rather than the passed content view, so a pull starts a refresh
        // only when the RecyclerView is scrolled to the top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mRvRecruitList, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // Emptying mData before the request also makes onLoadMoreRequested ignore the footer until
        // the refresh reply adds rows.
        mData.clear();
        mLoadMoreWrapper.notifyDataSetChanged();
        // 请求列表数据
        mPresenter.bm_onRefresh();
    }

    @Override
    public void onLoadMoreRequested() { // 如果没有数据，暂时禁止上拉加载
        // With no rows, because the first load is pending or a refresh just cleared the list, the
        // footer request is dropped instead of asking the presenter for another page.
        if (mData.size() == 0) {
            return;
        }
        mPresenter.bm_onLoadMore();
    }

    @Override
    public void bm_onRegisterSuccess() {
        // Confirms the interest registration to the user with a toast.
        ToastUtil.showToast("您的意向已提交成功，请您注意平台工作人员来电！");
    }

    /**
     * 收到登记事件后提交意向登记
     * @param recruitServiceDetailInfoBean 列表基本信息
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onClassDetailEvent(RecruitServiceDetailInfoBean recruitServiceDetailInfoBean) {
        // POSTING runs this on the thread that posted the event, so the presenter call happens
        // there; null events are ignored, and the bean's job name is passed with register type 2.
        if (null != recruitServiceDetailInfoBean) {
            mPresenter.bm_onRegisterNow(2, recruitServiceDetailInfoBean.getJobName());
        }
    }

    /**
     * 显示城市选择
     * @param view 控件
     */
    private void showCityPickerPopupWindow(View view) {
        // The popup is built on the first tap with whatever city config the presenter returns at
        // that moment and is reused afterwards, so later config replies do not rebuild it.
        if (null == cityPickerPopupWindow) {
            cityPickerPopupWindow = new CityPickerPopupWindow(getViewContext(), mPresenter.getCityConfigBeans());
            cityPickerPopupWindow.setListener(new CityPickerPopupWindow.onPopCityPickerSelectListener() {
                @Override
                public void onItemClick(BMAreaBean.CityBean cityBean) {
                    mTvConditionLocation.setTextColor(Color.parseColor("#333333"));
                    mIvConditionLocation.setImageResource(R.drawable.ic_drop_down_unselected);
                    // 不区分省市
                    if (cityBean.getCityNameZh().equals("全部")) {
                        mTvConditionLocation.setText(cityBean.getCityNameEn());
                        // Only the presenter's filter state changes here, and this listener issues
                        // no list request itself.
                        mPresenter.setProvinceId(cityBean.getId());
                    } else { // 区分城市
                        mTvConditionLocation.setText(cityBean.getCityNameZh());
                        mPresenter.setCityId(cityBean.getId());
                    }
                }

                @Override
                public void onLocationCityClick(String city) {
                    mTvConditionLocation.setTextColor(Color.parseColor("#333333"));
                    mIvConditionLocation.setImageResource(R.drawable.ic_drop_down_unselected);
                    // A located city reaches the presenter by name, not by id.
                    mTvConditionLocation.setText(city);
                    mPresenter.setCityName(city);
                }
            });
            cityPickerPopupWindow.setOnDismissListener(() -> {
                mTvConditionLocation.setTextColor(Color.parseColor("#333333"));
                mIvConditionLocation.setImageResource(R.drawable.ic_drop_down_unselected);
            });
        }
        // The guard stops a second tap from showing the popup again while it is open; the
        // highlight colour and selected arrow set here are undone by the selection or dismiss
        // callbacks.
        if (!cityPickerPopupWindow.isShowing()) {
            mTvConditionLocation.setTextColor(Color.parseColor("#1982F5"));
            mIvConditionLocation.setImageResource(R.drawable.ic_drop_down_selected);
            cityPickerPopupWindow.showAsDropDown(view);
        }
    }

    /**
     * 显示学历要求
     * @param view 控件
     */
    private void showEducationPopupWindow(View view) {
        if (null == educationPopupWindow) {
            // Built once, in the same lazy way as the city popup, from the education config the
            // presenter holds at the first tap.
            educationPopupWindow = new EducationPopupWindow(getViewContext(), mPresenter.getEducationConfigBeans());
            educationPopupWindow.setListener(educationBean -> {
                mTvConditionEducation.setTextColor(Color.parseColor("#333333"));
                mIvConditionEducation.setImageResource(R.drawable.ic_drop_down_unselected);
                mTvConditionEducation.setText(educationBean.getEducationName());
                // The chosen id is stored on the presenter and its name is shown in the filter
                // bar.
                mPresenter.setEducationId(educationBean.getId());
            });
            educationPopupWindow.setOnDismissListener(() -> {
                mTvConditionEducation.setTextColor(Color.parseColor("#333333"));
                mIvConditionEducation.setImageResource(R.drawable.ic_drop_down_unselected);
            });
        }
        if (!educationPopupWindow.isShowing()) {
            mTvConditionEducation.setTextColor(Color.parseColor("#1982F5"));
            mIvConditionEducation.setImageResource(R.drawable.ic_drop_down_selected);
            educationPopupWindow.showAsDropDown(view);
        }
    }

    /**
     * 显示工作年限
     * @param view 控件
     */
    private void showWorkYearPopupWindow(View view) {
        if (null == workYearPopupWindow) {
            // Built once from the work-year config the presenter holds at the first tap.
            workYearPopupWindow = new WorkYearPopupWindow(getViewContext(), mPresenter.getWorkYearConfigBeans());
            workYearPopupWindow.setListener(workYearBean -> {
                mTvConditionWorkYear.setTextColor(Color.parseColor("#333333"));
                mIvConditionWorkYear.setImageResource(R.drawable.ic_drop_down_unselected);
                mTvConditionWorkYear.setText(workYearBean.getJobExperienceName());
                mPresenter.setJobExperienceId(workYearBean.getId());
            });
            workYearPopupWindow.setOnDismissListener(() -> {
                mTvConditionWorkYear.setTextColor(Color.parseColor("#333333"));
                mIvConditionWorkYear.setImageResource(R.drawable.ic_drop_down_unselected);
            });
        }
        if (!workYearPopupWindow.isShowing()) {
            mTvConditionWorkYear.setTextColor(Color.parseColor("#1982F5"));
            mIvConditionWorkYear.setImageResource(R.drawable.ic_drop_down_selected);
            workYearPopupWindow.showAsDropDown(view);
        }
    }

    @Override
    public void bm_onEducationConfigSuccess(String str) {
        // Shows the presenter-supplied text in the education filter label until a popup selection
        // replaces it.
        mTvConditionEducation.setText(str);
    }

    @Override
    public void bm_onWorkYearConfigSuccess(String str) {
        // Shows the presenter-supplied text in the work-year filter label until a popup selection
        // replaces it.
        mTvConditionWorkYear.setText(str);
    }
}
