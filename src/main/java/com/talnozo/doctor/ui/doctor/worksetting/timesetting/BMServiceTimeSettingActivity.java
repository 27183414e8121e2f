/*
 * Ties a month calendar to a weekly schedule list through the presenter. Showing a month asks for
 * that month's schedules and marks their days. Selecting a day works out the Monday of its week,
 * shows the week's range and asks for that week's list. Delete, copy-last-week and add (through
 * BMServiceAddTimeActivity returning RESULT_OK) all end in bm_reload, which refreshes both the
 * marks and the list. mDoctorId goes with every request. mWeekStart stays null until a day is
 * selected, and copy and add do nothing before then.
 */
package com.talnozo.doctor.ui.doctor.worksetting.timesetting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDoctorWeekScheduleBean;
import com.talnozo.doctor.library.adapter.CommonAdapter;
import com.talnozo.doctor.library.adapter.base.ViewHolder;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.ui.doctor.worksetting.addtime.BMServiceAddTimeActivity;
import com.talnozo.doctor.util.BMDialogUtils;
import com.talnozo.doctor.util.BMWeekUtil;
import com.talnozo.doctor.view.title.UniteTitle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * 出诊时间设置：月历上标出有出诊时间的日子；选中一天，列出它所在那一周的出诊时间，可删除、
 * 复制上周、添加。
 *
 * Extra "doctorId": the doctor an assistant is editing; absent (-1) means the logged-in doctor.
 */
public class BMServiceTimeSettingActivity extends BaseActivity implements BMServiceTimeSettingContract.View {

    /**
     * Matched in onActivityResult so that only an answer from the add screen triggers a reload.
     */
    private static final int REQUEST_ADD_TIME = 100;
    /**
     * The colour given to every marked day.
     */
    private static final int SCHEME_COLOR = 0xFF1982F5;

