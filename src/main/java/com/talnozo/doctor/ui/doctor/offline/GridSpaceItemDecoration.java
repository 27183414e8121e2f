/*
 * Spaces items in a two-column grid so that outer edges get the full margin and inner gaps add up
 * to the same width.
 */
package com.talnozo.doctor.ui.doctor.offline;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private float marginSpacing;


    public GridSpaceItemDecoration(float marginSpacing) {
        this.marginSpacing = marginSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 设置左边距
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.left = (int) marginSpacing;
            outRect.right = (int) (marginSpacing / 2);
        } else {
            outRect.left = (int) (marginSpacing / 2);
            outRect.right = (int) marginSpacing;
        }

        // Positions 0 and 1 form the first row and get the full top margin. Later rows take half,
        // which adds to the row above's half bottom to make a full gap.
        if (parent.getChildLayoutPosition(view) > 1){
            outRect.top = (int) marginSpacing / 2;
        } else {
            outRect.top = (int) marginSpacing;
        }
        outRect.bottom = (int) marginSpacing / 2;
    }
}
