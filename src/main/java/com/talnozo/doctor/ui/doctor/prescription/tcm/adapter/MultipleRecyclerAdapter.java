/*
 * Backs a multi-select label list whose selection comes back as one string. Checked flags live on
 * the MultipleLabelCheckBean items of the caller's list. A tap flips a flag and redraws that row,
 * updateCheck pre-checks rows by index, and getCheckLabel joins the checked names. bindCheckState
 * is the one place that styles a label as checked or unchecked, and MultipleLabelRecyclerAdapter
 * uses it too, so changing it restyles both lists.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.template.MultipleLabelCheckBean;

import java.util.List;
import java.util.Set;

/**
 * 多选标签（用药禁忌、服药时间）：点击切换选中，getCheckLabel() 把选中的标签名按列表顺序用 ";" 连接，
 * 例如 "忌辛辣;忌生冷"，没有选中时返回空字符串。
 */
public class MultipleRecyclerAdapter extends RecyclerView.Adapter<MultipleRecyclerAdapter.LabelViewHolder> {

    /** 标签之间的分隔符，与回显时 split(";") 对应 */
    private static final String SEPARATOR = ";";

    private final Context mContext;
    private final List<MultipleLabelCheckBean> mData;

    /**
     * Keeps the caller's list, so labels the caller adds later are shown once notified.
     */
    public MultipleRecyclerAdapter(Context context, List<MultipleLabelCheckBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Marks the given positions as checked (others keep their state) and redraws them.
     */
    public void updateCheck(Set<Integer> positions) {
        if (positions == null) {
            return;
        }
        for (Integer position : positions) {
            if (position != null && position >= 0 && position < mData.size()) {
                mData.get(position).setCheck(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The separator is added only before the second and later names, so there is never a leading
     * or trailing one. Items A, B, C with A and C checked give "A;C", and a single checked item
     * gives just its name.
     */
    public String getCheckLabel() {
        StringBuilder builder = new StringBuilder();
        for (MultipleLabelCheckBean bean : mData) {
            if (bean.isCheck()) {
                if (builder.length() > 0) {
                    builder.append(SEPARATOR);
                }
                builder.append(bean.getLabelName());
            }
        }
        return builder.toString();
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
        bindCheckState(holder.mTvLabel, bean.isCheck());
        holder.mTvLabel.setOnClickListener(v -> {
            // A negative binding position means the holder was detached after binding, so the tap
            // is dropped instead of indexing the list.
            int index = holder.getBindingAdapterPosition();
            if (index < 0) {
                return;
            }
            MultipleLabelCheckBean item = mData.get(index);
            item.setCheck(!item.isCheck());
            notifyItemChanged(index);
        });
    }

    /**
     * Package-private and static so the other label adapter can reuse the same styling. Each
     * branch sets both the background and the text colour, because a recycled view would otherwise
     * keep the previous row's look.
     */
    static void bindCheckState(TextView textView, boolean check) {
        if (check) {
            textView.setBackgroundResource(R.drawable.bg_add_use_medicine_selected);
            textView.setTextColor(Color.parseColor("#E8443A"));
        } else {
            textView.setBackgroundResource(R.drawable.bg_add_use_medicine_unselected);
            textView.setTextColor(Color.parseColor("#666666"));
        }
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