    @Inject
    BMServiceTimeSettingPresenter mPresenter;

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.img_pre)
    ImageView imgPre;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Keeps -1 when no extra was passed, and is forwarded unchanged to every presenter call.
     */
    private int mDoctorId = -1;
    /**
     * Holds the month shown in the calendar, numbered from 1, as the month-change listener reports
     * it.
     */
    private int mShowYear;
    private int mShowMonth;
    /** Monday of the week that contains the selected day. */
    private java.util.Calendar mWeekStart;
    /**
     * Toggled by tvEdit and read in convert to show or hide each row's delete button.
     */
    private boolean isEdit = false;

    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private final List<BMDoctorWeekScheduleBean> mData = new ArrayList<>();
    private CommonAdapter<BMDoctorWeekScheduleBean> mAdapter;
    private BMLoadingDialog mLoadingDialog;

    /**
     * Gives the yyyy-MM-dd strings sent to the presenter and passed to the weekday lookup.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Formats the week range, for example 12.29-01.04 for a week that crosses a year end.
     */
    private final SimpleDateFormat mShortFormat = new SimpleDateFormat("MM.dd", Locale.CHINA);

    @Override
    public int bm_initContentView() {
        return R.layout.activity_service_time_setting;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMServiceTimeSettingComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        mDoctorId = getIntent().getIntExtra("doctorId", -1);
        title.setBackListener(-1, v -> finish());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        mAdapter = new CommonAdapter<BMDoctorWeekScheduleBean>(getViewContext(), R.layout.recycler_item_service_time, mData) {
            @Override
            protected void convert(ViewHolder holder, BMDoctorWeekScheduleBean bean, int position) {
                TextView tvScheduleDate = holder.getView(R.id.tv_schedule_date);
                TextView tvScheduleTime = holder.getView(R.id.tv_schedule_time);
                TextView tvScheduleVideo = holder.getView(R.id.tv_schedule_video);
                TextView tvDelete = holder.getView(R.id.tv_delete);
                // A null date becomes an empty string, so the format and the weekday lookup still
                // get a string.
                String date = bean.getScheduleDate() == null ? "" : bean.getScheduleDate();
                tvScheduleDate.setText(String.format("%s %s", date, BMWeekUtil.bm_getWeekOfString(date)));
                tvScheduleTime.setText(String.format("%s-%s", bean.getStartTime(), bean.getEndTime()));
                // A schedule without a video time hides the per-session minutes line instead of
                // printing null.
                if (bean.getVideoTime() != null) {
                    tvScheduleVideo.setVisibility(View.VISIBLE);
                    tvScheduleVideo.setText(String.format(Locale.CHINA, "每次%d分钟", bean.getVideoTime()));
                } else {
                    tvScheduleVideo.setVisibility(View.GONE);
                }
                // Visibility is recalculated on every bind, so toggling edit mode and notifying
                // redraws all rows.
                tvDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                tvDelete.setOnClickListener(v -> BMDialogUtils.showDialog(getViewContext(), "提示",
                        String.format("确定删除%s %s-%s的出诊时间吗？", date, bean.getStartTime(), bean.getEndTime()),
                        true, "删除", (dialog, which) -> {
                            // Loading is shown before the delete request, which the presenter
                            // answers with bm_deleteScheduleSuccess or bm_onError.
                            bm_showLoading();
                            mPresenter.bm_deleteDoctorSchedule(bean.getId(), mDoctorId);
                        }, "取消", null));
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        tvEdit.setOnClickListener(v -> {
            isEdit = !isEdit;
            tvEdit.setText(isEdit ? "完成" : "编辑");
            // Copy and add are hidden while rows are being deleted.
            llBottom.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            // Every row is rebound so its delete button follows the new edit mode.
            mAdapter.notifyDataSetChanged();
        });
        imgPre.setOnClickListener(v -> mCalendarView.scrollToPre());
        imgNext.setOnClickListener(v -> mCalendarView.scrollToNext());

        btnCopy.setOnClickListener(v -> {
            // No day is selected yet, so there is no week to copy into.
            if (mWeekStart == null) {
                return;
            }
            BMDialogUtils.showDialog(getViewContext(), "复制上周",
                    "将上周的出诊时间复制到" + bm_getWeekRange() + "？", true,
                    "复制", (dialog, which) -> {
                        bm_showLoading();
                        // Sends the Monday of the selected week as yyyy-MM-dd; success comes back
                        // in bm_copyDoctorLastWeekScheduleDate.
                        mPresenter.bm_copyDoctorLastWeekScheduleListDate(mDateFormat.format(mWeekStart.getTime()), mDoctorId);
                    }, "取消", null);
        });
        btnAdd.setOnClickListener(v -> {
            if (mWeekStart == null) {
                return;
            }
            Intent intent = new Intent(getViewContext(), BMServiceAddTimeActivity.class);
            intent.putExtra("doctorId", mDoctorId);
            // The add screen gets the Monday of the selected week, not the selected day.
            intent.putExtra("startDate", mDateFormat.format(mWeekStart.getTime()));
            startActivityForResult(intent, REQUEST_ADD_TIME);
        });

        mCalendarView.setOnMonthChangeListener((year, month) -> {
            // A scroll to another month updates the month shown and reloads its marks.
            mShowYear = year;
            mShowMonth = month;
            bm_loadMonth();
        });
        // The select listener is told the day already selected (today) when it is set.
        mShowYear = mCalendarView.getCurYear();
        mShowMonth = mCalendarView.getCurMonth();
        // Loads the month shown at start; later months are loaded by the change listener above.
        bm_loadMonth();
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                bm_onDaySelected(calendar);
            }
        });
    }

    /** Marks the schedules of the month shown. */
    private void bm_loadMonth() {
        // Titles the month shown with its year and 1-based month number.
        tvTime.setText(String.format(Locale.CHINA, "%d年%d月", mShowYear, mShowMonth));
        java.util.Calendar first = java.util.Calendar.getInstance();
        // clear() drops the current time of day, so the computed days carry no leftover hour or
        // minute.
        first.clear();
        // java.util.Calendar months start at 0, so mShowMonth 2 becomes index 1, February.
        first.set(mShowYear, mShowMonth - 1, 1);
        java.util.Calendar last = (java.util.Calendar) first.clone();
        // getActualMaximum gives this month's length, for example 29 for February in a leap year,
        // so the range covers the whole month.
        last.set(java.util.Calendar.DAY_OF_MONTH, last.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        mPresenter.bm_getScheduleListByMonth(mDateFormat.format(first.getTime()), mDateFormat.format(last.getTime()), mDoctorId);
    }

    private void bm_onDaySelected(Calendar day) {
        java.util.Calendar selected = java.util.Calendar.getInstance();
        selected.clear();
        // The library's month starts at 1 and is shifted to the 0-based java.util.Calendar month.
        selected.set(day.getYear(), day.getMonth() - 1, day.getDay());
        String date = mDateFormat.format(selected.getTime());
        tvDate.setText(String.format(Locale.CHINA, "%d年%d月%d日 %s", day.getYear(), day.getMonth(), day.getDay(),
                BMWeekUtil.bm_getWeekOfString(date)));

        // The week runs Monday to Sunday.
        mWeekStart = (java.util.Calendar) selected.clone();
        int dayOfWeek = mWeekStart.get(java.util.Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. A Wednesday (4) steps back 4 - 2 = 2 days,
        // and a Sunday steps back 6 because it ends the week.
        int back = dayOfWeek == java.util.Calendar.SUNDAY ? 6 : dayOfWeek - java.util.Calendar.MONDAY;
        // Adding a negative day count crosses month and year boundaries, so a Sunday on the 2nd
        // goes back to a Monday in the previous month.
        mWeekStart.add(java.util.Calendar.DAY_OF_MONTH, -back);
        tvWeek.setText(String.format("%s 出诊时间", bm_getWeekRange()));
        // The week's list is requested with the selected day itself, not with mWeekStart.
        mPresenter.bm_getDoctorCurrentWeekScheduleListDate(date, mDoctorId);
    }

    /**
     * Needs mWeekStart to be set. Both callers meet this: bm_onDaySelected sets it first, and the
     * copy button returns while it is null.
     */
    private String bm_getWeekRange() {
        java.util.Calendar end = (java.util.Calendar) mWeekStart.clone();
        end.add(java.util.Calendar.DAY_OF_MONTH, 6);
        return mShortFormat.format(mWeekStart.getTime()) + "-" + mShortFormat.format(end.getTime());
    }

    /** Reloads the marks of the month and the list of the selected week. */
    private void bm_reload() {
        bm_loadMonth();
        // With no selected day, only the month marks are refreshed.
        Calendar selected = mCalendarView.getSelectedCalendar();
        if (selected != null) {
            bm_onDaySelected(selected);
        }
    }

    @Override
    public void bm_getScheduleListByMonthSuccess(List<BMDoctorWeekScheduleBean> schedules) {
        // Keyed by the day's toString, so several schedules on the same day collapse into one
        // mark.
        Map<String, Calendar> schemes = new HashMap<>();
        if (schedules != null) {
            for (BMDoctorWeekScheduleBean bean : schedules) {
                String date = bean.getScheduleDate();
                // Each field is read at a fixed position of yyyy-MM-dd; anything shorter than ten
                // characters is skipped so substring cannot throw.
                if (TextUtils.isEmpty(date) || date.length() < 10) {
                    continue;
                }
                try {
                    Calendar calendar = new Calendar();
                    calendar.setYear(Integer.parseInt(date.substring(0, 4)));
                    calendar.setMonth(Integer.parseInt(date.substring(5, 7)));
                    calendar.setDay(Integer.parseInt(date.substring(8, 10)));
                    calendar.setScheme("诊");
                    calendar.setSchemeColor(SCHEME_COLOR);
                    schemes.put(calendar.toString(), calendar);
                } catch (NumberFormatException ignored) {
                    // a date the list cannot place is left unmarked
                }
            }
        }
        // The whole map replaces the earlier marks, so a null or empty list clears every mark.
        mCalendarView.setSchemeDate(schemes);
    }

    @Override
    public void bm_getDoctorCurrentWeekScheduleDate(List<BMDoctorWeekScheduleBean> schedules) {
        // Clearing first means a null answer empties the list instead of leaving the previous
        // week's rows.
        mData.clear();
        if (schedules != null) {
            mData.addAll(schedules);
        }
        // The hint shows only when the week has no schedule.
        tvHint.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void bm_deleteScheduleSuccess(String schedules) {
        ToastUtil.showToast("删除成功");
        // Both the month marks and the week list are refreshed, because the deleted time can
        // appear in either.
        bm_reload();
    }

    @Override
    public void bm_copyDoctorLastWeekScheduleDate(String schedule) {
        bm_hideLoading();
        ToastUtil.showToast("复制成功");
        bm_reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add screen leaves the list as it was.
        if (requestCode == REQUEST_ADD_TIME && resultCode == Activity.RESULT_OK) {
            bm_reload();
        }
    }

    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(getViewContext(), "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_hideLoading();
        bm_loadError(e);
    }

    @Override
    protected void onDestroy() {
        bm_hideLoading();
        mPresenter.detachView();
        super.onDestroy();
    }
}
