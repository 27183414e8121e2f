/*
 * Shows a paged, pull-to-refresh list of appointment records for one mechanism id, either booked
 * or received depending on showType. bm_initUI registers the fragment on EventBus and attaches it
 * to the injected presenter. A sticky mechanism event then gives the presenter its id, and the
 * presenter answers through bm_onRefreshCompleted followed by bm_onLoadCompleted. First data load,
 * pull-down and becoming visible all call bm_onRefresh, while the load-more footer calls
 * bm_onLoadMore. The first result builds a CommonAdapter wrapped by a LoadMoreWrapper over the
 * shared mData list, so later results only change that list and notify.
 */
package com.talnozo.doctor.ui.doctor.reservation.record.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.AppointmentDoctorMechanismBean;
import com.talnozo.doctor.bean.AppointmentRecordBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.util.TimeUtils;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.reservation.record.BMAppointmentRecordComponent;
import com.talnozo.doctor.util.BMDialogUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约记录列表，showType 为 1 时显示已预约，否则显示已接诊
 */
public class BMAppointmentRecordStateFragment extends BaseFragment implements PtrHandler, BMAppointmentRecordStateContract.View, LoadMoreWrapper.OnLoadMoreListener {
    /**
     * Assigned by the view binding class, which sets them back to null on unbind; that is why the
     * refresh layout is null-checked before use.
     */
    @BindView(R.id.ptr_layout)
    MyPtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.rv_date)
    RecyclerView mRvData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;

    /**
     * Both are created together on the first bm_onRefreshCompleted. The wrapper is the adapter
     * actually set on the RecyclerView, and bm_onLoadCompleted relies on the presenter always
     * calling it after bm_onRefreshCompleted.
     */
    private CommonAdapter<AppointmentRecordBean.RowsDTO> mCommonAdapter;
    private LoadMoreWrapper<AppointmentRecordBean.RowsDTO> mLoadMoreWrapper;
    /**
     * Only one loading dialog is kept; bm_showLoading dismisses an earlier one before creating the
     * next.
     */
    private BMLoadingDialog mLoadingDialog;

    @Inject
    BMAppointmentRecordStatePresenter mPresenter;


    /**
     * Defaults to 1, meaning booked records, when no argument was given; getBundle restores it
     * from the arguments.
     */
    private int showType = 1;

    public BMAppointmentRecordStateFragment() {
    }

    /**
     * showType is passed to the presenter in bm_initUI; 1 means booked records and any other value
     * means received records. It is kept in the arguments for a recreated fragment.
     */
    public BMAppointmentRecordStateFragment(int showType) {
        this.showType = showType;
        Bundle args = new Bundle();
        args.putInt("showType", showType);
        setArguments(args);
    }

    /**
     * Backing list held by reference by mCommonAdapter. A first-page result clears it; later pages
     * append to it.
     */
    private final List<AppointmentRecordBean.RowsDTO> mData = new ArrayList<>();

    @Override
    public void getBundle(Bundle bundle) {
        // Falls back to 1 when the key is absent, matching the field default.
        showType = bundle.getInt("showType", 1);
    }


    @Override
    public void bm_initInjector() {
        // Fills mPresenter through the component; bm_initUI dereferences mPresenter, so this has
        // to run first.
        getComponent(BMAppointmentRecordComponent.class).bm_inject(this);
    }

    @Override
    public void bm_initUI(View view) {
        // Registration also delivers any sticky mechanism event already posted to onChangeEvent.
        EventBus.getDefault().register(this);
        mPresenter.attachView(this);
        mPresenter.setShowType(this.showType);
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        // Keeps horizontal drags from starting a pull-to-refresh.
        mPtrLayout.disableWhenHorizontalMove(true);
        mRvData.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void bm_initData() {
        // Sends nothing until a mechanism id is set, because bm_loadData returns early while it is
        // null.
        mPresenter.bm_onRefresh();
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvData, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_onError(Throwable t) {
        // Ending a running pull-to-refresh here keeps the header from staying open after a failed
        // request.
        bm_loadError(t);
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void bm_onLoadCompleted(boolean loadAll) {
        // The presenter passes page < totalPage and the wrapper receives it unchanged: page 2 of 3
        // gives true, page 3 of 3 gives false.
        mLoadMoreWrapper.setLoadAll(loadAll);
    }

    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getActivity(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            // The reference is cleared only when the dialog was still showing; otherwise the next
            // bm_showLoading replaces it.
            mLoadingDialog = null;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads page 1 each time the fragment becomes visible again.
        mPresenter.bm_onRefresh();
    }

    @Override
    public void bm_onRefreshCompleted(AppointmentRecordBean bean, boolean isFirst) {
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        if (isFirst) mData.clear();
        mData.addAll(bean.getRows());
        // The empty view depends on the combined list, so an empty later page keeps the existing
        // rows visible.
        if (mData.size() == 0) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRvData.setVisibility(View.GONE);
        } else {
            mRlNoData.setVisibility(View.GONE);
            mRvData.setVisibility(View.VISIBLE);
        }
        if (mCommonAdapter == null) {
            // The adapter reads mData directly, so it only needs to be built once.
            mCommonAdapter = new CommonAdapter<AppointmentRecordBean.RowsDTO>(getActivity(), R.layout.recycler_item_appointment_record, mData) {
                @Override
                protected void convert(ViewHolder holder, AppointmentRecordBean.RowsDTO item, int position) {
                    TextView tv_showDate = holder.getView(R.id.tv_show_date);
                    TextView tv_reservationSize = holder.getView(R.id.tv_reservation_size);
                    TextView tv_visitor = holder.getView(R.id.tv_visitor);
                    TextView tv_visitorTime = holder.getView(R.id.tv_visitor_time);
                    TextView tv_visitorPrice = holder.getView(R.id.tv_visitor_price);
                    TextView tv_receive = holder.getView(R.id.tv_receive);
                    tv_showDate.setText(item.getVisitDate() + " (" + item.getVisitDateWeek() + ")");
                    tv_visitor.setText("就诊人：" + item.getPatientName() + "  " + item.getPatientGender() + "  " + item.getPatientAge() + "岁");
                    tv_visitorTime.setText("就诊时间：" + item.getTimeType());
                    tv_visitorPrice.setText("挂号费：" + item.getRegistrationFee() + "元");
                    // The receive button appears only for booked records whose visit date is
                    // today; received records never show it.
                    if (BMAppointmentRecordStateFragment.this.showType == 1) {
                        tv_receive.setVisibility(TimeUtils.checkIsToday(item.getVisitDate()) ? View.VISIBLE : View.GONE);
                        tv_reservationSize.setText("已预约" + item.getAppointmentNumble() + "人");
                    } else {
                        tv_receive.setVisibility(View.GONE);
                        tv_reservationSize.setText("已接诊" + item.getAppointmentNumble() + "人");
                    }
                    // The listener is set on every bind so that it captures the item now shown in
                    // this reused row.
                    tv_receive.setOnClickListener(view -> {
                        BMDialogUtils.showDialog(getActivity(), "温馨提示", "请确认患者【" + item.getPatientName() + "】已到诊？", true,
                                "确认", (dialogInterface, i) -> {
                                    // Sends the order number; on success the presenter reloads
                                    // page 1 and shows a toast.
                                    mPresenter.bm_confirmReceive(item.getAppointmentOrderNo());
                                    dialogInterface.cancel();
                                }, "取消", (dialogInterface, i) -> dialogInterface.cancel());
                    });
                }
            };
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            // The footer view inflated below makes the wrapper call onLoadMoreRequested when it is
            // reached.
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity()).inflate(R.layout.footer_view_load_more, mRvData, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            mRvData.setAdapter(mLoadMoreWrapper);
        } else {
            if (mRvData.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !mRvData.isComputingLayout()) {
                // mData has already been changed in place, so notifying the wrapper redraws both
                // the rows and the footer.
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        }
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    /**
     * Because the event is sticky, a mechanism chosen before this fragment registered is still
     * received. Each event sets the id and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChangeEvent(AppointmentDoctorMechanismBean.RowsDTO item) {
        if (item != null) {
            mPresenter.bm_setMechanismId(item.getMechanismId());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With no rows in the list, the footer does not ask for a further page.
        if (mData.size() == 0) {
            return;
        }
        mPresenter.bm_onLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching disposes pending requests so their callbacks do not reach this destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
    }

    @Override
    public int bm_initContentView() {
        return R.layout.fragment_appointment_record_state;
    }
}
