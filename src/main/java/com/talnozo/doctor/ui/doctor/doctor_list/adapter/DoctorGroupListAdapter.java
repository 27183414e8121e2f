/*
 * Shows department groups in a RecyclerView and tracks the chosen one through each bean's isSelect
 * flag. setGroupList appends data and refreshes. Tapping a row notifies the listener, then
 * setSelectGroup marks only that row and redraws all rows. The selected row shows its tip icon on
 * white; the others hide it on a transparent background. Tapping the already selected row does
 * nothing.
 */
package com.talnozo.doctor.ui.doctor.doctor_list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.doctor_list.model.DoctorGroupInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室分组集合适配类
 **/
public class DoctorGroupListAdapter extends RecyclerView.Adapter<DoctorGroupListAdapter.DoctorGroupViewHolder> {
    /**
     * Optional; while it is null, row taps neither notify anyone nor change the selection.
     */
    private onItemClickListener onItemClickListener;

    private List<DoctorGroupInfoBean> groupList = new ArrayList<>();

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Appends instead of replacing, so two calls show both lists one after the other. Either way
     * the whole list is redrawn.
     */
    public void setGroupList(List<DoctorGroupInfoBean> list) {
        groupList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so a caller's edits show after the next refresh.
     */
    public List<DoctorGroupInfoBean> getGroupList() {
        return groupList;
    }


    /**
     * 创建ViewHolder布局
     ***/
    @Override
    @NonNull
    public DoctorGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DoctorGroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_group, parent, false));
    }

    /**
     * 绑定内容
     ***/
    @Override
    public void onBindViewHolder(@NonNull DoctorGroupViewHolder holder, int position) {
        holder.mTvMenuName.setText(groupList.get(position).getDeptName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This null check also guards the selection change: with no listener, a tap has no
                // effect at all.
                if (onItemClickListener != null) {
                    // The position is read at tap time instead of using the captured bind
                    // position, because the row may have moved since it was bound. A tap on the
                    // selected group returns early, so the listener fires only when the selection
                    // changes.
                    if (groupList.get(holder.getAdapterPosition()).isSelect) {
                        return;
                    }
                    // The listener runs before setSelectGroup, so during the callback the old
                    // group is still flagged as selected.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                    setSelectGroup(holder.getAdapterPosition());
                }
            }
        });
        // Both branches set the icon and the background, because a recycled view keeps whatever
        // state its previous row left on it.
        if (groupList.get(position).isSelect) {
            holder.imgTip.setVisibility(View.VISIBLE);
            holder.mRlRoot.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        } else {
            holder.imgTip.setVisibility(View.GONE);
            holder.mRlRoot.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.transparent));
        }

    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    /***item的点击事件***/
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    class DoctorGroupViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRlRoot;
        private ImageView imgTip;
        private TextView mTvMenuName;

        public DoctorGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            mRlRoot = itemView.findViewById(R.id.rl_root);
            imgTip = itemView.findViewById(R.id.img_select_tip);
            mTvMenuName = itemView.findViewById(R.id.tv_group_name);
        }
    }

    /**
     * Sets every other flag to false, so at most one group is selected. For example, with three
     * groups and selectPosition 1, the flags become false, true, false. A position outside the
     * list leaves none selected.
     */
    public void setSelectGroup(int selectPosition) {
        for (int i = 0; i < groupList.size(); i++) {
            groupList.get(i).isSelect = selectPosition == i;
        }
        notifyDataSetChanged();
    }
}
