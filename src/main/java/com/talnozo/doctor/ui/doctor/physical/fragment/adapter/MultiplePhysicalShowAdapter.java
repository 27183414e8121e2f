/*
 * Shows a list of strings as read-only labels in a RecyclerView, one inflated row per string with
 * the string as its text. The list passed in is kept by reference, not copied, so later changes to
 * it change what getItemCount and onBindViewHolder see. Nothing in this class calls a notify
 * method, so whoever edits the list must notify the adapter.
 */
package com.talnozo.doctor.ui.doctor.physical.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.talnozo.doctor.R;

/**
 * 只读标签列表（理疗套餐的适宜症状），每个字符串一个标签，不可点选。
 */
public class MultiplePhysicalShowAdapter extends RecyclerView.Adapter<MultiplePhysicalShowAdapter.LabelViewHolder> {

    private final Context mContext;
    private final List<String> mData;

    /**
     * A null list shows no labels.
     */
    public MultiplePhysicalShowAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context and attachToRoot false, because RecyclerView
        // adds the row to the parent itself.
        return new LabelViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.recycler_item_physical_show_label, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
        holder.mTvLabel.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView mTvLabel;

        LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvLabel = itemView.findViewById(R.id.tv_label_name);
        }
    }
}
