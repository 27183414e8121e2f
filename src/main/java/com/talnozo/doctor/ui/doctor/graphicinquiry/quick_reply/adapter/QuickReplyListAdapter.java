/*
 * RecyclerView adapter that lists quick-reply texts from an internal list. setInfoData appends
 * rows and redraws everything. Each bound row forwards taps on the row, its edit label and its
 * delete label to the single registered listener, passing the row's adapter position at click
 * time. Callers can read or change the backing list through getInfoList.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply.model.QuickReplyInfoBean;

import java.util.ArrayList;
import java.util.List;

public class QuickReplyListAdapter extends RecyclerView.Adapter<QuickReplyListAdapter.QuickReplyListViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setInfoData runs; getInfoList returns this same
     * object, so outside changes appear only after a notify call.
     */
    private List<QuickReplyInfoBean.Rows> infoList = new ArrayList<>();

    private onReplyItemClickListener onReplyItemClickListener;

    public void setOnReplyItemClickListener(QuickReplyListAdapter.onReplyItemClickListener onReplyItemClickListener) {
        this.onReplyItemClickListener = onReplyItemClickListener;
    }

    @Override
    public QuickReplyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuickReplyListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_reply,
                parent, false));
    }

    @Override
    public void onBindViewHolder(QuickReplyListViewHolder holder, int position) {
        holder.mTvReplyData.setText(infoList.get(position).getTextContent());
        // Listeners are reattached on every bind and read getAdapterPosition at click time instead
        // of capturing position, so the index follows moved rows; it can be
        // RecyclerView.NO_POSITION (-1) while a row is being removed. Taps made before a listener
        // is set are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyItemClickListener != null) {
                    onReplyItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyItemClickListener != null) {
                    onReplyItemClickListener.onEditClick(holder.getAdapterPosition());
                }
            }
        });
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyItemClickListener != null) {
                    onReplyItemClickListener.onDeleteClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    class QuickReplyListViewHolder extends RecyclerView.ViewHolder {
        TextView mTvReplyData, mTvEdit, mTvDelete;

        public QuickReplyListViewHolder(View itemView) {
            super(itemView);
            mTvReplyData = itemView.findViewById(R.id.tv_item_data);
            mTvEdit = itemView.findViewById(R.id.tv_reply_edit);
            mTvDelete = itemView.findViewById(R.id.tv_reply_del);
        }
    }

    public List<QuickReplyInfoBean.Rows> getInfoList() {
        return infoList;
    }

    /**
     * Appends rather than replaces: 3 shown rows plus a list of 2 give 5. To replace, a caller
     * clears getInfoList() first. notifyDataSetChanged then redraws every row.
     */
    public void setInfoData(List<QuickReplyInfoBean.Rows> list) {
        infoList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Each callback receives the adapter position of the tapped row.
     */
    public interface onReplyItemClickListener {
        void onItemClick(int position);

        void onEditClick(int position);

        void onDeleteClick(int position);
    }
}
