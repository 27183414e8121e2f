/*
 * Renders a list of ProcessingMode entries as tabs, each a single text view whose text color and
 * background follow the entry's isSelect flag. A tap reports the entry to the registered listener
 * and then marks only that entry selected, rebinding every row. setSelect can also be called
 * directly to pick a tab by position. Selection state lives on the ProcessingMode objects
 * themselves, so whoever holds the same list sees the same flags.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.ProcessingMode;
import com.talnozo.doctor.bean.count.BMDiagnoseCountBean;

import java.util.ArrayList;
import java.util.List;

public class BMTcmTypeTabAdapter extends RecyclerView.Adapter<BMTcmTypeTabAdapter.DoctorTabViewHolder> {
    /**
     * setData replaces this reference with the caller's list instead of copying into it, so the
     * adapter and the caller share one list, and later outside edits show on the next rebind.
     */
    private List<ProcessingMode> mData = new ArrayList<>();
    private onDoctorItemClickListener onDoctorItemClickListener;
    private int showType = 0;
    private BMDiagnoseCountBean countBean;

    public List<ProcessingMode> getData() {
        return mData;
    }

    public void setOnDoctorItemClickListener(BMTcmTypeTabAdapter.onDoctorItemClickListener onDoctorItemClickListener) {
        this.onDoctorItemClickListener = onDoctorItemClickListener;
    }


    public void setShowType(int showType, BMDiagnoseCountBean countBean) {
        this.showType = showType;
        this.countBean = countBean;
        notifyDataSetChanged();


    }


    public interface onDoctorItemClickListener {
        void onItemClick(ProcessingMode diseaseBean);
    }

    public void setData(List<ProcessingMode> data) {
        mData.clear();
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public DoctorTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DoctorTabViewHolder holder = new DoctorTabViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_tcm_type_tab, parent, false));

        return holder;
    }


    @Override
    public void onBindViewHolder(DoctorTabViewHolder holder, int position) {

        // Reads the item through getAdapterPosition rather than the position argument; during a
        // normal bind the two are the same.
        holder.mTvDoctorName.setText(mData.get(holder.getAdapterPosition()).getName());


        if (mData.get(holder.getAdapterPosition()).isSelect) {
            holder.mTvDoctorName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            holder.mTvDoctorName.setBackgroundResource(R.drawable.bg_diagnose_tab_selected);

        } else {
            holder.mTvDoctorName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.jiuJiuBlack));
            holder.mTvDoctorName.setBackgroundResource(R.drawable.bg_diagnose_tab_unselected);

        }

        holder.mTvDoctorName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION guards against taps that arrive while the row is being removed or
                // before layout has placed it. With no listener registered, the tap does nothing,
                // and the selection does not change either.
                if (onDoctorItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onDoctorItemClickListener.onItemClick(mData.get(position));

                    // Selection changes only after the listener returns, so the callback still
                    // sees the old isSelect flags on the other entries.
                    setSelect(holder.getAdapterPosition());
                }

            }
        });


    }


    /**
     * Sets isSelect to true on exactly the entry at position and false on all others, then rebinds
     * every row. For example, with three tabs, setSelect(1) leaves the flags false, true, false. A
     * position outside 0..size-1 clears every tab.
     */
    public void setSelect(int position) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).isSelect = i == position;
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    class DoctorTabViewHolder extends RecyclerView.ViewHolder {
        TextView mTvDoctorName;


        public DoctorTabViewHolder(View itemView) {
            super(itemView);
            mTvDoctorName = itemView.findViewById(R.id.tv_doctor_name);
        }
    }
}
