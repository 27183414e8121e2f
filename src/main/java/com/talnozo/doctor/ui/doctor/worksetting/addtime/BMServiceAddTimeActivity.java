/*
 * The activity builds one schedule entry for each checked day of a single week and sends them all
 * in one request. bm_initWeek turns the startDate extra into seven dates in mDates and disables
 * the days that are already past. The time pickers fill mStartTime and mEndTime from half-hour
 * steps, and the duration picker fills mVideoTime. bm_save checks all four choices, then gives the
 * list of maps to the presenter; success sets the result and closes the activity, and an error
 * only hides loading and reports it.
 */
package com.talnozo.doctor.ui.doctor.worksetting.addtime;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.view.pickview.builder.OptionsPickerBuilder;
import com.talnozo.doctor.view.pickview.view.OptionsPickerView;
import com.talnozo.doctor.view.title.UniteTitle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * 添加出诊时间：在一周里勾选日子，选开始、结束时间和每次视频问诊的时长，每个勾选的日子各加一段。
 *
 * Extras: "startDate" (yyyy-MM-dd), the Monday of the week; "doctorId", -1 for the logged-in
 * doctor. Returns RESULT_OK once the periods are saved.
 */
public class BMServiceAddTimeActivity extends BaseActivity implements BMServiceAddTimeContract.View {

    /**
     * Index i here matches index i in mCheckBoxes and mDates, starting from Monday.
     */
    private static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * The duration picker's choices in minutes; the index the picker returns maps straight back
     * into this array.
     */
    private static final int[] VIDEO_MINUTES = {10, 15, 20, 30};

