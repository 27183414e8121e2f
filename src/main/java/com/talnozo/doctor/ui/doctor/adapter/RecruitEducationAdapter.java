/*
 * Fills a popup list of education-level options, one name per row, and reports the tapped row's
 * position to the listener set through setListener. setData replaces the list and redraws all
 * rows. The adapter keeps no selection of its own, so the caller maps the position back to its
 * data. The two nested interfaces define a click callback and a dismiss callback.
 */
package com.talnozo.doctor.ui.doctor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMEducationConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * "学历要求" 弹出 Adapter
 */
public class RecruitEducationAdapter extends RecyclerView.Adapter<RecruitEducationAdapter.EducationItemViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setData. setData then keeps the caller's list
     * by reference.
     */
    private List<BMEducationConfigBean> data = new ArrayList<>();
    private OnPopupItemClickListener listener;

    public void setListener(OnPopupItemClickListener listener) {
        this.listener = listener;
    }

    public RecruitEducationAdapter() {
    }

    public void setData(List<BMEducationConfigBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public EducationItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EducationItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_eduction_popup, parent, false));
    }

    @Override
    public void onBindViewHolder(EducationItemViewHolder holder, int position) {
        holder.mTvItemName.setText(data.get(position).getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it stays correct after moves. It may be
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    listener.onClick(holder.getBindingAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class EducationItemViewHolder extends RecyclerView.ViewHolder {

        TextView mTvItemName;

        public EducationItemViewHolder(View itemView) {
            super(itemView);
            mTvItemName = itemView.findViewById(R.id.mTvPopupItemName);
        }
    }

    public interface OnPopupItemClickListener {
        void onClick(int position);
    }
    public interface OnPopupDissmissListener{
        void onDismiss();
    }
}
