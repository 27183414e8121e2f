/*
 * Renders a single-column list of cities and remembers one selected city id, which decides each
 * row's text color. The popup fills it through setCityList, which copies the rows and rebinds all
 * of them, and may set the selected id beforehand. A tap stores the tapped city's id as the
 * selection, recolors every row, then hands that city to the registered listener.
 */
package com.talnozo.doctor.view.popup.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CityPopupAdapter extends RecyclerView.Adapter<CityPopupAdapter.CityPopupHolder> {

    /**
     * -1 means no city has been chosen, and in that state a row named 全国 is drawn in the selected
     * color.
     */
    private int selectCityId = -1;

    private final List<CityInfoBean.CityList> cityList = new ArrayList<>();
    public void setSelectCityId(int selectCityId) {
        this.selectCityId = selectCityId;
    }

    @NonNull
    @Override
    public CityPopupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityPopupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.show_select_city_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CityPopupHolder holder, int position) {
        //设置城市名字
        holder.mTvCityName.setText(cityList.get(holder.getBindingAdapterPosition()).getCityName());
        //设置城市选择颜色
        if (selectCityId == -1 && cityList.get(holder.getBindingAdapterPosition()).getCityName().equals("全国")) {
            holder.mTvCityName.setTextColor(Color.parseColor("#1982F5"));
        } else if (selectCityId == cityList.get(holder.getBindingAdapterPosition()).getCityId()) {
            holder.mTvCityName.setTextColor(Color.parseColor("#1982F5"));
        } else {
            holder.mTvCityName.setTextColor(Color.parseColor("#333333"));
        }
        holder.mTvCityName.setOnClickListener(v -> {
            // The position is read when the tap happens rather than taken from the bind-time
            // position, so it still points at the tapped row if the list has shifted since
            // binding.
            selectCityId = cityList.get(holder.getBindingAdapterPosition()).getCityId();
            notifyItemRangeChanged(0, cityList.size());
            if (onCityItemClickListener != null) {
                onCityItemClickListener.onCityItemClick(cityList.get(holder.getBindingAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    public void setCityList(List<CityInfoBean.CityList> cityList) {
        this.cityList.clear();
        this.cityList.addAll(cityList);
        notifyDataSetChanged();
    }

    static class CityPopupHolder extends RecyclerView.ViewHolder {

        private final TextView mTvCityName;

        public CityPopupHolder(@NonNull View itemView) {
            super(itemView);
            mTvCityName = itemView.findViewById(R.id.tv_name);
        }

    }

    private onCityItemClickListener onCityItemClickListener;

    public void setOnCityItemClickListener(onCityItemClickListener onCityItemClickListener) {
        this.onCityItemClickListener = onCityItemClickListener;
    }

    public interface onCityItemClickListener {
        void onCityItemClick(CityInfoBean.CityList cityInfoBean);
    }
}
