/*
 * Builds a bottom-anchored dialog in code: a top bar with cancel, title and confirm, and two
 * NumberPicker wheels inside a frame that draws the selection lines. setPicker loads the first
 * level and, when given, the second. Moving the first wheel reloads the second wheel from the
 * matching sublist and resets it to its first item. Confirm reads the wheel values, reports them
 * to the listener and closes the dialog; cancel or a tap outside only closes it.
 */
package com.talnozo.doctor.view.pickview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnozo.doctor.view.pickview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 选项选择器：底部弹出的对话框，最多两级联动的滚轮（第二级随第一级的选中项变化），
 * 点"确定"后通过OnOptionsSelectListener返回各级选中的下标。滚轮用系统NumberPicker。
 * <p>
 * 选项文字：字符串直接显示；其他对象有 getPickerViewText() 方法时显示其返回值，否则显示 toString()。
 */
public class OptionsPickerView<T> {

    private static final int COLOR_BUTTON = Color.parseColor("#1982F5");
    private static final int COLOR_TITLE = Color.parseColor("#333333");
    private static final int COLOR_DIVIDER_DEFAULT = Color.parseColor("#DDDDDD");

    private final Context mContext;
    private final OnOptionsSelectListener mSelectListener;
    private final Dialog mDialog;
    private final TextView mTvCancel;
    private final TextView mTvTitle;
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;

    /**
     * Held by reference from setPicker; returnData checks the first list for emptiness, and
     * refreshWheel2 looks up sublists in the second.
     */
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;

