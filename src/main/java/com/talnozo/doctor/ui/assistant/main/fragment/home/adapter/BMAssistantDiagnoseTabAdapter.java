/*
 * Shows one tab per doctor bean and marks the selected tab with a white-on-filled style. Names can
 * carry a count from countBean, picked by showType. Tab 0 never takes a count. Tab n reads
 * countBean's doctor entry n-1, so the count list is offset by one from mData. Selection lives in
 * each bean's isSelect flag, not in the adapter. A click first reports the bean to the listener,
 * then calls setSelect, which rewrites every flag and rebinds all rows.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.count.BMDiagnoseCountBean;
import com.talnozo.doctor.ui.assistant.main.fragment.home.BMBindHisDoctorBean;

import java.util.ArrayList;
import java.util.List;

public class BMAssistantDiagnoseTabAdapter extends RecyclerView.Adapter<BMAssistantDiagnoseTabAdapter.DoctorTabViewHolder> {

    private List<BMBindHisDoctorBean> mData = new ArrayList<>();
    /**
     * Per-doctor counts; entry i belongs to tab i+1. While it is null, every tab shows its name
     * alone.
     */
    private BMDiagnoseCountBean countBean;
    /**
     * Picks the count: 0 uses getWaitListX, 1 uses getIngListX, and any other value uses
     * getEndListX.
     */
    private int showType = 0;


    public List<BMBindHisDoctorBean> getData() {
        return mData;
    }

    public void setOnDoctorItemClickListener(onDoctorItemClickListener onDoctorItemClickListener) {
        this.onDoctorItemClickListener = onDoctorItemClickListener;
    }

    private onDoctorItemClickListener onDoctorItemClickListener;

    /**
     * Replaces the count mode and source together and redraws every tab; countBean may be null.
     */
    public void setShowType(int showType,BMDiagnoseCountBean countBean) {
        this.showType = showType;
        this.countBean = countBean;
        notifyDataSetChanged();

    }

    /**
     * Copies the given entries into a new backing list, so the caller's list is never emptied,
     * even when it is passed again; the beans are shared, so setSelect writes isSelect into them.
     */
    public void setData(List<BMBindHisDoctorBean> list) {
        mData = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BMAssistantDiagnoseTabAdapter.DoctorTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BMAssistantDiagnoseTabAdapter.DoctorTabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_assistant_diagnose_tab, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BMAssistantDiagnoseTabAdapter.DoctorTabViewHolder holder, int position) {
        // Counts appear only past tab 0 and only when the doctor list has at least two entries.
        // Any tab past the first then needs its entry at position-1. Example: with three tabs and
        // two entries, tab 1 reads entry 0 and tab 2 reads entry 1.
        if (position > 0 && countBean != null && countBean.getDoctorList().size() > 1) {
            switch (showType) {
                case 0:
                    // A zero count shows the bare name; a name "A" with 3 waiting shows "A(3)".
                    if (countBean.getDoctorList().get(position-1).getWaitListX() != 0) {
                        
                        holder.mTvDoctorName.setText(mData.get(holder.getAdapterPosition()).getName()+"("+countBean.getDoctorList().get(position-1).getWaitListX()+")");
                    } else {
                        holder.mTvDoctorName.setText(mData.get(holder.getAdapterPosition()).getName());

                    }
                    break;
                case 1:
                    if (countBean.getDoctorList().get(position-1).getIngListX() != 0) {

                        holder.mTvDoctorName.setText(mData.get(holder.getAdapterPosition()).getName()+"("+countBean.getDoctorList().get(position-1).getIngListX()+")");
                    } else {
                        holder.mTvDoctorName.setText(mData.get(holder.getAdapterPosition()).getName());

                    }
                    break;
                default:
                    if (countBean.getDoctorList().get(position-1).getEndListX() != 0) {

                        holder.mTvDoctorName.setText(mData.get(holder.getAdapterPosition()).getName()+"("+countBean.getDoctorList().get(position-1).getEndListX()+")");
                    } else {
                        holder.mTvDoctorName.setText(mData.get(holder.getAdapterPosition()).getName());

                    }
                    break;
            }
        } else {
            holder.mTvDoctorName.setText(mData.get(holder.getAdapterPosition()).getName());

        }
        // Both text color and background follow the bean's flag, so a recycled holder is always
        // restyled.
        if (mData.get(holder.getAdapterPosition()).isSelect) {
            holder.mTvDoctorName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            holder.mTvDoctorName.setBackgroundResource(R.drawable.bg_diagnose_tab_selected);

        } else {
            holder.mTvDoctorName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.jiuJiuBlack));
            holder.mTvDoctorName.setBackgroundResource(R.drawable.bg_diagnose_tab_unselected);

        }

        // The position is read at click time rather than captured at bind time, so the callback
        // still hits the right bean after rows move. NO_POSITION, for a row being removed, is
        // skipped.
        holder.mTvDoctorName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onDoctorItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    // The listener runs before setSelect, so it still sees the previous selection
                    // flags.
                    onDoctorItemClickListener.onItemClick(mData.get(position));
                    setSelect(position);
                }
            }
        });
    }

    /**
     * Sets isSelect true only at position and false everywhere else. A position outside the list,
     * such as -1, clears every tab. The full rebind is needed because the previously selected row
     * must be restyled too.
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
