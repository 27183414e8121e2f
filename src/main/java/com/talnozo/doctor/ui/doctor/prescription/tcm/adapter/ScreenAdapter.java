/*
 * Backs the list in a dosage-form filter popup, where each row shows the name of one
 * PharmacyInfoBean.ProcessMethods. A tap reports the row index to the listener, so the caller can
 * look the item up in its own list. setData only swaps the list, and the caller triggers the
 * redraw.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.bean.PharmacyInfoBean;
import com.talnozo.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 剂型筛选弹窗的列表：每行一个剂型名称，点击后把行号交给 OnScreenItemClickListener。
 * 数据由调用方 setData 后自行 notifyDataSetChanged。
 */
public class ScreenAdapter extends RecyclerView.Adapter<ScreenAdapter.ScreenViewHolder> {

    /**
     * Starts empty so getItemCount works before setData is called; a null list passed to setData
     * is replaced by an empty one.
     */
    private List<PharmacyInfoBean.ProcessMethods> mData = new ArrayList<>();
    private OnScreenItemClickListener mListener;

    public interface OnScreenItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(OnScreenItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Keeps the caller's list, so the positions reported back index that same list.
     */
    public void setData(List<PharmacyInfoBean.ProcessMethods> data) {
        this.mData = data != null ? data : new ArrayList<>();
    }

    @NonNull
    @Override
    public ScreenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScreenViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_screen_popup_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScreenViewHolder holder, int position) {
        holder.mTvName.setText(mData.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            // Taps are dropped when no listener is set or when the row is no longer bound
            // (negative position).
            if (index >= 0 && mListener != null) {
                mListener.onItemClick(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ScreenViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        ScreenViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_screen_name);
        }
    }
}
