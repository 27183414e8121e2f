/*
 * Shows herb search results as a clickable list of names in a RecyclerView. setList swaps in the
 * rows and redraws all items, and each bound row displays its alias name. A tap on the name is
 * forwarded, with the row's position, to the listener set through setOnItemClickListener; getList
 * lets the caller map that position back to a row.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.addherbs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDrugBean;
import com.talnozo.doctor.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BMChineseMedicineMedicalAddHerbsSearchAdapter extends RecyclerView.Adapter<BMChineseMedicineMedicalAddHerbsSearchAdapter.ChineseMedicineMedicalAddHerbsSearchViewHolder> {

    /**
     * Starts empty, so the adapter shows no rows until setList runs; it must stay non-null because
     * getItemCount and onBindViewHolder read it directly.
     */
    private List<BMDrugBean.RowsBean> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public void setList(List<BMDrugBean.RowsBean> list) {
        // Keeps the caller's list itself rather than a copy, and notifyDataSetChanged then rebinds
        // every visible row.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<BMDrugBean.RowsBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ChineseMedicineMedicalAddHerbsSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chinese_medicine_medical_add_herbs, parent, false);
        return new BMChineseMedicineMedicalAddHerbsSearchAdapter.ChineseMedicineMedicalAddHerbsSearchViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChineseMedicineMedicalAddHerbsSearchViewHolder holder, final int position) {

        BMDrugBean.RowsBean bean = list.get(position);
        holder.textViewName.setText(bean.getPhamAliasName());
        //设置项点击
        holder.textViewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps on the name do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Looks up the name TextView once per holder so binding only sets text and the click listener.
     */
    public static class ChineseMedicineMedicalAddHerbsSearchViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewName;
        public ChineseMedicineMedicalAddHerbsSearchViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewName = itemView.findViewById(R.id.textViewName);
        }
    }
}
