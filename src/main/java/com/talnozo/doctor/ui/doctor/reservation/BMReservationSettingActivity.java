/*
 * Lists a doctor's appointment schedules, one row per mechanism and month, with pull-to-refresh
 * and load-more paging driven by the injected presenter. The presenter answers with
 * bm_onRefreshCompleted, which replaces or extends mData. The first answer builds a CommonAdapter
 * wrapped in a LoadMoreWrapper, and later answers only notify it. Each row holds an eight-column
 * grid of day cells whose AM and PM slots show availability and counts. Tapping a slot opens one
 * shared edit dialog, whose save goes back to the presenter through bm_addOrUpdate.
 */
package com.talnozo.doctor.ui.doctor.reservation;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMReservationSetDataBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.eventbus.BMRefreshReservationEvent;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.TimeUtils;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMEditReservationInfoDialog;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.reservation.add.BMAddNewReservationActivity;
import com.talnozo.doctor.ui.doctor.reservation.record.BMAppointmentRecordActivity;
import com.talnozo.doctor.util.BMDialogUtils;
import com.talnozo.doctor.view.DrawableCenterTextView;
import com.talnozo.doctor.view.decoration.DividerGridItemDecoration;
import com.talnozo.doctor.view.title.UniteTitle;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the pull-to-refresh handler and the load-more listener at once, so
 * all three kinds of callback arrive in this class.
 */