    @Inject
    BMServiceAddTimePresenter mPresenter;

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.cb_2)
    CheckBox cb2;
    @BindView(R.id.cb_3)
    CheckBox cb3;
    @BindView(R.id.cb_4)
    CheckBox cb4;
    @BindView(R.id.cb_5)
    CheckBox cb5;
    @BindView(R.id.cb_6)
    CheckBox cb6;
    @BindView(R.id.cb_7)
    CheckBox cb7;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.img_start_time)
    ImageView imgStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.img_end_time)
    ImageView imgEndTime;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.rl_5)
    RelativeLayout rl5;
    @BindView(R.id.rl_6)
    RelativeLayout rl6;
    @BindView(R.id.rl_7)
    RelativeLayout rl7;
    @BindView(R.id.rl_video_time)
    RelativeLayout mRlVideoTime;
    @BindView(R.id.tv_video_time)
    TextView mTvVideoTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout mRlEndTime;

    private int mDoctorId = -1;
    /** yyyy-MM-dd of Monday to Sunday, in the order of cb1..cb7. */
    private final String[] mDates = new String[7];
    /**
     * Built in bm_initUiAndListener before bm_initWeek, which writes each box's text and enabled
     * state.
     */
    private CheckBox[] mCheckBoxes;
    /**
     * The start time, end time and duration stay null until the user picks them, and bm_save
     * refuses to send while any of them is null.
     */
    private String mStartTime;
    private String mEndTime;
    private Integer mVideoTime;

    /**
     * Columns for the linked picker: each hour index has its own minute list, and every one of
     * them is ["00", "30"].
     */
    private final List<String> mHours = new ArrayList<>();
    private final List<List<String>> mMinutes = new ArrayList<>();
    private BMLoadingDialog mLoadingDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_service_add_time;
    }

    @Override
    protected void bm_initInjector() {
        DaggerBMServiceAddTimeComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        title.setBackListener(-1, v -> finish());
        mDoctorId = getIntent().getIntExtra("doctorId", -1);

        // Must be filled before bm_initWeek runs and before the loop below reads isEnabled.
        mCheckBoxes = new CheckBox[]{cb1, cb2, cb3, cb4, cb5, cb6, cb7};
        RelativeLayout[] rows = {rl1, rl2, rl3, rl4, rl5, rl6, rl7};
        bm_initWeek(getIntent().getStringExtra("startDate"));
        for (int i = 0; i < 7; i++) {
            final CheckBox checkBox = mCheckBoxes[i];
            // Tapping anywhere on the row toggles the box, but only for days that are still
            // enabled.
            rows[i].setOnClickListener(v -> {
                if (checkBox.isEnabled()) {
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });
            // Days already past cannot be given a service time.
            if (!checkBox.isEnabled()) {
                rows[i].setEnabled(false);
                checkBox.setTextColor(Color.parseColor("#BBBBBB"));
            }
        }

        // Half-hour steps from 00:00 to 23:30
        for (int h = 0; h < 24; h++) {
            // Two-digit hours, for example 9 becoming "09", keep the "HH:mm" strings comparable as
            // text in bm_save.
            mHours.add(String.format(Locale.CHINA, "%02d", h));
            List<String> minutes = new ArrayList<>();
            minutes.add("00");
            minutes.add("30");
            mMinutes.add(minutes);
        }
        rlStartTime.setOnClickListener(v -> bm_pickTime("开始时间", true));
        mRlEndTime.setOnClickListener(v -> bm_pickTime("结束时间", false));
        mRlVideoTime.setOnClickListener(v -> bm_pickVideoTime());
        btnSave.setOnClickListener(v -> bm_save());
    }

    /** Labels the seven rows with their dates and disables the days before today. */
    private void bm_initWeek(String startDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat label = new SimpleDateFormat("MM-dd", Locale.CHINA);
        Calendar day = Calendar.getInstance();
        Date start = null;
        // An empty or unparsable extra leaves start null, and the current week is used instead.
        if (!TextUtils.isEmpty(startDate)) {
            try {
                start = format.parse(startDate);
            } catch (ParseException ignored) {
                // falls back to this week
            }
        }
        if (start != null) {
            // The given date is used as day 0 exactly as passed in.
            day.setTime(start);
        } else {
            int dayOfWeek = day.get(Calendar.DAY_OF_WEEK);
            // Steps back to Monday: with Calendar.MONDAY being 2, a Wednesday (4) goes back 2 days
            // and a Sunday goes back 6. Only the date part is formatted afterwards.
            day.add(Calendar.DAY_OF_MONTH, -(dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY));
        }
        String today = format.format(new Date());
        for (int i = 0; i < 7; i++) {
            mDates[i] = format.format(day.getTime());
            mCheckBoxes[i].setText(String.format("%s  %s", WEEK_NAMES[i], label.format(day.getTime())));
            // yyyy-MM-dd strings compare in date order, so today stays enabled and earlier days
            // are disabled.
            mCheckBoxes[i].setEnabled(mDates[i].compareTo(today) >= 0);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void bm_pickTime(String pickerTitle, boolean isStart) {
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(getViewContext(), (options1, options2, options3, v) -> {
            // options1 is the hour index and options2 the minute index; for example, 9 and 1 give
            // "09:30".
            String time = mHours.get(options1) + ":" + mMinutes.get(options1).get(options2);
            if (isStart) {
                mStartTime = time;
                tvStartTime.setText(time);
            } else {
                mEndTime = time;
                tvEndTime.setText(time);
            }
        })
                .setDividerColor(Color.BLACK)
                .setContentTextSize(16)
                .build();
        pickerView.setTitleText(pickerTitle);
        pickerView.setPicker(mHours, mMinutes);
        pickerView.show();
    }

    private void bm_pickVideoTime() {
        final List<String> items = new ArrayList<>();
        for (int minutes : VIDEO_MINUTES) {
            items.add(minutes + "分钟");
        }
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(getViewContext(), (options1, options2, options3, v) -> {
            // For example, index 2 gives 20 minutes.
            mVideoTime = VIDEO_MINUTES[options1];
            mTvVideoTime.setText(items.get(options1));
        })
                .setDividerColor(Color.BLACK)
                .setContentTextSize(16)
                .build();
        pickerView.setTitleText("每次视频问诊时长");
        pickerView.setPicker(items);
        pickerView.show();
    }

    private void bm_save() {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Enabled is checked as well, so a past day is never sent even if it is checked.
            if (mCheckBoxes[i].isEnabled() && mCheckBoxes[i].isChecked()) {
                days.add(mDates[i]);
            }
        }
        if (days.isEmpty()) {
            ToastUtil.showToast("请选择出诊日期");
            return;
        }
        if (mStartTime == null) {
            ToastUtil.showToast("请选择开始时间");
            return;
        }
        if (mEndTime == null) {
            ToastUtil.showToast("请选择结束时间");
            return;
        }
        // "HH:mm" strings compare in time order.
        if (mEndTime.compareTo(mStartTime) <= 0) {
            // Equal times are rejected too, for example "09:00" to "09:00", and a range that
            // crosses midnight cannot be entered.
            ToastUtil.showToast("结束时间需晚于开始时间");
            return;
        }
        if (mVideoTime == null) {
            ToastUtil.showToast("请选择每次视频问诊时长");
            return;
        }
        // One map for each chosen day, all sharing the same times; three checked days send a list
        // of three maps.
        List<Map<String, Object>> body = new ArrayList<>();
        for (String date : days) {
            Map<String, Object> schedule = new HashMap<>();
            // Without doctorId the server takes the logged-in doctor.
            if (mDoctorId != -1) {
                schedule.put("doctorId", mDoctorId);
            }
            schedule.put("scheduleDate", date);
            schedule.put("startTime", mStartTime);
            schedule.put("endTime", mEndTime);
            schedule.put("videoTime", mVideoTime);
            body.add(schedule);
        }
        mPresenter.bm_addDoctorSchedule(body);
    }

    @Override
    public void bm_addDoctorScheduleSuccess() {
        ToastUtil.showToast("添加成功");
        // RESULT_OK without a data intent tells the caller that periods were added.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void bm_onError(Throwable e) {
        // Loading is hidden before the error is reported; the chosen values stay in place for
        // another try.
        bm_hideLoading();
        bm_loadError(e);
    }

    @Override
    public void bm_bm_showLoading() {
        // Any tracked dialog is dismissed first, so only one loading dialog is kept.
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
    protected void onDestroy() {
        bm_hideLoading();
        // The presenter is detached before super.onDestroy, so callbacks that arrive later no
        // longer reach this activity.
        mPresenter.detachView();
        super.onDestroy();
    }
}
