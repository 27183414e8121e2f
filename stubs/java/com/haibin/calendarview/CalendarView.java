// Stand-in for huanghaibin's CalendarView (com.haibin.calendarview.CalendarView), which no
// registry serves. A month grid built in code: a header of weekday names, then six weeks of seven
// day cells starting on Sunday. Tapping a day selects it (a day of another month also moves there);
// scrolling to another month selects its first day, or today in the current month. Days given a
// scheme through setSchemeDate are outlined in their scheme colour.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /** A day outside the selectable range was tapped; this view has no range, so it never happens. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * The grid always shows six rows starting on Sunday. The library's view can start weeks on
     * Monday or Saturday and can show only the rows a month needs.
     */
    private static final int ROWS = 6;
    private static final int SELECTED_COLOR = 0xFF2D7CF6;
    private static final int OTHER_MONTH_COLOR = 0xFFBBBBBB;
    private static final int DAY_COLOR = 0xFF333333;

    private final TextView[] mCells = new TextView[ROWS * 7];
    private final Calendar[] mCellDays = new Calendar[ROWS * 7];
    private final Map<String, Calendar> mSchemes = new HashMap<>();

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mShowYear;
    private int mShowMonth;
    private Calendar mSelected;

    private OnCalendarSelectListener mOnCalendarSelectListener;
    private OnMonthChangeListener mOnMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet goes only to LinearLayout. None of the library's XML attributes, such as
     * colours, week start or heights, are read, so they have no effect here.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        buildViews(context);
        mShowYear = mCurYear;
        mShowMonth = mCurMonth;
        mSelected = makeDay(mCurYear, mCurMonth, mCurDay);
        refresh();
    }

    private void buildViews(Context context) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        for (String name : WEEK_NAMES) {
            TextView label = newCell(context);
            label.setText(name);
            label.setTextColor(OTHER_MONTH_COLOR);
            header.addView(label, new LayoutParams(0, dp(32), 1));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int row = 0; row < ROWS; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int col = 0; col < 7; col++) {
                final int index = row * 7 + col;
                TextView cell = newCell(context);
                cell.setOnClickListener(v -> onCellClick(index));
                mCells[index] = cell;
                line.addView(cell, new LayoutParams(0, dp(40), 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView newCell(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return cell;
    }

    // ---- today ----

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    // ---- selection and months ----

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mOnCalendarSelectListener = listener;
        // The new listener learns the day already selected.
        if (listener != null && mSelected != null) {
            listener.onCalendarSelect(mSelected, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mOnMonthChangeListener = listener;
    }

    /**
     * The month changes at once, with no paging animation as in the library's view, and the
     * listeners are called in the same call.
     */
    public void scrollToNext() {
        if (mShowMonth == 12) {
            showMonth(mShowYear + 1, 1);
        } else {
            showMonth(mShowYear, mShowMonth + 1);
        }
    }

    public void scrollToPre() {
        if (mShowMonth == 1) {
            showMonth(mShowYear - 1, 12);
        } else {
            showMonth(mShowYear, mShowMonth - 1);
        }
    }

    public void scrollToCurrent() {
        scrollToCalendar(mCurYear, mCurMonth, mCurDay);
    }

    /**
     * No min/max range is checked, so any date is shown and selected. This is why
     * onCalendarOutOfRange is never called.
     */
    public void scrollToCalendar(int year, int month, int day) {
        boolean monthChanged = year != mShowYear || month != mShowMonth;
        mShowYear = year;
        mShowMonth = month;
        select(makeDay(year, month, day), false, monthChanged);
    }

    /** Moves to a month and selects its first day, or today when it is the current month. */
    private void showMonth(int year, int month) {
        mShowYear = year;
        mShowMonth = month;
        int day = (year == mCurYear && month == mCurMonth) ? mCurDay : 1;
        select(makeDay(year, month, day), false, true);
    }

    private void onCellClick(int index) {
        Calendar day = mCellDays[index];
        boolean monthChanged = day.getYear() != mShowYear || day.getMonth() != mShowMonth;
        mShowYear = day.getYear();
        mShowMonth = day.getMonth();
        select(makeDay(day.getYear(), day.getMonth(), day.getDay()), true, monthChanged);
    }

    private void select(Calendar day, boolean isClick, boolean monthChanged) {
        mSelected = day;
        refresh();
        if (monthChanged && mOnMonthChangeListener != null) {
            mOnMonthChangeListener.onMonthChange(mShowYear, mShowMonth);
        }
        if (mOnCalendarSelectListener != null) {
            mOnCalendarSelectListener.onCalendarSelect(mSelected, isClick);
        }
    }

    // ---- schemes ----

    /** Marks days; the map's keys are the days' toString() ("yyyyMMdd"). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) {
            mSchemes.putAll(schemes);
        }
        refresh();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        refresh();
    }

    // ---- drawing ----

    private Calendar makeDay(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Calendar result = new Calendar();
        result.setYear(c.get(java.util.Calendar.YEAR));
        result.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        result.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        result.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        result.setCurrentMonth(result.getYear() == mShowYear && result.getMonth() == mShowMonth);
        result.setCurrentDay(result.getYear() == mCurYear && result.getMonth() == mCurMonth && result.getDay() == mCurDay);
        Calendar scheme = mSchemes.get(result.toString());
        if (scheme != null) {
            result.setScheme(scheme.getScheme());
            result.setSchemeColor(scheme.getSchemeColor());
        }
        return result;
    }

    private void refresh() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mShowYear, mShowMonth - 1, 1);
        // Back up to the Sunday on or before the first of the month.
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        first.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        if (mSelected != null) {
            mSelected = makeDay(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
        }
        for (int i = 0; i < mCells.length; i++) {
            Calendar day = makeDay(first.get(java.util.Calendar.YEAR),
                    first.get(java.util.Calendar.MONTH) + 1, first.get(java.util.Calendar.DAY_OF_MONTH));
            mCellDays[i] = day;
            drawCell(mCells[i], day);
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void drawCell(TextView cell, Calendar day) {
        boolean selected = day.isSameDay(mSelected);
        cell.setText(String.valueOf(day.getDay()));
        cell.setTypeface(null, day.hasScheme() ? Typeface.BOLD : Typeface.NORMAL);
        int textColor = selected ? Color.WHITE : day.isCurrentMonth() ? DAY_COLOR : OTHER_MONTH_COLOR;
        cell.setTextColor(textColor);
        // A scheme only bolds the day and outlines it. The scheme text is never drawn, whereas the
        // library's default month view draws it.
        if (selected || day.hasScheme()) {
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            if (selected) {
                background.setColor(SELECTED_COLOR);
            }
            if (day.hasScheme()) {
                background.setStroke(dp(1), day.getSchemeColor() != 0 ? day.getSchemeColor() : SELECTED_COLOR);
            }
            cell.setBackground(background);
        } else {
            cell.setBackground(null);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
