/*
 * Lists province names in a RecyclerView and marks one row as current, giving it a white
 * background and a different text colour from the others. setData swaps in the list and redraws
 * all rows, and setCurrentPosition moves the mark. Taps only report the row's position to the
 * listener, so moving the mark is left to the caller through setCurrentPosition.
 */
package com.talnozo.doctor.ui.doctor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMAreaBean;

import java.util.ArrayList;
import java.util.List;

public class BMProvinceAdapter extends RecyclerView.Adapter<BMProvinceAdapter.ViewHolder> {

    private onProvinceItemClickListener onItemClickListener;

    public void setOnItemClickListener(BMProvinceAdapter.onProvinceItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Index of the marked row. It starts at 0, so the first row is highlighted before any
     * selection, and it is not checked against the list size.
     */
    private int currentPosition = 0;

    private List<BMAreaBean> data = new ArrayList<>();

    public BMProvinceAdapter() {
    }

    public void setData(List<BMAreaBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Refreshes the old row before changing the index and the new row after it, so only those two
     * rows are rebound. For example, moving from 2 to 5 redraws row 2 plain and row 5 highlighted.
     */
    public void setCurrentPosition(int position) {
        notifyItemChanged(currentPosition);
        currentPosition = position;

        notifyItemChanged(currentPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_province, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvItemName.setText(data.get(position).getName());

        // Colours come from resources on every bind, so a recycled holder always gets reset to the
        // right pair.
        if (currentPosition == position) {
            holder.mTvItemName.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            holder.mTvItemName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color_right_menu));
        } else {
            holder.mTvItemName.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.bg_activity));
            holder.mTvItemName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.sanSanBlack));
        }

        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Reads the position when the tap happens, so it stays correct after moves. It can
                // be RecyclerView.NO_POSITION (-1) while the row is being removed.
                onItemClickListener.onClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvItemName;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvItemName = itemView.findViewById(R.id.mTvProvinceName);
        }
    }

    public interface onProvinceItemClickListener {
        void onClick(int position);
    }
}
