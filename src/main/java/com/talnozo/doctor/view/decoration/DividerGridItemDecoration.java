/*
 * Draws light grey lines between RecyclerView grid cells. getItemOffsets reserves room for each
 * cell's lines and onDraw paints rectangles into that room. Both take the column and row from the
 * adapter position and the span count, treating every item as one span; a layout manager that is
 * not a GridLayoutManager counts as one column.
 */
package com.talnozo.doctor.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表分割线：每个格子右侧和下方各画一条线，最后一列不画右侧、最后一行不画下方
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_COLOR = Color.parseColor("#EEEEEE");

    private final Paint mPaint = new Paint();
    private final int mDividerWidth;

    /**
     * @param dividerWidth 分割线宽度（px）
     */
    public DividerGridItemDecoration(Context context, int dividerWidth) {
        mDividerWidth = dividerWidth;
        mPaint.setColor(DIVIDER_COLOR);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int childCount) {
        // Rows are counted by rounding up, e.g. 7 items in 3 columns give 3 rows, so only position
        // 6 reports the last row.
        int rows = (childCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        // state.getItemCount is the adapter's full item count, not just the cells on screen.
        int itemCount = state.getItemCount();
        // 每列分到相同的横向偏移，列宽才一致
        int column = position % spanCount;
        // Spreads dividerWidth over the columns so each cell gives up the same total width. With 3
        // columns and 6px, the columns get left/right offsets of 0/4, 2/2 and 4/0, which is 4px
        // each, and the last column's right offset is always 0.
        int left = column * mDividerWidth / spanCount;
        int right = mDividerWidth - (column + 1) * mDividerWidth / spanCount;
        int bottom = isLastRow(position, spanCount, itemCount) ? 0 : mDividerWidth;
        outRect.set(left, 0, right, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bounds include the margins, so the lines fall outside the cell's margin box, in
            // the space reserved by getItemOffsets.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (!isLastRow(position, spanCount, itemCount)) {
                // 下方横线，延伸盖住右侧竖线的交叉处
                c.drawRect(left, bottom, right + (isLastColumn(position, spanCount) ? 0 : mDividerWidth),
                        bottom + mDividerWidth, mPaint);
            }
            if (!isLastColumn(position, spanCount)) {
                // The vertical line covers only the cell's own height; the gap below it is filled
                // by the horizontal line's extension.
                c.drawRect(right, top, right + mDividerWidth, bottom, mPaint);
            }
        }
    }
}
