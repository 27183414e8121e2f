/*
 * Holder around an inflated row view that caches child views by id: getView looks in a SparseArray
 * first and calls findViewById only on a miss, so repeated binds of a recycled holder skip the
 * view-tree search. createViewHolder inflates against the parent without attaching, leaving the
 * adding to RecyclerView.
 */
package com.talnozo.doctor.library.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用ViewHolder：按id缓存条目里的子View，避免每次绑定都findViewById
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    /**
     * 由布局id创建ViewHolder
     */
    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * 通过viewId获取控件，找到后缓存
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // An id that is not found stores null, so the caller gets null and the next call
            // searches again; a wrong T shows up as a ClassCastException at the caller.
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 条目的根View
     */
    public View getConvertView() {
        return mConvertView;
    }
}
