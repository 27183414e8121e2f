/*
 * Draws a read-only row of five stars and fills them from left to right in proportion to a
 * progress of 0–100, so a progress of 90 fills four and a half stars. setStarProgress clamps and
 * stores the value, then requests a redraw. onMeasure asks for five stars at the default size plus
 * the gaps and the padding. onDraw shrinks the stars if the view got less room, draws each star
 * grey, and then repaints a clipped part of it in the fill colour. buildStar rewrites the one
 * shared Path for each star, so it must run just before that star is drawn.
 */
package com.talnozo.doctor.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 只读的星级评分条：一排五角星，按进度（0-100，占全部星星的百分比）从左到右填色，可显示半星等部分填充
 */
public class CBRatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final float MAX_PROGRESS = 100f;
    private static final int COLOR_FILL = Color.parseColor("#FFB400");
    private static final int COLOR_EMPTY = Color.parseColor("#E5E5E5");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    /**
     * Size and spacing are fixed at 12dp and 3dp from the screen density. The spacing stays the
     * same even when onDraw shrinks the stars.
     */
    private final float mStarSize;
    private final float mStarSpacing;
    private float mStarProgress;

    public CBRatingBar(Context context) {
        this(context, null);
    }

    public CBRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CBRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mStarSize = 12 * density;
        mStarSpacing = 3 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置进度：0-100，表示填充全部星星的百分比（如 90 填满4.5颗星），超出范围按边界处理
     */
    public void setStarProgress(float progress) {
        // Clamped so that onDraw never sees more than five filled stars or fewer than zero: 150
        // becomes 100 and -5 becomes 0.
        mStarProgress = Math.max(0f, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default content width is 5 × 12dp + 4 × 3dp = 72dp, which is 144px at density 2.
        // resolveSize then keeps it within an AT_MOST limit or replaces it with an EXACTLY size.
        int width = (int) Math.ceil(STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mStarSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // 控件比默认尺寸小时按比例缩小星星
        float size = Math.min(mStarSize, Math.min(availableHeight,
                (availableWidth - (STAR_COUNT - 1) * mStarSpacing) / STAR_COUNT));
        // With 100px of content width at density 2, the size is min(24, height, (100 − 4 × 6) / 5
        // = 15.2). A view with no room left after padding gives zero or less, and then nothing is
        // drawn.
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (availableHeight - size) / 2f;
        // This turns the progress into a count of stars: 90 / 100 × 5 = 4.5.
        float filledStars = mStarProgress / MAX_PROGRESS * STAR_COUNT;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mStarSpacing);
            buildStar(left, top, size);
            mPaint.setColor(COLOR_EMPTY);
            canvas.drawPath(mStarPath, mPaint);
            // This is the part of star i to fill. With 4.5 stars, stars 0–3 get 1, star 4 gets
            // 0.5, and negative values become 0, so a fully empty star skips the clip.
            float fraction = Math.max(0f, Math.min(1f, filledStars - i));
            if (fraction > 0f) {
                // The clip is saved and restored for each star so that one star's part-width clip
                // does not cut off the stars after it. The shared paint's colour is set again for
                // both passes.
                canvas.save();
                canvas.clipRect(left, top, left + size * fraction, top + size);
                mPaint.setColor(COLOR_FILL);
                canvas.drawPath(mStarPath, mPaint);
                canvas.restore();
            }
        }
    }

    /**
     * 在(left, top)起、边长size的方格内生成五角星路径
     */
    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // The path has ten vertices, 36° apart, that alternate between the outer radius and an
        // inner radius 0.382 times as large. It starts at −90°, so the first point is straight up.
        float inner = outer * 0.382f;
        for (int i = 0; i < 10; i++) {
            float radius = i % 2 == 0 ? outer : inner;
            double angle = Math.toRadians(-90 + i * 36);
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
