/*
 * Shows a bottom-anchored dialog with two lists, one of dates and one of time slots, both copied
 * from the FreeClinicDateTimeBean given to the constructor. Tapping a row writes that row's values
 * into the shared selection object timeInfoBean and rebinds its list, and each row's look is
 * derived from that same object. On confirm, the dialog checks that both a date and a time are
 * chosen, passes the selection to the callback and closes. setDefaultTime may be called before or
 * after the dialog is created, because rows read the selection each time they bind.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMFreeClinicDateTimeInfoBean;
import com.talnozo.doctor.bean.FreeClinicDateTimeBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.MultiItemTypeAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 义诊选择日期时间弹框
 */
public class BMFreeClinicDateTimeSelectDialog extends Dialog {


    private Context mContext;
    private TextView mTvClose;
    private TextView mTvConfirm;
    private RecyclerView mRvDate;
    private RecyclerView mRvTime;

    /**
     * Private copies of the bean's date and time lists; the adapters hold these lists, so the
     * adapter position in the click handlers indexes them directly.
     */
    private List<FreeClinicDateTimeBean.DateWeekList> dateWeekList;
    private List<FreeClinicDateTimeBean.TimeList> timeList;
    private CommonAdapter<FreeClinicDateTimeBean.DateWeekList> dateAdapter;

    private CommonAdapter<FreeClinicDateTimeBean.TimeList> timeAdapter;

    private FreeClinicDateTimeBean timeBean;

    private onConfirmCallBack onConfirmCallBack;

    /**
     * Current selection, shared by both adapters' bind code, both click handlers and the confirm
     * check; the constructor starts it as an empty bean.
     */
    private BMFreeClinicDateTimeInfoBean timeInfoBean;

    public void setOnConfirmCallBack(BMFreeClinicDateTimeSelectDialog.onConfirmCallBack onConfirmCallBack) {
        this.onConfirmCallBack = onConfirmCallBack;
    }

    public BMFreeClinicDateTimeSelectDialog(@NonNull Context context, int themeResId, FreeClinicDateTimeBean dateTime) {
        super(context, themeResId);
        mContext = context;
        timeBean = dateTime;
        dateWeekList = new ArrayList<>();
        timeList = new ArrayList<>();
        dateWeekList.addAll(dateTime.getDateWeekList());
        timeList.addAll(dateTime.getTimeList());

        timeInfoBean = new BMFreeClinicDateTimeInfoBean();
    }