    /**
     * 由OptionsPickerBuilder创建
     *
     * @param contentTextSize 选项文字大小（sp）
     * @param dividerColor    选中项分割线颜色，null时用默认浅灰
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int contentTextSize, Integer dividerColor) {
        mContext = context;
        mSelectListener = listener;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // 顶部：取消 - 标题 - 确定
        RelativeLayout topBar = new RelativeLayout(context);
        topBar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        mTvCancel = createButton(context, "取消");
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topBar.addView(mTvCancel, cancelParams);

        TextView tvConfirm = createButton(context, "确定");
        RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topBar.addView(tvConfirm, confirmParams);

        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(COLOR_TITLE);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setSingleLine(true);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBar.addView(mTvTitle, titleParams);
        // The top bar is a fixed 44dp tall, and the title stays centred in it whatever the button
        // widths.
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        // 滚轮区
        DividerFrame wheelFrame = new DividerFrame(context, dividerColor == null ? COLOR_DIVIDER_DEFAULT : dividerColor, dp(1));
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mWheel1 = createWheel(context, contentTextSize);
        mWheel2 = createWheel(context, contentTextSize);
        // Hidden until setPicker receives a second level, so a single-level picker shows one wheel
        // across the full width.
        mWheel2.setVisibility(View.GONE);
        // Zero width with weight 1 splits the row equally between the visible wheels.
        wheels.addView(mWheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(mWheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheelFrame.addView(wheels, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.topMargin = dp(8);
        frameParams.bottomMargin = dp(8);
        root.addView(wheelFrame, frameParams);

        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Every change on the first wheel rebuilds the second and puts it back on its
                // first item, so a second index from an old first-level choice never survives the
                // change.
                refreshWheel2(newVal);
            }
        });

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        // Tapping outside closes the dialog without calling the listener, the same as cancel.
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            // Replaces the theme's framed dialog background, so only the white root shows, across
            // the full width at the bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
            }
        });
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(COLOR_BUTTON);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    private NumberPicker createWheel(Context context, int textSizeSp) {
        NumberPicker wheel = new NumberPicker(context);
        // Blocks focus on the NumberPicker's inner text field, so tapping a value does not start
        // editing or raise the keyboard.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // setTextSize, setTextColor and setSelectionDividerHeight exist only from API 29; on older
        // devices the wheel keeps its default text style and built-in divider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // setTextSize here takes pixels, so the sp size is converted first, e.g. 18sp at a
            // scaled density of 3 gives 54px.
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    context.getResources().getDisplayMetrics()));
            wheel.setTextColor(COLOR_TITLE);
            // 选中项的分割线由DividerFrame按设置的颜色绘制
            wheel.setSelectionDividerHeight(0);
        }
        return wheel;
    }

    public void setTitleText(String text) {
        mTvTitle.setText(text);
    }

    public void setCancelText(String text) {
        mTvCancel.setText(text);
    }

    /**
     * 单级选项
     */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    /**
     * 两级联动选项：options2Items.get(i) 是第一级第i项对应的第二级选项
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        setWheelItems(mWheel1, options1Items);
        mWheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        // The first wheel has just been reset to 0, so the second wheel loads sublist 0; a null
        // second level makes refreshWheel2 return at once.
        refreshWheel2(0);
    }

    private void refreshWheel2(int options1) {
        if (mOptions2Items == null) {
            return;
        }
        // An index outside the sublists gives null, which shows a single blank entry instead of
        // failing.
        List<T> items = options1 >= 0 && options1 < mOptions2Items.size() ? mOptions2Items.get(options1) : null;
        setWheelItems(mWheel2, items);
    }

    /**
     * 设置滚轮的选项并回到第一项；没有选项时显示一个空白项
     */
    private void setWheelItems(NumberPicker wheel, List<?> items) {
        String[] values;
        if (items == null || items.isEmpty()) {
            // A single blank entry keeps the range at 0..0 rather than leaving it empty; getValue
            // then reports 0.
            values = new String[]{""};
        } else {
            values = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                values[i] = itemText(items.get(i));
            }
        }
        // 先清掉旧的文字数组，否则新的最大值超过旧数组长度时会越界
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        // Always starts the wheel on its first item, e.g. a three-item list gives a range of 0..2
        // and a value of 0.
        wheel.setValue(0);
        // Reapplied after the range changes, so the new list does not wrap from its last item back
        // to its first.
        wheel.setWrapSelectorWheel(false);
    }

    /**
     * Strings and other CharSequences show as they are. Other objects try a public no-argument
     * getPickerViewText; a null result, a missing method or an exception inside the method all
     * fall back to toString.
     */
    private static String itemText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof CharSequence) {
            return item.toString();
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            if (text != null) {
                return text.toString();
            }
        } catch (ReflectiveOperationException e) {
            // 没有 getPickerViewText 时用 toString
        }
        return item.toString();
    }

    private void returnData(View v) {
        if (mSelectListener != null) {
            // An empty or missing first level reports 0 rather than the wheel's value. For
            // example, the first wheel on 2 and the second on 1 report (2, 1, 0); without a second
            // level the second index is 0, and the third index is always 0.
            int options1 = mOptions1Items == null || mOptions1Items.isEmpty() ? 0 : mWheel1.getValue();
            int options2 = mOptions2Items == null ? 0 : mWheel2.getValue();
            mSelectListener.onOptionsSelect(options1, options2, 0, v);
        }
        // Closes the dialog whether or not a listener exists.
        dismiss();
    }

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        // The guard makes dismiss do nothing when the picker is already closed.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * 在滚轮中间一行（选中项）的上下各画一条分割线。NumberPicker显示三行，中间一行占高度的1/3。
     */
    private static class DividerFrame extends FrameLayout {
        private final Paint mPaint = new Paint();
        private final int mLineHeight;

        DividerFrame(Context context, int color, int lineHeight) {
            super(context);
            mPaint.setColor(color);
            mLineHeight = lineHeight;
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // The children draw first, so the two lines land on top of the wheels.
            super.dispatchDraw(canvas);
            int height = getHeight();
            // The lines centre on one third and two thirds of the frame height, e.g. a 540px frame
            // gets lines at 180 and 360, each lineHeight thick and split evenly around that point.
            float top = height / 3f;
            float bottom = height * 2 / 3f;
            canvas.drawRect(0, top - mLineHeight / 2f, getWidth(), top + mLineHeight / 2f, mPaint);
            canvas.drawRect(0, bottom - mLineHeight / 2f, getWidth(), bottom + mLineHeight / 2f, mPaint);
        }
    }
}
