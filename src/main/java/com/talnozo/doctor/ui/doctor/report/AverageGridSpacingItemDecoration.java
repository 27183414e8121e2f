/*
 * Spaces the cells of a grid RecyclerView evenly: every cell gets the same left-plus-right total,
 * so outer margins and inner gaps all equal itemSpace.
 */
package com.talnozo.doctor.ui.doctor.report;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class AverageGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 列数
     */
    int spanCount;
    /**
     * 间距
     */
    int itemSpace;
    /**
     * 平均间距
     */
    int averageSpacing;

    public AverageGridSpacingItemDecoration(int spanCount, int itemSpace) {
        this.spanCount = spanCount;
        this.itemSpace = itemSpace;
        // Per-cell horizontal total. Example: spanCount 3 and itemSpace 60 give 60*4/3 = 80.
        averageSpacing = itemSpace * (spanCount + 1) / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        // Position within the row, from 0 to spanCount-1.
        int column = adapterPosition % spanCount;

        //第一行的item设置顶部间隔
        int line = adapterPosition / spanCount;
        if (line == 0) {
            outRect.top = itemSpace;
        }

        //公式：left + right = averageSpacing
        int leftW = itemSpace + column * (itemSpace - averageSpacing);

        //左边跟边界
        outRect.left = Math.round(leftW);

        //右边跟average间距
        outRect.right = Math.round(averageSpacing - leftW);

        //底部
        outRect.bottom = itemSpace;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
