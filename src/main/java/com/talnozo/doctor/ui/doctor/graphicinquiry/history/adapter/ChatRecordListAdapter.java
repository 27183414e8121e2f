/*
 * Backs a RecyclerView with a list of history chat record entries and reports that list's size as
 * the item count. setData swaps in a new list and addData appends to the current one; each then
 * redraws the whole list.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.history.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.bean.history.BMHistoryChatRecordsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @usage 和用户的历史聊天记录适配器
 */
public class ChatRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BMHistoryChatRecordsBean.HistoryRecordBean> mData = new ArrayList<>();

    /**
     * Keeps a reference to the caller's list rather than a copy, so later addData calls append
     * into that same list object.
     */
    public void setData(List<BMHistoryChatRecordsBean.HistoryRecordBean> data){
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row rather than notifying only the newly inserted range.
     */
    public void addData(List<BMHistoryChatRecordsBean.HistoryRecordBean> data){
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    static class RecordsHolder extends RecyclerView.ViewHolder{

        public RecordsHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero until data arrives, because the field starts as an empty list.
        return mData.size();
    }
}
