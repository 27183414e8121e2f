/*
 * Draws a row of page dots for a carousel, with the current page drawn as a wider bar. setup sets
 * the page count and resets to the first page, and setCurrentPage wraps any index into range.
 * onMeasure and onDraw share contentWidth, so the measured size and the drawn row agree. All sizes
 * are fixed dp values converted with the screen density.
 */
package com.talnozo.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 轮播图页码指示器：一排小圆点，当前页画成较长的圆角条
 */
public class BannerIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDotSize;
    private final float mSelectedWidth;
    private final float mSpacing;
    private static final int NORMAL_COLOR = Color.parseColor("#80FFFFFF");
    private static final int SELECTED_COLOR = Color.WHITE;
    private int mCount;
    private int mCurrentPage;

    public BannerIndicatorView(Context context) {
        this(context, null);
    }

    public BannerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mDotSize = 6 * density;
        mSelectedWidth = 14 * density;
        mSpacing = 5 * density;
    }

    /**
     * 设置页数，当前页回到第0页
     */
    public void setup(int count) {
        // A negative count is treated as 0.
        mCount = Math.max(count, 0);
        mCurrentPage = 0;
        // The width depends on the count, so a new layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * 设置当前页
     */
    public void setCurrentPage(int page) {
        if (mCount == 0) {
            return;
        }
        // Wraps negative and overflowing indexes: with 4 pages, -1 becomes 3 and 5 becomes 1.
        mCurrentPage = ((page % mCount) + mCount) % mCount;
        invalidate();
    }

    private float contentWidth() {
        if (mCount == 0) {
            return 0;
        }
        // The width is one selected bar plus the remaining dots and the gaps between all items. At
        // density 1 with 4 pages this is 14 + 3 * 6 + 3 * 5 = 47 px.
        return mSelectedWidth + (mCount - 1) * mDotSize + (mCount - 1) * mSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mDotSize) + getPaddingTop() + getPaddingBottom();
        // resolveSize applies the exact or at-most limits from the parent's measure spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 1) {
            // 只有一页时不显示指示器
            return;
        }
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centers the row horizontally within the padded area.
        float left = getPaddingLeft() + (contentWidth - contentWidth()) / 2f;
        float top = getPaddingTop() + (contentHeight - mDotSize) / 2f;
        float radius = mDotSize / 2f;
        for (int i = 0; i < mCount; i++) {
            boolean selected = i == mCurrentPage;
            float width = selected ? mSelectedWidth : mDotSize;
            mPaint.setColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            mRect.set(left, top, left + width, top + mDotSize);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            // Advances by the width just drawn, so dots after the selected bar shift right by the
            // bar's extra width.
            left += width + mSpacing;
        }
    }
}
