/*
 * RecyclerView adapter for a popup list of patients bound to one phone number. setData replaces
 * the backing list and redraws every row. Each row shows a name·sex·age line and top or bottom
 * divider views that depend on its position. A tap hands that row's patient to the registered
 * listener.
 */
package com.talnozo.doctor.ui.doctor.offline.add.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMPhonePatientInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PhoneBindPatientPopupAdapter extends RecyclerView.Adapter<PhoneBindPatientPopupAdapter.PhoneBindPatientPopupViewHolder> {

    private OnPopupItemClickListener listener;

    public interface OnPopupDissmissListener{
        void onDismiss();
    }

    public interface OnPopupItemClickListener {
        void onClick(BMPhonePatientInfoBean.UserPatientDtoListDTO dto);
    }

    private List<BMPhonePatientInfoBean.UserPatientDtoListDTO> data = new ArrayList<>();

    public void setListener(OnPopupItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the passed list reference and triggers a full redraw. The list must not be null, since
     * getItemCount reads its size.
     */
    public void setData(List<BMPhonePatientInfoBean.UserPatientDtoListDTO> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhoneBindPatientPopupAdapter.PhoneBindPatientPopupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhoneBindPatientPopupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_bind_patient_popup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneBindPatientPopupViewHolder holder, int position) {
        BMPhonePatientInfoBean.UserPatientDtoListDTO patient = data.get(position);

        // Sex code 1 picks the first label; any other value, including an unknown code, picks the
        // second.
        String sb = patient.getPatientName() +
                "·" +
                ((patient.getPatientSex() == 1) ? "男" : "女") +
                "·" +
                patient.getPatientAge() +
                "岁";
        holder.mTvItemName.setText(sb);
        // Each bind captures that row's patient, and taps are ignored while no listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(patient);
            }
        });
        // Divider rules: a single row shows both lines, the first of several shows only the top,
        // the last shows only the bottom, and middle rows show neither. With 3 rows, row 0 shows
        // top, row 1 shows none and row 2 shows bottom. Every branch sets both views, so a
        // recycled holder never keeps stale visibility.
        if (position == 0) {
            if (data.size() == 1) {
                holder.vTop.setVisibility(View.VISIBLE);
                holder.vBottom.setVisibility(View.VISIBLE);
            } else {
                holder.vTop.setVisibility(View.VISIBLE);
                holder.vBottom.setVisibility(View.GONE);
            }
        } else if (position == (data.size() - 1)) {
            holder.vTop.setVisibility(View.GONE);
            holder.vBottom.setVisibility(View.VISIBLE);
        } else {
            holder.vTop.setVisibility(View.GONE);
            holder.vBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class PhoneBindPatientPopupViewHolder extends RecyclerView.ViewHolder {
        TextView mTvItemName;
        View     vTop;
        View     vBottom;

        public PhoneBindPatientPopupViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvItemName = itemView.findViewById(R.id.mTvPopupItemName);
            vTop = itemView.findViewById(R.id.v_top);
            vBottom = itemView.findViewById(R.id.v_bottom);
        }
    }
}
