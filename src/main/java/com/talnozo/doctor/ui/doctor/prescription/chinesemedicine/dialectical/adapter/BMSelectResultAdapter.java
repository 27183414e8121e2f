/*
 * Shows the chosen dialectical results in a list where each row has a delete button. A delete
 * removes the row from the current list, animates just that row out, and then calls the owner's
 * callback so it can react to the shorter list. Because the list passed to setListData is used as
 * it is, the owner and the adapter see the same contents. Any change the owner makes itself needs
 * its own notify call.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 已选辨证（横向）：每项带删除按钮，删除后回调 onDeleteCallBack.onDeleteChange()。
 * setListData 保留调用方的列表引用，删除会直接作用在该列表上。
 */
public class BMSelectResultAdapter extends RecyclerView.Adapter<BMSelectResultAdapter.SelectResultViewHolder> {

    private List<BMDialecticalSearchResultBean> mListData = new ArrayList<>();
    private onDeleteCallBack mOnDeleteCallBack;

    public interface onDeleteCallBack {
        void onDeleteChange();
    }

    public void setOnDeleteCallBack(onDeleteCallBack callBack) {
        this.mOnDeleteCallBack = callBack;
    }

    public List<BMDialecticalSearchResultBean> getListData() {
        return mListData;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setListData(List<BMDialecticalSearchResultBean> listData) {
        // Null becomes a new empty list that the caller does not hold, so later deletions only
        // affect the adapter's own list.
        mListData = listData != null ? listData : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectResultViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialectical_select_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectResultViewHolder holder, int position) {
        holder.mTvName.setText(mListData.get(position).getIcdStandardDiseaseName());
        holder.mTvDelete.setOnClickListener(v -> {
            // The position is read at click time: once row 0 is deleted, the row that was 1
            // becomes 0, and its button then removes index 0, which is the right item.
            int index = holder.getBindingAdapterPosition();
            if (index < 0 || index >= mListData.size()) {
                return;
            }
            mListData.remove(index);
            // Only the removed row is notified, so the rows after it are not rebound; deletes
            // still hit the right item because the position is read on each click.
            notifyItemRemoved(index);
            if (mOnDeleteCallBack != null) {
                mOnDeleteCallBack.onDeleteChange();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    static class SelectResultViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvDelete;

        SelectResultViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_dialectical_name);
            mTvDelete = itemView.findViewById(R.id.tv_dialectical_delete);
        }
    }
}
