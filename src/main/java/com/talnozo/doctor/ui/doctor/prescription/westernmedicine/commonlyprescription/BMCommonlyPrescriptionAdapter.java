/*
 * Shows BMCommonlyPrescriptionInfo items in a RecyclerView, one row per item with its result and
 * Rp text. setList swaps in a new list and redraws every row. onCreateViewHolder inflates a row,
 * and onBindViewHolder fills it from the item at its position.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.commonlyprescription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMCommonlyPrescriptionInfo;
import com.talnozo.doctor.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BMCommonlyPrescriptionAdapter extends RecyclerView.Adapter<BMCommonlyPrescriptionAdapter.PatientViewHolder> {

    /**
     * The list starts empty, so getItemCount returns 0 before the first setList. It must not
     * become null, because getItemCount calls size on it.
     */
    private List<BMCommonlyPrescriptionInfo> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public void setList(List<BMCommonlyPrescriptionInfo> list){
        // The caller's list is kept by reference, so later edits to it show on screen only after
        // another notify call.
        this.list = list;
        //And every time the list is set, notify the change
        notifyDataSetChanged();
    }

    public List<BMCommonlyPrescriptionInfo> getList(){
        return list;
    }

    @Override
    public PatientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //we need to return the ViewHolder after inflating the item layout

        PatientViewHolder holder = null;

        // Passing false gives the row the parent's layout params but leaves attaching it to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commonly_prescription, parent, false);
        holder = new PatientViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(PatientViewHolder holder, int position) {
        // position runs from 0 to size minus one, as getItemCount reports, so the list must not
        // change between notify calls.
        final BMCommonlyPrescriptionInfo info = list.get(position);

        holder.textViewResult.setText(info.getResult());
        holder.textViewRp.setText(info.getRp());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static class PatientViewHolder extends RecyclerView.ViewHolder {
        //Views
        private TextView textViewResult;
        private TextView textViewRp;

        public PatientViewHolder(View view) {
            super(view);
            textViewResult = (TextView) view.findViewById(R.id.textViewResult);
            textViewRp = (TextView) view.findViewById(R.id.textViewRp);
        }
    }
}