public class BMReservationSettingActivity extends BaseActivity implements BMReservationSettingContract.View, PtrHandler, LoadMoreWrapper.OnLoadMoreListener {
    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @Inject
    BMUserStorage mUserStorage;
    @Inject
    BMReservationSettingPresenter mPresenter;
    @BindView(R.id.rv_date_set)
    RecyclerView mRvDateSet;
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.tv_add_new_reservation)
    DrawableCenterTextView mTvAddNew;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;


    //适配器
    private CommonAdapter<BMReservationSetDataBean.Rows> mCommonAdapter;
    /**
     * Wraps mCommonAdapter and is the adapter actually set on mRvDateSet, so later data changes
     * are notified through it.
     */
    private LoadMoreWrapper<BMReservationSetDataBean.Rows> mLoadMoreWrapper;
    //初始数据
    private final List<BMReservationSetDataBean.Rows> mData = new ArrayList<>();
    //菊花
    private BMLoadingDialog mLoadingDialog;

    /**
     * Created on the first slot tap and reused after that; see showEditReservationDialog.
     */
    private BMEditReservationInfoDialog editDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_reservation_setting;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMReservationSettingComponent.builder().applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule()).build().bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        // Attached before the bm_onRefresh call below, which reports its results back through this
        // view.
        mPresenter.attachView(this);

        uniteTitle.setBackListener(-1, v -> finish());
        uniteTitle.setRightButtonColor(Color.parseColor("#1982F5"));
        uniteTitle.setRightButton("预约记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getViewContext(), BMAppointmentRecordActivity.class));
            }
        });

        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Lets horizontal swipes pass through instead of starting a pull-down.
        mPtrLayout.disableWhenHorizontalMove(true);

        mRvDateSet.setLayoutManager(new LinearLayoutManager(getViewContext()));
        ((SimpleItemAnimator) mRvDateSet.getItemAnimator()).setSupportsChangeAnimations(false);
        // First load when the screen opens; results arrive in bm_onRefreshCompleted or bm_onError.
        mPresenter.bm_onRefresh();

        mTvAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getViewContext(), BMAddNewReservationActivity.class));
            }
        });
    }

    @Override
    public void bm_showLoading() {
        // Dismisses an earlier dialog first so it isn't left on screen when the field is
        // overwritten.
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        // The field is cleared only when the dialog was still showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        // Besides reporting the error, stops the loading dialog and any running pull-down so the
        // list can be pulled again after a failure.
        bm_loadError(e);
        bm_hideLoading();
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }


    @Override
    public void bm_onRefreshCompleted(BMReservationSetDataBean bean, boolean clearData) {
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }

        // When clearData is true the new rows replace the current list; otherwise they are
        // appended after it.
        if (clearData) {
            mData.clear();
        }

        // An empty result after this step shows the no-data layout in place of the list.
        mData.addAll(bean.getRows());
        if (mData.size() == 0) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRvDateSet.setVisibility(View.GONE);
        } else {
            mRlNoData.setVisibility(View.GONE);
            mRvDateSet.setVisibility(View.VISIBLE);
        }
        // The adapter is built once around mData itself, so later additions to that list only need
        // a notify.
        if (mCommonAdapter == null) {
            // Each outer row binds its header texts and two buttons, then builds a fresh inner
            // grid of its days.
            mCommonAdapter = new CommonAdapter<BMReservationSetDataBean.Rows>(getViewContext(), R.layout.recycler_item_reservation_setting, mData) {
                @Override
                protected void convert(ViewHolder holder, BMReservationSetDataBean.Rows rows, int position) {
                    TextView tvHospitalName = holder.getView(R.id.tv_hospital_name);
                    TextView tvHospitalType = holder.getView(R.id.tv_hospital_type);
                    TextView tvHospitalAddress = holder.getView(R.id.tv_hospital_address);
                    TextView tvSetDate = holder.getView(R.id.tv_set_date);
                    TextView tvDeleteForm = holder.getView(R.id.tv_delete_form);
                    TextView tvStopForm = holder.getView(R.id.tv_stop_form);
                    tvHospitalName.setText(rows.getMechanismName());
                    tvHospitalType.setText(rows.getMechanismNatureName());
                    tvHospitalAddress.setText(rows.getAddress());
                    // Shows the year and month joined with the 年 and 月 characters.
                    tvSetDate.setText(rows.getYear() + "年" + rows.getMonth() + "月");

                    // The delete and the stop buttons both only open the hotline dialog; neither
                    // uses the row's data.
                    tvDeleteForm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showTellPhone();
                        }
                    });

                    tvStopForm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showTellPhone();
                        }
                    });

                    // Runs on every bind; the item decoration is added only once per row holder.
                    RecyclerView rvDateInfo = holder.getView(R.id.rv_date_info);
                    // A new layout manager is set on each bind. Eight columns fit one header cell
                    // plus seven days per grid line.
                    rvDateInfo.setLayoutManager(new GridLayoutManager(getViewContext(), 8));
                    if (rvDateInfo.getItemDecorationCount() == 0) {
                        rvDateInfo.addItemDecoration(new DividerGridItemDecoration(getViewContext(), 4));
                    }
                    // Builds the grid items with a header cell (isTip true) before day 1 and after
                    // the days at indexes 6 and 13, so each line of eight is a header plus a week.
                    // For 21 days the order is H, d1–d7, H, d8–d14, H, d15–d21: 24 items.
                    List<BMReservationSetDataBean.Rows.DateSetList> list = new ArrayList<>();
                    list.add(new BMReservationSetDataBean.Rows.DateSetList(true));
                    for (int i = 0; i < rows.getDateSetList().size(); i++) {
                        list.add(rows.getDateSetList().get(i));
                        if (i == 6 || i == 13) {
                            list.add(new BMReservationSetDataBean.Rows.DateSetList(true));
                        }
                    }

                    // A new inner adapter is made on every bind, so the grid always shows this
                    // row's current dateSetList.
                    rvDateInfo.setAdapter(new CommonAdapter<BMReservationSetDataBean.Rows.DateSetList>(getViewContext(), R.layout.recycler_item_reservation_setting_date_set, list) {
                        @Override
                        protected void convert(ViewHolder holder, BMReservationSetDataBean.Rows.DateSetList dateSet, int position) {
                            TextView tvDateTip = holder.getView(R.id.tv_date_tip);
                            TextView tvAm = holder.getView(R.id.tv_am);
                            TextView tvPm = holder.getView(R.id.tv_pm);
                            // Header cells show the row labels and are disabled, and no click
                            // listener is set on them, so taps on them open nothing.
                            if (dateSet.isTip) {
                                tvDateTip.setText("日期");
                                tvAm.setText("上午");
                                tvPm.setText("下午");

                                tvAm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.white));
                                tvPm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.white));
                                tvAm.setTextColor(ContextCompat.getColor(getViewContext(), R.color.sanSanBlack));
                                tvPm.setTextColor(ContextCompat.getColor(getViewContext(), R.color.sanSanBlack));

                                tvAm.setEnabled(false);
                                tvPm.setEnabled(false);
                            } else {
                                tvDateTip.setText(TimeUtils.getDateDay(dateSet.getVisitDate()));
                                // These two moments are what TimeUtils.isPastTime is asked about
                                // to decide whether the AM or the PM slot is over.
                                String timeAm = dateSet.getVisitDate() + " 12:00:00";
                                String timePm = dateSet.getVisitDate() + " 18:00:00";

                                // Colors and enabled state are reset first because holders are
                                // reused; the branches below then override them for each slot.
                                tvAm.setTextColor(ContextCompat.getColor(getViewContext(), R.color.white));
                                tvPm.setTextColor(ContextCompat.getColor(getViewContext(), R.color.white));
                                tvAm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.white));
                                tvPm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.white));

                                tvAm.setEnabled(true);
                                tvPm.setEnabled(true);

                                //AM
                                if (dateSet.getAm() == null) {
                                    if (TimeUtils.isPastTime(timeAm)) {
                                        tvAm.setText("不可约");
                                        tvAm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.color_gray_DBDBDB));
                                        tvAm.setEnabled(false);
                                    } else {
                                        tvAm.setText("");
                                        tvAm.setEnabled(true);
                                    }
                                } else {
                                    String strAm;
                                    // A visitStatus of "1" shows 不可约 in gray; the slot stays
                                    // tappable for editing until its cutoff passes.
                                    if(dateSet.getAm().getVisitStatus().equals("1")){
                                        strAm = "不可约";
                                        tvAm.setText(strAm);
                                        tvAm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.color_gray_DBDBDB));
                                        tvAm.setEnabled(!TimeUtils.isPastTime(timeAm));

                                    }
                                    else {
                                        // A slot that is over is always disabled. approximateState
                                        // "0" shows 不可约 in gray, and any other value shows 约满 in
                                        // red with the two counts.
                                        if (TimeUtils.isPastTime(timeAm)) {
                                            if ("0".equals(dateSet.getAm().getApproximateState())) {
                                                strAm = "不可约";
                                                tvAm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.color_gray_DBDBDB));
                                            } else {
                                                // For example, values 3 and 10 show 约满 with 3/10 on
                                                // the line below.
                                                strAm = "约满\n" + dateSet.getAm().getNumberAppointmentSource() + "/" + dateSet.getAm().getNumberSource();
                                                tvAm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.theme_red));
                                            }
                                            tvAm.setEnabled(false);
                                        } else {
                                            // For a slot not yet over, "0" shows 可约 and stays
                                            // enabled, while any other value shows 约满 and is
                                            // disabled. Both cases get the two counts appended on
                                            // a second line.
                                            if ("0".equals(dateSet.getAm().getApproximateState())) {
                                                strAm = "可约";
                                                tvAm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.text_color_right_menu));
                                                tvAm.setEnabled(true);
                                            } else {
                                                strAm = "约满";
                                                tvAm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.theme_red));
                                                tvAm.setEnabled(false);
                                            }
                                            strAm += "\n" + dateSet.getAm().getNumberAppointmentSource() + "/" + dateSet.getAm().getNumberSource();
                                        }
                                        tvAm.setText(strAm);
                                    }

                                }

                                // PM
                                if (dateSet.getPm() == null) {
                                    if (TimeUtils.isPastTime(timePm)) {
                                        tvPm.setText("不可约");
                                        tvPm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.color_gray_DBDBDB));
                                        tvPm.setEnabled(false);
                                    } else {
                                        tvPm.setText("");
                                        tvPm.setEnabled(true);
                                    }
                                } else {
                                    String strPm;
                                    if(dateSet.getPm().getVisitStatus().equals("1")){
                                        strPm = "不可约";
                                        tvPm.setText(strPm);
                                        tvPm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.color_gray_DBDBDB));
                                        tvPm.setEnabled(!TimeUtils.isPastTime(timePm));
                                    }
                                    else {
                                        if (TimeUtils.isPastTime(timePm)) {
                                            if ("0".equals(dateSet.getPm().getApproximateState())) {
                                                strPm = "不可约";
                                                tvPm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.color_gray_DBDBDB));
                                            } else {
                                                strPm = "约满\n" + dateSet.getPm().getNumberAppointmentSource() + "/" + dateSet.getPm().getNumberSource();
                                                tvPm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.theme_red));
                                            }
                                            tvPm.setEnabled(false);
                                        } else {
                                            if ("0".equals(dateSet.getPm().getApproximateState())) {
                                                strPm = "可约";
                                                tvPm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.text_color_right_menu));
                                                tvPm.setEnabled(true);
                                            } else {
                                                strPm = "约满";
                                                tvPm.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.theme_red));
                                                tvPm.setEnabled(false);
                                            }
                                            strPm += "\n" + dateSet.getPm().getNumberAppointmentSource() + "/" + dateSet.getPm().getNumberSource();
                                        }
                                        tvPm.setText(strPm);
                                    }

                                }

                                // saveType 1 stands for the AM slot and 2 for the PM slot, as
                                // these two listeners pass them. The row's mechanism id goes along
                                // with the day's data.
                                tvAm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showEditReservationDialog(dateSet, 1, rows.getMechanismId());
                                    }
                                });

                                tvPm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showEditReservationDialog(dateSet, 2, rows.getMechanismId());
                                    }
                                });
                            }
                        }
                    });
                }
            };
            // Row taps and long presses are left unhandled; returning false means long presses are
            // not consumed.
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }

                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                        }
                    });
            // The wrapper gets the footer view and this activity as its load-more listener, whose
            // onLoadMoreRequested asks the presenter for the next page.
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(this).inflate(R.layout.footer_view_load_more, mRvDateSet, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRvDateSet.setAdapter(mLoadMoreWrapper);
        } else {
            // The notify is skipped only when the list is both scrolling and computing layout; in
            // every other case the wrapper is told to redraw.
            if (mRvDateSet.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRvDateSet.isComputingLayout()) {
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean hasLoadedAll) {
        // mLoadMoreWrapper is created only in bm_onRefreshCompleted, so a load must have completed
        // before this call.
        mLoadMoreWrapper.setLoadAll(hasLoadedAll);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only when mRvDateSet is scrolled to its top, judged on the list
        // rather than on the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvDateSet, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        mPresenter.bm_onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.bm_onLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(BMRefreshReservationEvent event) {
        if (event != null)
            mPresenter.bm_onRefresh();
    }

    /**
     * Called by both row buttons and by the edit dialog. After confirmation it opens the dialer
     * with the hotline number filled in; ACTION_DIAL does not place the call itself.
     */
    public void showTellPhone() {
        BMDialogUtils.showDialog(getViewContext(), "客服热线", "4000123456", true,
                "拨打", (di, i) -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000123456"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        ToastUtil.showToast("当前设备不支持拨号");
                    } catch (Exception e) {
                        ToastUtil.showToast("拨号异常" + e.getMessage());
                    }
                    di.cancel();
                }, "取消", (di, i) -> {
                    di.cancel();
                });
    }

    //显示编辑预约窗口
    public void showEditReservationDialog(BMReservationSetDataBean.Rows.DateSetList dateSetListBean, int saveType, Integer mechanismId) {
        // Built once with its save and hotline callbacks and reused afterwards. Each dismiss calls
        // reSetDefault so the next slot starts from defaults.
        if (editDialog == null) {
            editDialog = new BMEditReservationInfoDialog(getViewContext(), R.style.CustomDialog);
            editDialog.setOnSaveCallBack(new BMEditReservationInfoDialog.onSaveCallBack() {
                @Override
                public void onSave(Map<String, Object> map) {
                    // The dialog's map goes directly to the presenter.
                    mPresenter.bm_addOrUpdate(map);
                }

                @Override
                public void onShowTellPhone() {
                    showTellPhone();
                }
            });

            editDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    editDialog.reSetDefault();
                }
            });
        }
        // Taps are ignored while the dialog is open. updateDate runs after show and passes the
        // slot, the AM/PM type, the stored doctor's id and the mechanism id.
        if (!editDialog.isShowing()) {
            editDialog.show();
            editDialog.updateDate(dateSetListBean, saveType, mUserStorage.getDoctorInfo().getId(), mechanismId);
        }
    }

}
