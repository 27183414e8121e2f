/*
 * Works the same way for work-experience options. Rows show each option's name, taps report the
 * current binding position to the listener, and setData swaps in the list with a full redraw. It
 * inflates the same row layout as the education popup adapter, so both popups look alike, but it
 * declares its own click and dismiss callback interfaces instead of sharing that adapter's.
 */
package com.talnozo.doctor.ui.doctor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMWorkYearConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * "工作年限" 弹出 Adapter
 */
public class RecruitWorkYearAdapter extends RecyclerView.Adapter<RecruitWorkYearAdapter.WorkYearItemViewHolder> {

    /**
     * Empty until setData, so the popup shows no rows. After setData the caller's list is held by
     * reference.
     */
    private List<BMWorkYearConfigBean> data = new ArrayList<>();
    private OnPopupItemClickListener listener;

    public void setListener(OnPopupItemClickListener listener) {
        this.listener = listener;
    }

    public RecruitWorkYearAdapter() {
    }

    public void setData(List<BMWorkYearConfigBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecruitWorkYearAdapter.WorkYearItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecruitWorkYearAdapter.WorkYearItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_eduction_popup, parent, false));
    }

    @Override
    public void onBindViewHolder(RecruitWorkYearAdapter.WorkYearItemViewHolder holder, int position) {
        holder.mTvItemName.setText(data.get(position).getName());

        // A tap with no listener set does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position comes from the holder at tap time and may be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                listener.onClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class WorkYearItemViewHolder extends RecyclerView.ViewHolder {

        TextView mTvItemName;

        public WorkYearItemViewHolder(View itemView) {
            super(itemView);
            mTvItemName = itemView.findViewById(R.id.mTvPopupItemName);
        }
    }

    public interface OnPopupItemClickListener {
        void onClick(int position);
    }

    public interface OnPopupDissmissListener {
        void onDismiss();
    }
}
