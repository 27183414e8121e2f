/*
 * Shows a doctor's offline treatment history as a paged list split into a service tab (type 1) and
 * a prescription tab (any other type). The presenter holds the tab type and the query date, and
 * the activity reads both back after each change to restyle the tabs and set the date label.
 * bm_onRefreshCompleted fills the shared mData list behind a load-more wrapper, and
 * bm_loadDataTotalSizeSuccess updates each tab's count. Reaching the footer calls
 * onLoadMoreRequested.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.DoctorBuildServiceBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BMOfflineTreatmentHistoryActivity extends BaseActivity implements BMOfflineTreatmentHistoryContract.View, LoadMoreWrapper.OnLoadMoreListener {

    @BindView(R.id.vBar)
    View mVBar;

    @BindView(R.id.img_go_back)
    ImageView imgGoBack;
    @BindView(R.id.rv_patient_list)
    RecyclerView mRvPatientList;

    @BindView(R.id.cl_no_data)
    ConstraintLayout mClNoData;
    @BindView(R.id.ll_show_data)
    LinearLayout mLlShowData;
    @BindView(R.id.tv_right_time)
    TextView mTvRightTime;
    @BindView(R.id.tv_class_service)
    TextView mTvClassService;
    @BindView(R.id.tv_class_prescription)
    TextView mTvClassPrescription;
    @BindView(R.id.v_service_selected)
    View vServiceSelected;
    @BindView(R.id.v_prescription_selected)
    View vPrescriptionSelected;

    @Inject
    BMOfflineTreatmentHistoryPresenter mPresenter;

    /**
     * Wraps mCommonAdapter with a load-more footer. It is the adapter set on the RecyclerView, so
     * refreshes notify it and not the inner adapter.
     */
    private LoadMoreWrapper<DoctorBuildServiceBean.RowsDTO> mLoadMoreWrapper;
    private CommonAdapter<DoctorBuildServiceBean.RowsDTO> mCommonAdapter;
    /**
     * The adapter keeps this list by reference, so it is only changed in place and never replaced.
     */
    private final List<DoctorBuildServiceBean.RowsDTO> mData = new ArrayList<>();
    private BMLoadingDialog mLoadingDialog;

    /**
     * Makes the status bar transparent with dark icons. mVBar is then sized to the status bar
     * height to leave room for it.
     */
    @Override
    public void bm_setStatusBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMOfflineTreatmentHistoryComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mVBar.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        mVBar.setLayoutParams(layoutParams);
        mPresenter.attachView(this);

        imgGoBack.setOnClickListener(view -> finish());
        mTvRightTime.setOnClickListener(view -> showDatePickerDialog());

        // Each tab sets the presenter's type first because changeClassType reads the type back
        // from the presenter.
        mTvClassService.setOnClickListener(view -> {
            mPresenter.setTabType(1);
            changeClassType();
        });
        mTvClassPrescription.setOnClickListener(view -> {
            mPresenter.setTabType(2);
            changeClassType();
        });

        mTvRightTime.setText(mPresenter.getQueryDate());
        mRvPatientList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        initPageListAdapter();

        changeClassType();
    }


    private void showDatePickerDialog() {
        // The picker opens on the presenter's current year, month and day. The chosen date goes to
        // the presenter, the label shows the formatted string read back from it, and both tab
        // counts are reloaded. Android's picker counts months from zero, and the month is passed
        // on unchanged.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            mPresenter.setQueryDate(year, month, dayOfMonth);
            String queryDate = mPresenter.getQueryDate();
            mTvRightTime.setText(queryDate);
            updateTabMenuSize();
        }, mPresenter.currentYear, mPresenter.currentMonth, mPresenter.currentDay);
        datePickerDialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts for both tabs are refreshed every time the screen returns to the front, not only
        // when it first opens.
        updateTabMenuSize();
    }

    /**
     * Requests the totals for type 1 and type 2 separately. Each answer comes back through
     * bm_loadDataTotalSizeSuccess carrying its own type.
     */
    private void updateTabMenuSize() {
        mPresenter.bm_loadDataTotalSize(1);
        mPresenter.bm_loadDataTotalSize(2);
    }

    //改变科目类型
    private void changeClassType() {
        // Only type 1 selects the service tab, and any other value styles the prescription tab as
        // selected. The markers use INVISIBLE rather than GONE, so they keep their space and the
        // tabs do not shift.
        if (mPresenter.getTabType() == 1) {
            mTvClassService.setTypeface(null, Typeface.BOLD);
            mTvClassPrescription.setTypeface(null, Typeface.NORMAL);
            vServiceSelected.setVisibility(View.VISIBLE);
            vPrescriptionSelected.setVisibility(View.INVISIBLE);
        } else {
            mTvClassService.setTypeface(null, Typeface.NORMAL);
            mTvClassPrescription.setTypeface(null, Typeface.BOLD);
            vPrescriptionSelected.setVisibility(View.VISIBLE);
            vServiceSelected.setVisibility(View.INVISIBLE);
        }

    }

    private void initPageListAdapter() {
        // Built only once. Later calls leave the existing adapter and wrapper in place.
        if (mCommonAdapter == null) {
            mCommonAdapter = new CommonAdapter<DoctorBuildServiceBean.RowsDTO>(getViewContext(), R.layout.recycler_item_offline_treatment_history, mData) {
                @Override
                protected void convert(ViewHolder holder, DoctorBuildServiceBean.RowsDTO item, int position) {

                    ImageView imgItemHead = holder.getView(R.id.img_item_head);
                    // The default head shows until the new avatar loads, so a recycled row never
                    // shows the previous patient's picture.
                    Glide.with(getViewContext())
                            .load(item.getAvatar())
                            .placeholder(R.drawable.default_user_icon)
                            .into(imgItemHead);
                    TextView nickName = holder.getView(R.id.tv_item_nick_name);
                    // Rows with an empty or null name get a placeholder label. The label depends
                    // on the tab type current when the row is bound, not when it was loaded.
                    if (TextUtils.isEmpty(item.getName())) {
                        nickName.setText(mPresenter.getTabType() == 1 ? "项目服务患者" : "标准处方患者");
                    } else {
                        nickName.setText(item.getName());
                    }

                    TextView orderMoney = holder.getView(R.id.tv_item_order_number);
                    orderMoney.setText("订单金额￥" + item.getPrice());

                    TextView day = holder.getView(R.id.tv_item_day);
                    // For a time in the form yyyy-MM-dd HH:mm:ss, characters 5 to 9 give MM-dd. A
                    // shorter string makes substring throw, and the raw text is shown instead.
                    try {
                        day.setText(item.getCreateTime().substring(5, 10));
                    } catch (Exception e) {
                        day.setText(item.getCreateTime());
                    }

                    TextView time = holder.getView(R.id.tv_item_time);
                    try {
                        // From the same form, characters 11 to 15 give HH:mm, with the same
                        // fallback to the full text.
                        time.setText(item.getCreateTime().substring(11, 16));
                    } catch (Exception e) {
                        time.setText(item.getCreateTime());
                    }

                }
            };
            // Clicks do nothing, and returning false from the long-click leaves that event
            // unconsumed.
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(this).inflate(R.layout.footer_view_load_more, mRvPatientList, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRvPatientList.setAdapter(mLoadMoreWrapper);
        }
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_offline_treatment_history;
    }

    @Override
    public void bm_showLoading() {
        // Any dialog still held is dismissed first, so only one loading dialog is kept.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    @Override
    public void bm_hideLoading() {
        // A dialog that exists but is no longer showing stays in the field until bm_showLoading
        // replaces it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        bm_hideLoading();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.bm_onLoadMore();
    }

    @Override
    public void bm_loadDataTotalSizeSuccess(int type, int size) {
        // Type 1 updates the service tab label and any other type updates the prescription tab,
        // matching changeClassType.
        if (type == 1) {
            mTvClassService.setText("项目服务清单(" + size + ")");
        } else {
            mTvClassPrescription.setText("标准处方(" + size + ")");
        }
    }

    @Override
    public void bm_onRefreshCompleted(DoctorBuildServiceBean bean, boolean isRefresh) {
        // A refresh clears the old rows first; otherwise the page is appended, so 10 held rows
        // plus 10 new ones give 20. The bean and its row list must be non-null for addAll.
        if (isRefresh) {
            mData.clear();
        }
        mData.addAll(bean.getRows());

        // The empty state is judged on the whole accumulated list, so an empty extra page does not
        // hide rows already shown.
        if (mData.size() == 0) {
            mLlShowData.setVisibility(View.GONE);
            mClNoData.setVisibility(View.VISIBLE);
        } else {
            mLlShowData.setVisibility(View.VISIBLE);
            mClNoData.setVisibility(View.GONE);
        }

        // Sets the current tab's label from the bean's total. bm_loadDataTotalSizeSuccess writes
        // the same text, so whichever answer arrives last wins.
        if (mPresenter.getTabType() == 1){
            mTvClassService.setText("项目服务清单(" + bean.getTotal() + ")");
        }else {
            mTvClassPrescription.setText("标准处方(" + bean.getTotal() + ")");
        }

        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void bm_onLoadCompleted(boolean isLoadAll) {
        // Forwards the presenter's all-loaded flag to the wrapper that owns the load-more footer.
        mLoadMoreWrapper.setLoadAll(isLoadAll);
    }
}
