/*
 * Shows report types as toggle chips in a RecyclerView and tracks which ones are picked. The
 * selection set stores each bean's id, not its position. A tap adds or removes that id and rebinds
 * every row, so bindData repaints each chip from the set. The listener then receives that same
 * live set. setInfoList replaces the rows but keeps the selection, while clearData empties both.
 */
package com.talnozo.doctor.ui.doctor.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMReportResultBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReprotAdapter extends RecyclerView.Adapter<ReprotAdapter.ReprotViewHolder> {
    private onItemClickListener onItemClickListener;
    /**
     * Despite its name it holds bean ids from getId. The same instance goes to the listener and is
     * returned by getSelectedPositions, so callers see later toggles.
     */
    private Set<Integer> selectedPositions = new HashSet<>();
    private List<BMReportResultBean> infoList = new ArrayList<>();

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list
     * don't show here. Ids selected earlier stay selected if they come back.
     */
    public void setInfoList(List<BMReportResultBean> list) {
        infoList.clear();
        infoList.addAll(list);
        notifyDataSetChanged();
    }

    public List<BMReportResultBean> getInfoList() {
        return infoList;
    }

    public void clearData() {
        infoList.clear();
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReprotAdapter.ReprotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReprotAdapter.ReprotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im_reprot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReprotViewHolder holder, int position) {
        holder.bindData(position, infoList.get(position));
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    public interface onItemClickListener {
        void onItemClick(Set<Integer> selectedPositions);
    }

    class ReprotViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView reportTypeName;
        /**
         * Position captured at bind time, which onClick uses to look up the bean. This depends on
         * every data change going through notifyDataSetChanged so the holder is rebound.
         */
        private int adapterPosition;

        public ReprotViewHolder(@NonNull View itemView) {
            super(itemView);
            reportTypeName = itemView.findViewById(R.id.tv_report_type_name);
            itemView.setOnClickListener(this);
        }

        public void bindData(int adapterPosition, BMReportResultBean bmFollowResultBean) {
            this.adapterPosition = adapterPosition;
            reportTypeName.setText(bmFollowResultBean.getReportTypeName());
            // The chip's look comes from the id set, so a recycled holder shows the right colors
            // for whichever bean it now holds.
            updateViewSelection(this, selectedPositions.contains(bmFollowResultBean.getId()));
        }

        @Override
        public void onClick(View v) {
            BMReportResultBean bmFollowResultBean = infoList.get(adapterPosition);
            // 更新选中状态
            int index = bmFollowResultBean.getId();
            // For example, tapping a row whose id 5 is absent adds 5, and tapping it again removes
            // 5.
            boolean isSelected = selectedPositions.contains(index);

            if (isSelected) {
                selectedPositions.remove(index); // 取消选中
            } else {
                selectedPositions.add(index); // 选中
            }

            updateViewSelection(this, isSelected);
            // Rebinding every row makes each chip's colors follow the updated set.
            notifyDataSetChanged(); // 刷新 RecyclerView

            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(selectedPositions);
            }

        }
    }

    /**
     * Selected chips get white text on the selected background; all others get the dark text color
     * on the unselected background.
     */
    private void updateViewSelection(ReprotViewHolder holder, boolean isSelected) {
        if (isSelected) {
            holder.reportTypeName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            holder.reportTypeName.setBackgroundResource(R.drawable.bg_patient_medical_select_selected);
        } else {
            holder.reportTypeName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.sanSanBlack));
            holder.reportTypeName.setBackgroundResource(R.drawable.bg_patient_medical_select_unselected);
        }
    }

    public Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }
}
