/*
 * Shows guide menu entries as icons only and passes tapped rows to an OnItemClickListener.
 * setHomeGuideList swaps in the caller's list and redraws every row. Each bind attaches a handler
 * that reports the tapped view and the position it was bound at.
 */
package com.talnozo.doctor.ui.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHomeMenuBean;
import com.talnozo.doctor.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BMHomeGuideAdapter extends RecyclerView.Adapter<BMHomeGuideAdapter.ViewHolder> {

    private List<BMHomeMenuBean> homeGuideList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public BMHomeGuideAdapter(Context context) {

        mContext = context;
        homeGuideList = new ArrayList<>();

    }

    /**
     * Returns the list in use, which is the one last passed to setHomeGuideList.
     */
    public List<BMHomeMenuBean> getHomeGuideList() {
        return homeGuideList;
    }

    /**
     * Keeps the caller's list itself, unlike the copy made by BMHomeAdapter.setData, so the
     * caller's later changes appear after the next notify.
     */
    public void setHomeGuideList(List<BMHomeMenuBean> homeGuideList) {
        this.homeGuideList = homeGuideList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_guide_menu, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the icon is shown here; the entry's name is not used by this row.
        holder.mImageMenuIcon.setImageResource(homeGuideList.get(position).res);

        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // Passes the bind-time position, which stays correct while list changes go through
                // setHomeGuideList.
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeGuideList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImageMenuIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageMenuIcon = itemView.findViewById(R.id.img_menu_icon);
        }
    }
}
