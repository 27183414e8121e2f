/*
 * Backs a multi-select label list where each row is a tappable text label, and the checked flag
 * lives on its MultipleLabelCheckBean in the caller's list, so that list is the only selection
 * state. A tap flips the flag and redraws just that row, using the checked styling shared from
 * MultipleRecyclerAdapter.bindCheckState. getCheckLabel and clearCheck read or reset the same
 * flags. The caller owns the list and must notify after changing it.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.template.MultipleLabelCheckBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选标签（诊断标签选择弹窗）：点击切换选中，getCheckLabel() 按列表顺序返回选中的标签，
 * clearCheck() 取消全部选中。
 */
public class MultipleLabelRecyclerAdapter extends RecyclerView.Adapter<MultipleLabelRecyclerAdapter.LabelViewHolder> {

    private final Context mContext;
    /**
     * Shared with the caller rather than copied; every row position indexes this list.
     */
    private final List<MultipleLabelCheckBean> mData;

    /**
     * Keeps the caller's list; the caller refills it and notifies.
     */
    public MultipleLabelRecyclerAdapter(Context context, List<MultipleLabelCheckBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Returns the checked beans themselves, in list order. For example, a list A, B, C with A and
     * C checked gives [A, C], and the result is an empty list when nothing is checked.
     */
    public List<MultipleLabelCheckBean> getCheckLabel() {
        List<MultipleLabelCheckBean> checked = new ArrayList<>();
        for (MultipleLabelCheckBean bean : mData) {
            if (bean.isCheck()) {
                checked.add(bean);
            }
        }
        return checked;
    }

    public void clearCheck() {
        for (MultipleLabelCheckBean bean : mData) {
            bean.setCheck(false);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_recycler_multiple_label, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
        MultipleLabelCheckBean bean = mData.get(position);
        holder.mTvLabel.setText(bean.getLabelName());
        MultipleRecyclerAdapter.bindCheckState(holder.mTvLabel, bean.isCheck());
        holder.mTvLabel.setOnClickListener(v -> {
            // Reads the row's current position at click time instead of the position it was bound
            // at, so taps still reach the right bean after rows shift. A negative value means the
            // row is no longer bound, and the tap is ignored.
            int index = holder.getBindingAdapterPosition();
            if (index < 0) {
                return;
            }
            MultipleLabelCheckBean item = mData.get(index);
            item.setCheck(!item.isCheck());
            notifyItemChanged(index);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView mTvLabel;

        LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvLabel = itemView.findViewById(R.id.tv_label_name);
        }
    }
}
