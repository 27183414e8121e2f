/*
 * Lists past search keys in a RecyclerView and reports which one was tapped. setGroupList appends
 * keys and refreshes. clearData empties the list and refreshes at once. The listener receives the
 * tapped position, which the caller can resolve to a key through getGroupList.
 */
package com.talnozo.doctor.ui.doctor.doctor_list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.doctor_list.model.SearchHistoryInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史集合适配类
 **/
public class DoctorSearchHistoryListAdapter extends RecyclerView.Adapter<DoctorSearchHistoryListAdapter.DoctorSearchHistoryViewHolder> {
    /**
     * Optional; with no listener set, taps on a history entry do nothing.
     */
    private onItemClickListener onItemClickListener;

    private List<SearchHistoryInfoBean> groupList = new ArrayList<>();

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Appends to the keys already shown and does not filter repeats, so loading the same history
     * twice lists each key twice.
     */
    public void setGroupList(List<SearchHistoryInfoBean> list) {
        groupList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Gives out the live list that backs the rows, so an index passed to the listener can be read
     * from it.
     */
    public List<SearchHistoryInfoBean> getGroupList() {
        return groupList;
    }

    /**
     * Refreshes immediately, so the history rows vanish as soon as the list is emptied.
     */
    public void clearData() {
        groupList.clear();
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder布局
     ***/
    @Override
    @NonNull
    public DoctorSearchHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DoctorSearchHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_search_history, parent, false));
    }

    /**
     * 绑定内容
     ***/
    @Override
    public void onBindViewHolder(@NonNull DoctorSearchHistoryViewHolder holder, int position) {
        holder.mTvMenuName.setText(groupList.get(position).getSearchKey());
        // Only the text view reacts to taps. The position is read at tap time because rows may
        // shift after clearData or further appends.
        holder.mTvMenuName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    class DoctorSearchHistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvMenuName;

        public DoctorSearchHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvMenuName = itemView.findViewById(R.id.tv_history_name);
        }
    }
}
