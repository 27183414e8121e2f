package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the Tencent chat UI kit's CustomLinearLayoutManager: a vertical LinearLayoutManager
 * that survives a layout pass run while the adapter's data changed under it (RecyclerView's
 * "Inconsistency detected" IndexOutOfBoundsException) instead of crashing; the next pass lays the
 * list out again.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // data changed during layout; dropped
        }
    }
}
