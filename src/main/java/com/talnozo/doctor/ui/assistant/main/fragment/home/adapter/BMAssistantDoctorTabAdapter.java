/*
 * Shows one tab per doctor bean, drawing the selected one in black at 16sp and the others at 14sp.
 * Selection is held in each bean's isSelect flag. A click reports the bean to the listener, then
 * setSelect rewrites every flag and redraws all rows.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.assistant.main.fragment.home.BMBindHisDoctorBean;

import java.util.ArrayList;
import java.util.List;

public class BMAssistantDoctorTabAdapter extends RecyclerView.Adapter<BMAssistantDoctorTabAdapter.DoctorTabViewHolder> {

    private List<BMBindHisDoctorBean> mData = new ArrayList<>();

    public List<BMBindHisDoctorBean> getData() {
        return mData;
    }

    public void setOnDoctorItemClickListener(onDoctorItemClickListener onDoctorItemClickListener) {
        this.onDoctorItemClickListener = onDoctorItemClickListener;
    }

    private onDoctorItemClickListener onDoctorItemClickListener;

    /**
     * Keeps the same list object, so a list taken from getData reflects later calls. The argument
     * must not be that same list, since clear runs before addAll and would empty it first.
     */
    public void setData(List<BMBindHisDoctorBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BMAssistantDoctorTabAdapter.DoctorTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BMAssistantDoctorTabAdapter.DoctorTabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_assistant_doctor_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BMAssistantDoctorTabAdapter.DoctorTabViewHolder holder, int position) {
        holder.mTvDoctorName.setText(mData.get(holder.getAdapterPosition()).getName());
        if (mData.get(holder.getAdapterPosition()).isSelect) {
            holder.mTvDoctorName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.black));
            // setTextSize(float) takes scaled pixels, so 16 and 14 follow the user's font scale.
            holder.mTvDoctorName.setTextSize(16);
        } else {
            holder.mTvDoctorName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.jiuJiuBlack));
            holder.mTvDoctorName.setTextSize(14);
        }

        holder.mTvDoctorName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the live adapter position at click time and ignores NO_POSITION, which a
                // row being removed reports.
                int position = holder.getAdapterPosition();
                if (onDoctorItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    // The listener is called before the flags change, so it still sees the old
                    // selection.
                    onDoctorItemClickListener.onItemClick(mData.get(position));
                    setSelect(position);
                }
            }
        });
    }

    /**
     * Only the tab at position is left selected; an out-of-range value clears them all. The whole
     * list is redrawn so the old tab loses its bold size.
     */
    public void setSelect(int position) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).isSelect = (i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class DoctorTabViewHolder extends RecyclerView.ViewHolder {

        TextView mTvDoctorName;

        public DoctorTabViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvDoctorName = itemView.findViewById(R.id.tv_doctor_name);
        }
    }

    public interface onDoctorItemClickListener {
        void onItemClick(BMBindHisDoctorBean doctorBean);
    }
}
