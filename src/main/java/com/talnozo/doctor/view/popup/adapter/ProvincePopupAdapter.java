/*
 * Renders the province column and tracks the selected province by id, painting that province's row
 * background differently from the rest. The popup supplies the list with setCityInfoBeanList and
 * the preselected id with setProvinceId, and the full-range rebind in setProvinceId is what
 * refreshes the rows. A tap first notifies the listener with the tapped province, then moves the
 * selection id and redraws every row. getSelectProvince maps the current id back to its province
 * object.
 */
package com.talnozo.doctor.view.popup.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ProvincePopupAdapter extends RecyclerView.Adapter<ProvincePopupAdapter.ProvincePopupHolder> {

    /**
     * Holds the list object the caller passes, not a copy, so changes the caller later makes to
     * that list change what this adapter reads.
     */
    private List<CityInfoBean> cityInfoBeanList = new ArrayList<>();

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
        notifyItemRangeChanged(0, cityInfoBeanList.size());
    }

    private onProvinceItemClickListener onProvinceItemClickListener;

    public void setOnProvinceItemClickListener(ProvincePopupAdapter.onProvinceItemClickListener onProvinceItemClickListener) {
        this.onProvinceItemClickListener = onProvinceItemClickListener;
    }

    /**
     * Does not notify the RecyclerView; the popup calls setProvinceId right afterwards, and that
     * call rebinds the rows.
     */
    public void setCityInfoBeanList(List<CityInfoBean> cityInfoBeanList) {
        this.cityInfoBeanList = cityInfoBeanList;
    }

    /**
     * Stays -1 until a province is chosen. While no province has this id, no row gets the
     * R.color.white background and getSelectProvince returns null.
     */
    private int provinceId = -1;

    @NonNull
    @Override
    public ProvincePopupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProvincePopupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.show_select_province_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProvincePopupHolder holder, int position) {
        holder.mTvProvinceName.setText(cityInfoBeanList.get(holder.getBindingAdapterPosition()).getProvinceCityName());
        if (provinceId == cityInfoBeanList.get(holder.getBindingAdapterPosition()).getProvinceCityId()) {
            holder.mRlRootView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        } else {
            holder.mRlRootView.setBackgroundColor(Color.parseColor("#F5F6FA"));
        }
        holder.mRlRootView.setOnClickListener(v -> {
            // The listener runs before provinceId changes, so a call to getSelectProvince from
            // inside it would still return the previously selected province.
            if (onProvinceItemClickListener != null) {
                onProvinceItemClickListener.onProvinceItemClick(cityInfoBeanList.get(holder.getBindingAdapterPosition()));
            }
            provinceId = cityInfoBeanList.get(holder.getBindingAdapterPosition()).getProvinceCityId();
            notifyItemRangeChanged(0, cityInfoBeanList.size());

        });
    }

    @Override
    public int getItemCount() {
        return cityInfoBeanList.size();
    }

    public CityInfoBean getSelectProvince() {
        // Linear search by id that returns the first province with a matching id. It returns null
        // when none matches, for example while provinceId is still -1 and no province uses -1.
        for (int i = 0; i < cityInfoBeanList.size(); i++) {
            if (cityInfoBeanList.get(i).getProvinceCityId() == provinceId) {
                return cityInfoBeanList.get(i);
            }
        }
        return null;
    }

    static class ProvincePopupHolder extends RecyclerView.ViewHolder {

        private final TextView mTvProvinceName;
        private final RelativeLayout mRlRootView;

        public ProvincePopupHolder(@NonNull View itemView) {
            super(itemView);
            mTvProvinceName = itemView.findViewById(R.id.tv_name);
            mRlRootView = itemView.findViewById(R.id.rl_root_view);
        }

    }

    public interface onProvinceItemClickListener {
        void onProvinceItemClick(CityInfoBean cityInfoBean);
    }

}
