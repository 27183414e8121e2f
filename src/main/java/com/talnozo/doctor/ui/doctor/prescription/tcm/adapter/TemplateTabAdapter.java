/*
 * Backs a horizontal tab list of ProcessingMode items, with the selection stored on each item's
 * isSelect flag. A tap goes through setSelect, which sets the flag on exactly one index, clears
 * the rest and redraws all tabs; the tapped item is then passed to the listener. setData copies
 * into a new ArrayList, so getData always returns that type. getData returns the adapter's own
 * list rather than a copy, so callers that change it change the tabs.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.ProcessingMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 处方模板的剂型选项卡（横向）。选中状态存放在 ProcessingMode.isSelect 上，同一时间只有一项选中；
 * getData() 返回的是 ArrayList，调用方会把它作为 Serializable 放进 Intent。
 */
public class TemplateTabAdapter extends RecyclerView.Adapter<TemplateTabAdapter.TabViewHolder> {

    private List<ProcessingMode> mData = new ArrayList<>();
    private OnTabItemClickListener mOnTabItemClickListener;

    public interface OnTabItemClickListener {
        void onTabItemClick(ProcessingMode mode);
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        this.mOnTabItemClickListener = listener;
    }

    public List<ProcessingMode> getData() {
        return mData;
    }

    /**
     * Copies the items into the adapter's own ArrayList, so getData() is always Serializable.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ProcessingMode> data) {
        // Builds a new list instead of clearing the old one, so a list returned earlier by getData
        // stays as it was.
        mData = new ArrayList<>();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks only the item at position as selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelect(int position) {
        // Every item is written, so any previous selection is cleared. A position outside
        // 0..size-1, such as -1, leaves no tab selected.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).isSelect = i == position;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_template_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        // Colour and background are set in both branches because a recycled holder keeps the last
        // row's look.
        ProcessingMode mode = mData.get(position);
        holder.mTvTabName.setText(mode.getName());
        if (mode.isSelect) {
            holder.mTvTabName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            holder.mTvTabName.setBackgroundResource(R.drawable.bg_diagnose_tab_selected);
        } else {
            holder.mTvTabName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.jiuJiuBlack));
            holder.mTvTabName.setBackgroundResource(R.drawable.bg_diagnose_tab_unselected);
        }
        holder.mTvTabName.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            // A row that is no longer bound reports -1; such a click is dropped.
            if (index < 0 || index >= mData.size()) {
                return;
            }
            // The selection is updated before the listener runs, so the listener sees the tapped
            // item with isSelect already true and every other item false.
            setSelect(index);
            if (mOnTabItemClickListener != null) {
                mOnTabItemClickListener.onTabItemClick(mData.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class TabViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTabName;

        TabViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTabName = itemView.findViewById(R.id.tv_tab_name);
        }
    }
}
