/*
 * Shows home menu entries as an icon plus a name and passes tapped rows to an OnItemClickListener.
 * setData copies entries into the adapter's own list and redraws every row. The click handler set
 * on each bind reports the view and the position it was bound at.
 */
package com.talnozo.doctor.ui.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHomeMenuBean;
import com.talnozo.doctor.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BMHomeAdapter extends RecyclerView.Adapter<BMHomeAdapter.ViewHolder> {

    private List<BMHomeMenuBean> homeMenuBeanList;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    /**
     * Returns the live internal list, not a copy.
     */
    public List<BMHomeMenuBean> getHomeMenuBeanList() {
        return homeMenuBeanList;
    }

    public BMHomeAdapter(Context context) {

        mContext = context;
        homeMenuBeanList = new ArrayList<>();

    }

    /**
     * Clears and refills the list instead of keeping the caller's list, so later changes to the
     * caller's list do not affect the rows.
     */
    public void setData(List<BMHomeMenuBean> menuBeans) {
        homeMenuBeanList.clear();
        homeMenuBeanList.addAll(menuBeans);
        notifyDataSetChanged();
    }

    @Override
    public BMHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the constructor's context, not the parent's.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_menu, parent, false);
        return new BMHomeAdapter.ViewHolder(inflate);

    }

    @Override
    public void onBindViewHolder(BMHomeAdapter.ViewHolder holder, int position) {
        // res is used as a drawable resource id for the icon.
        holder.mImageMenuIcon.setImageResource(homeMenuBeanList.get(position).res);
        holder.mTvMenuName.setText(homeMenuBeanList.get(position).menuName);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // Reports the position captured at bind time. It matches the row as long as the
                // list changes only through setData, which redraws all rows.
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeMenuBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImageMenuIcon;
        private final TextView mTvMenuName;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageMenuIcon = itemView.findViewById(R.id.img_menu_icon);
            mTvMenuName = itemView.findViewById(R.id.tv_menu_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