    /**
     * Stores only the context; the two lists and the selection bean are not created by this
     * constructor.
     */
    public BMFreeClinicDateTimeSelectDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    //设置默认时间
    public void setDefaultTime(BMFreeClinicDateTimeInfoBean bean) {
        // Replaces the selection by reference, so later taps write into the caller's bean; before
        // onCreate the adapters are still null and the first bind reads the new bean instead.
        timeInfoBean = bean;
        if (dateAdapter != null)
            dateAdapter.notifyDataSetChanged();
        if (timeAdapter != null)
            timeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_free_clinic_date_time_selelct);
        mRvDate = findViewById(R.id.rv_date);
        mRvTime = findViewById(R.id.rv_time);
        mTvClose = findViewById(R.id.tv_close_dialog);
        mTvConfirm = findViewById(R.id.tv_confirm);
        //关闭
        mTvClose.setOnClickListener(v -> cancel());
        //确认
        mTvConfirm.setOnClickListener(v -> {
            // Validation runs only when a callback is set; with no callback a confirm tap does
            // nothing and the dialog stays open.
            if (onConfirmCallBack != null) {
                // Date and week must both be non-empty; time is tested for null rather than
                // emptiness.
                if (TextUtils.isEmpty(timeInfoBean.date) || TextUtils.isEmpty(timeInfoBean.week)) {
                    ToastUtil.showToast("请选择义诊发起日期");
                    return;
                }
                if (TextUtils.isEmpty(timeInfoBean.timeType) || timeInfoBean.time == null) {
                    ToastUtil.showToast("请选择义诊发起时间");
                    return;
                }
                // The callback receives the live selection object itself, and only then is the
                // dialog cancelled.
                onConfirmCallBack.onConfirm(timeInfoBean);
                cancel();
            }
        });
        mRvDate.setLayoutManager(new LinearLayoutManager(mContext));
        mRvTime.setLayoutManager(new LinearLayoutManager(mContext));
        // Adapters are built once per dialog instance, so if onCreate runs again the existing
        // adapters and their click handlers are attached again.
        if (dateAdapter == null) {
            dateAdapter = new CommonAdapter<FreeClinicDateTimeBean.DateWeekList>(mContext, R.layout.recycler_item_free_clinic_date, dateWeekList) {
                @Override
                protected void convert(ViewHolder holder, FreeClinicDateTimeBean.DateWeekList bean, int position) {
                    TextView tvFreeDate = holder.getView(R.id.tv_free_date);
                    tvFreeDate.setText(bean.getDate() + bean.getWeek());
                    RelativeLayout rlRoot = holder.getView(R.id.rl_root);
                    // Colours are set only once a date is selected; both date and week must match
                    // for a row to turn white, and every other row is painted #F1F1F1.
                    if (!TextUtils.isEmpty(timeInfoBean.date) && !TextUtils.isEmpty(timeInfoBean.week)) {
                        if (timeInfoBean.date.equals(bean.getDate()) && timeInfoBean.week.equals(bean.getWeek())) {
                            rlRoot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        } else {
                            rlRoot.setBackgroundColor(Color.parseColor("#F1F1F1"));
                        }
                    }
                }
            };
            dateAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Rebinding the whole list moves the white highlight from the old row to the
                    // tapped one.
                    timeInfoBean.date = dateWeekList.get(position).getDate();
                    timeInfoBean.week = dateWeekList.get(position).getWeek();
                    dateAdapter.notifyDataSetChanged();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
        mRvDate.setAdapter(dateAdapter);
        if (timeAdapter == null) {
            timeAdapter = new CommonAdapter<FreeClinicDateTimeBean.TimeList>(mContext, R.layout.recycler_item_free_clinic_time, timeList) {
                @Override
                protected void convert(ViewHolder holder, FreeClinicDateTimeBean.TimeList bean, int position) {
                    TextView tvTime = holder.getView(R.id.tv_free_time);
                    // The label joins the time type, the time and the hour suffix with no spaces.
                    tvTime.setText(bean.getTimeType() + bean.getTime() + "点");
                    ImageView img = holder.getView(R.id.img_check_state);
                    // As with dates, nothing is changed until a time is chosen; the matching row
                    // shows the check image and blue text, and every other row hides the image and
                    // uses grey text.
                    if (!TextUtils.isEmpty(timeInfoBean.timeType) && timeInfoBean.time != null) {
                        if (timeInfoBean.timeType.equals(bean.getTimeType()) && timeInfoBean.time.equals(bean.getTime())) {
                            img.setVisibility(View.VISIBLE);
                            tvTime.setTextColor(Color.parseColor("#1982F5"));
                        } else {
                            img.setVisibility(View.INVISIBLE);
                            tvTime.setTextColor(Color.parseColor("#333333"));
                        }
                    }

                }
            };
            timeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Both timeType and time are copied so the confirm check and the row match see
                    // a complete selection.
                    timeInfoBean.timeType = timeList.get(position).getTimeType();
                    timeInfoBean.time = timeList.get(position).getTime();
                    timeAdapter.notifyDataSetChanged();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
        mRvTime.setAdapter(timeAdapter);


        //对话框置于屏幕底部，并且宽度和屏幕宽度一致
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        Point size = new Point();
        // getRealSize includes the system bars; for example, on a 1080×2340 display the dialog
        // becomes 1080 pixels wide and 780 tall.
        getWindow().getWindowManager().getDefaultDisplay().getRealSize(size);
        layoutParams.width = size.x;
        layoutParams.height = size.y / 3;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);

        getWindow().setWindowAnimations(R.style.dialogWindowAnim);

    }

    public interface onConfirmCallBack {
        void onConfirm(BMFreeClinicDateTimeInfoBean bean);
    }
}
