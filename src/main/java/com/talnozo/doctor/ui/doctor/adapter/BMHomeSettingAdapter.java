/*
 * Shows a list of menu rows in a RecyclerView, each with an icon taken from a drawable resource id
 * and a name. The caller fills it through setHomeSettingList, which swaps in the given list and
 * redraws every row; getItemCount and onBindViewHolder read that same list. A tap on a row is
 * passed, with its position, to the listener set through setOnItemClickListener, and each row's
 * divider is hidden only on the last row.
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

/**
 * @functon 设置菜单列表
 */
public class BMHomeSettingAdapter extends RecyclerView.Adapter<BMHomeSettingAdapter.ViewHolder> {
    private Context mContext;
    private List<BMHomeMenuBean> homeSettingList;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public BMHomeSettingAdapter(Context context) {
        this.mContext = context;
        homeSettingList = new ArrayList<>();
    }

    public List<BMHomeMenuBean> getHomeSettingList() {
        return homeSettingList;
    }

    /**
     * Keeps the caller's list by reference, so the list must not be null, since getItemCount calls
     * size on it.
     */
    public void setHomeSettingList(List<BMHomeMenuBean> homeSettingList) {
        this.homeSettingList = homeSettingList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_setting_menu, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mImageMenuIcon.setImageResource(homeSettingList.get(position).res);
        holder.mTvSettingMenuName.setText(homeSettingList.get(position).menuName);
        // Reports the position captured when this row was bound, not one looked up at click time.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
        // Divider shows under every row except the last: with 4 items, position 3 gets GONE and
        // positions 0 to 2 get VISIBLE.
        holder.vLine.setVisibility(position == getHomeSettingList().size()-1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return homeSettingList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImageMenuIcon;
        private final TextView mTvSettingMenuName;
        private final View vLine;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageMenuIcon = itemView.findViewById(R.id.img_setting_menu_icon);
            mTvSettingMenuName = itemView.findViewById(R.id.tv_setting_menu_name);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }
}
