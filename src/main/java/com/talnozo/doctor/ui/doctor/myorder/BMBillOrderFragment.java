/*
 * Base for a My Orders page that lists one month's consultation bills with that month's total.
 * When the user picks a month, the subclass passes the yyyy-MM string to its presenter through
 * bm_setDate and loads it with bm_refresh. Results come back through bm_onRefreshCompleted,
 * bm_onLoadCompleted and bm_onError. Pull-to-refresh and the load-more footer call the same
 * bm_refresh and bm_loadMore hooks, and the adapter and the item click handler share the bills in
 * mData.
 */
package com.talnozo.doctor.ui.doctor.myorder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMConsultationBillBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.adapter.wrapper.LoadMoreWrapper;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.ui.BaseFragment;
import com.talnozo.doctor.ui.doctor.myorder.consultationdetail.BMConsultationDetailActivity;
import com.talnozo.doctor.view.pickview.builder.OptionsPickerBuilder;
import com.talnozo.doctor.view.pickview.view.OptionsPickerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 我的订单的一页：某月的账单和当月合计。
 *
 * Tapping the month picks another one; a bill row opens its detail. Each page asks its own
 * presenter through the bm_ hooks below.
 */
public abstract class BMBillOrderFragment extends BaseFragment implements PtrHandler,
        LoadMoreWrapper.OnLoadMoreListener {

    /** The first year the month picker offers. */
    private static final int FIRST_YEAR = 2020;

    // Public: each page's view binding, in its own package, fills them.
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.textTime)
    public TextView textTime;
    @BindView(R.id.textAmount)
    public TextView textAmount;
    @BindView(R.id.ptr_layout)
    public MyPtrClassicFrameLayout mPtrLayout;

    /**
     * The adapter's backing list. It is changed in place and never replaced, because the adapter
     * holds this same list.
     */
    private final List<BMConsultationBillBean.RowsBean> mData = new ArrayList<>();
    private CommonAdapter<BMConsultationBillBean.RowsBean> mCommonAdapter;
    private LoadMoreWrapper<BMConsultationBillBean.RowsBean> mLoadMoreWrapper;

    @Override
    public void getBundle(Bundle bundle) {

    }

    /** Sets the month ("yyyy-MM") the presenter asks for. */
    protected abstract void bm_setDate(String date);

    /** Asks the presenter for the first page. */
    protected abstract void bm_refresh();

    /** Asks the presenter for the next page. */
    protected abstract void bm_loadMore();

    /** Called after each page with whether the list is empty. */
    protected void bm_showEmpty(boolean empty) {
    }

    @Override
    public void bm_initUI(View view) {
        mPtrLayout.setPtrHandler(this);
        mPtrLayout.setLastUpdateTimeRelateObject(this);
        mPtrLayout.disableWhenHorizontalMove(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The current month first.
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1.
        bm_setMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        textTime.setOnClickListener(v -> bm_pickMonth());
    }

    @Override
    public void bm_initData() {
        bm_refresh();
    }

    private void bm_setMonth(int year, int month) {
        // Pads the month to two digits, so month 3 is written as 03 and the string keeps the
        // yyyy-MM form.
        String date = String.format(Locale.CHINA, "%d-%02d", year, month);
        textTime.setText(date);
        bm_setDate(date);
    }

    /** Years from FIRST_YEAR to this year, each with its months up to the current one. */
    protected void bm_pickMonth() {
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        final List<String> years = new ArrayList<>();
        final List<List<String>> months = new ArrayList<>();
        for (int year = FIRST_YEAR; year <= thisYear; year++) {
            years.add(year + "年");
            // The current year offers months only up to this month and earlier years offer all
            // twelve, so a future month cannot be picked.
            int last = year == thisYear ? now.get(Calendar.MONTH) + 1 : 12;
            List<String> list = new ArrayList<>();
            for (int month = 1; month <= last; month++) {
                list.add(month + "月");
            }
            months.add(list);
        }
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            // The picker returns indexes: options1 counts years from FIRST_YEAR and options2 is
            // the zero-based month. Picking the second year's third entry gives FIRST_YEAR + 1 and
            // month 3, and the list then reloads for that month.
            bm_setMonth(FIRST_YEAR + options1, options2 + 1);
            bm_refresh();
        })
                .setDividerColor(Color.BLACK)
                .setContentTextSize(16)
                .build();
        pickerView.setTitleText("选择月份");
        pickerView.setPicker(years, months);
        pickerView.show();
    }

    private static String bm_formatAmount(Double amount) {
        if (amount == null) {
            return "0";
        }
        // Builds the BigDecimal from the double's decimal string rather than its binary value and
        // rounds half up to two places. So 12.345 gives 12.35, 5.0 gives 5.00, and a null amount
        // shows 0.
        return new BigDecimal(String.valueOf(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public void bm_onRefreshCompleted(BMConsultationBillBean bean, boolean hasMore) {
        // Ends the pull-to-refresh header only if it is showing, since refreshes started from the
        // month picker or bm_initData have none.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
        // true for the first page: the list is replaced, not appended to
        if (hasMore) {
            // Drops the previous month or earlier pages; the month total is read only when the
            // flag is set.
            mData.clear();
            textAmount.setText(String.format("合计：￥%s", bm_formatAmount(bean.getTotalAmount())));
        }
        // A missing bill list or missing rows count as an empty page rather than failing.
        if (bean.getHisConsultationBillDtos() != null && bean.getHisConsultationBillDtos().getRows() != null) {
            mData.addAll(bean.getHisConsultationBillDtos().getRows());
        }
        // Called with true only when the whole list is empty, not just this page.
        bm_showEmpty(mData.isEmpty());
        // The adapter and its load-more wrapper are made on the first result, so the footer cannot
        // ask for a second page before the first one has come.
        if (mCommonAdapter == null) {
            // Binds one bill per row: type name, rounded amount, and a patient line that adds sex
            // and age only when present, followed by pay time and state.
            mCommonAdapter = new CommonAdapter<BMConsultationBillBean.RowsBean>(getActivity(), R.layout.recycler_item_consultation_bill, mData) {
                @Override
                protected void convert(ViewHolder holder, BMConsultationBillBean.RowsBean bean, int position) {
                    TextView tvBillType = holder.getView(R.id.tv_bill_type);
                    TextView tvBillAmount = holder.getView(R.id.tv_bill_amount);
                    TextView tvBillPatient = holder.getView(R.id.tv_bill_patient);
                    TextView tvBillTime = holder.getView(R.id.tv_bill_time);
                    TextView tvBillState = holder.getView(R.id.tv_bill_state);
                    tvBillType.setText(bean.getConsultationTypeName());
                    tvBillAmount.setText(String.format("￥%s", bm_formatAmount(bean.getAmount())));
                    StringBuilder patient = new StringBuilder("患者：");
                    patient.append(bean.getPatientName() == null ? "" : bean.getPatientName());
                    if (!TextUtils.isEmpty(bean.getSexName())) {
                        patient.append("  ").append(bean.getSexName());
                    }
                    if (bean.getPatientAge() != null) {
                        patient.append("  ").append(bean.getPatientAge()).append("岁");
                    }
                    tvBillPatient.setText(patient);
                    tvBillTime.setText(bean.getPayTime());
                    tvBillState.setText(bean.getStateName());
                    // Rows with an error reason show their state in red, others in grey.
                    tvBillState.setTextColor(TextUtils.isEmpty(bean.getErrorReason())
                            ? Color.parseColor("#999999") : Color.parseColor("#F04848"));
                }
            };
            mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(getActivity(), BMConsultationDetailActivity.class);
                    // Position indexes mData directly, and the row itself goes into the intent
                    // under "billInfo".
                    intent.putExtra("billInfo", mData.get(position));
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mLoadMoreWrapper = new LoadMoreWrapper<>(mCommonAdapter);
            mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getActivity())
                    .inflate(R.layout.footer_view_load_more, recyclerView, false));
            mLoadMoreWrapper.setOnLoadMoreListener(this);
            recyclerView.setAdapter(mLoadMoreWrapper);
        } else {
            // Later results only notify the wrapper, since the adapter already shares mData.
            mLoadMoreWrapper.notifyDataSetChanged();
        }
    }

    public void bm_onLoadCompleted(boolean hasMore) {
        if (mLoadMoreWrapper != null) {
            // Ignored until the first result has created the wrapper.
            mLoadMoreWrapper.setLoadAll(hasMore);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        bm_loadMore();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh starts only when the list is at its top and cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        bm_refresh();
    }

    public void bm_onError(Throwable throwable) {
        bm_loadError(throwable);
        // Stops the pull-to-refresh header on failure too, so it does not keep refreshing.
        if (mPtrLayout != null && mPtrLayout.isRefreshing()) {
            mPtrLayout.refreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        // A view made again gets a new RecyclerView, so the adapter is made again with it.
        mCommonAdapter = null;
        mLoadMoreWrapper = null;
        super.onDestroyView();
    }
}
