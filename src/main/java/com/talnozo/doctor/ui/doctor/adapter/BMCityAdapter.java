/*
 * Shows city names in a list and reports the tapped city to a registered listener. setData
 * replaces the list and redraws all rows.
 */
package com.talnozo.doctor.ui.doctor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMAreaBean;

import java.util.ArrayList;
import java.util.List;

public class BMCityAdapter extends RecyclerView.Adapter<BMCityAdapter.ViewHolder> {

    public interface onCityItemClickListener{
        void onClick(BMAreaBean.CityBean cityBean);
    }
    private onCityItemClickListener onCityItemClickListener;

    public void setOnCityItemClickListener(BMCityAdapter.onCityItemClickListener onCityItemClickListener) {
        this.onCityItemClickListener = onCityItemClickListener;
    }

    private List<BMAreaBean.CityBean> data;
    public BMCityAdapter(){
        data = new ArrayList<>();
    }
    public void setData(List<BMAreaBean.CityBean> list){
        // Keeps the caller's list by reference, so later changes to it appear only after a notify
        // call.
        data = list;
        notifyDataSetChanged();
    }

    @Override
    public BMCityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.recycler_item_province,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BMCityAdapter.ViewHolder holder, int position) {
        // Reuses the province row layout, and the city's Chinese name goes into its name view.
        holder.mTvItemName.setText( data.get(position).getCityNameZh());
        holder.itemView.setOnClickListener(view ->{
            if (onCityItemClickListener!=null){
                // The row's position is read at tap time instead of being captured at bind, so the
                // reported city matches the row's current place in the list.
                onCityItemClickListener.onClick(data.get(holder.getBindingAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvItemName;

        public ViewHolder(View itemView){
            super(itemView);
            mTvItemName = itemView.findViewById(R.id.mTvProvinceName);

        }

    }
}
