/*
 * Flows children left to right and starts a new row when the next child plus the 8dp gap would
 * pass the content width, with 8dp between rows. onMeasure and onLayout apply the same wrap rule
 * to the same measured sizes, so the laid-out rows match the measured height, and both passes skip
 * GONE children. The LayoutParams overrides give every child MarginLayoutParams, which both passes
 * cast to.
 */
package com.talnozo.doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行布局：子View从左到右依次排列，一行放不下时换到下一行（药品、标签等流式展示）
 */
public class WordWrapView extends ViewGroup {

    /** 同一行子View之间的间距（dp） */
    private static final int SPACING_HORIZONTAL_DP = 8;
    /** 行与行之间的间距（dp） */
    private static final int SPACING_VERTICAL_DP = 8;

    private final int mSpacingHorizontal;
    private final int mSpacingVertical;

    public WordWrapView(Context context) {
        this(context, null);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gaps are converted to pixels once here and truncated toward zero.
        mSpacingHorizontal = dp(context, SPACING_HORIZONTAL_DP);
        mSpacingVertical = dp(context, SPACING_VERTICAL_DP);
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width the limit is Integer.MAX_VALUE, so every child stays on one
        // row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widestLine = 0;
        boolean firstInLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Passing 0 as the used width lets each child measure against the full width;
            // measureChildWithMargins itself deducts this view's padding and the child's margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            int needed = firstInLine ? childWidth : lineWidth + mSpacingHorizontal + childWidth;
            // The first child of a row never wraps, even if it is wider than the limit. Example
            // with a 200px limit, an 8px gap and children 80, 80 and 50 wide: 80 fits, then 80 + 8
            // + 80 = 168 fits, then 168 + 8 + 50 = 226 wraps, which leaves the widest row at 168.
            if (!firstInLine && needed > maxLineWidth) {
                // 换行
                widestLine = Math.max(widestLine, lineWidth);
                totalHeight += lineHeight + mSpacingVertical;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            firstInLine = false;
        }
        // Adds the last open row; with no visible children the total height stays 0 and only the
        // padding remains.
        if (!firstInLine) {
            widestLine = Math.max(widestLine, lineWidth);
            totalHeight += lineHeight;
        }
        // EXACTLY takes the given width; otherwise the width is the widest row plus padding,
        // capped by the AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY
                ? widthSize
                : widestLine + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean firstInLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Mirrors the measure pass: a gap comes before every child except the first in a row,
            // and the row height resets to zero on each wrap.
            int left = firstInLine ? x : x + mSpacingHorizontal;
            if (!firstInLine && left + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacingVertical;
                lineHeight = 0;
                left = x;
            }
            // Margins shift the child inside its slot, while x advances by the full slot including
            // the margins.
            child.layout(left + lp.leftMargin, y + lp.topMargin,
                    left + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x = left + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            firstInLine = false;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    /**
     * Returning false for plain LayoutParams makes addView convert them through
     * generateLayoutParams(LayoutParams), so the casts in measure and layout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
