/*
 * Shows dialectical search results as a list of disease names and reports taps by row position.
 * The adapter owns its own list: setListData and clearData change it in place and then refresh
 * every row. Callers can therefore reuse or edit the list they passed in without changing what is
 * shown. getListData hands out that internal list, so a click listener can index it with the
 * reported position.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.dialectical.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDialecticalSearchResultBean;
import com.talnozo.doctor.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 辨证搜索结果列表：每行一个病证名称，点击把当前行号交给 OnItemClickListener。
 */
public class BMSearchResultAdapter extends RecyclerView.Adapter<BMSearchResultAdapter.SearchResultViewHolder> {

    /**
     * Final and only changed through clear and addAll, so a reference taken from getListData stays
     * current after every update.
     */
    private final List<BMDialecticalSearchResultBean> mListData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public List<BMDialecticalSearchResultBean> getListData() {
        return mListData;
    }

    /**
     * Replaces the rows with a copy of the given list; null shows nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setListData(List<BMDialecticalSearchResultBean> listData) {
        mListData.clear();
        if (listData != null) {
            mListData.addAll(listData);
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearData() {
        mListData.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchResultViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialectical_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultViewHolder holder, int position) {
        // Each row shows only the disease name; the other fields of the bean are not displayed.
        holder.mTvName.setText(mListData.get(position).getIcdStandardDiseaseName());
        // A new listener is set on every bind and replaces the one from the row's previous use.
        // mOnItemClickListener is read at click time, so a listener set after binding still
        // receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The current position is passed; -1 (row no longer bound) is left to the listener.
                mOnItemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    static class SearchResultViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        SearchResultViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_dialectical_name);
        }
    }
}
