/*
 * Lists institution names in a RecyclerView and passes the tapped row's bean to a listener.
 * setData swaps in the caller's list and redraws every row. Each bound row reads its name from
 * that list. A click resolves its row through the holder's binding position at click time, rather
 * than a position captured at bind time.
 */
package com.talnozo.doctor.ui.doctor.reservation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.AppointmentDoctorMechanismBean;

import java.util.ArrayList;
import java.util.List;

public class DoctorInstitutionAdapter extends RecyclerView.Adapter<DoctorInstitutionAdapter.ScreenItemViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before setData. setData keeps the caller's list itself
     * rather than a copy, and a null list would make getItemCount throw.
     */
    private List<AppointmentDoctorMechanismBean.RowsDTO> mechanismList = new ArrayList<>();

    private OnPopupItemClickListener listener;

    public void setListener(OnPopupItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<AppointmentDoctorMechanismBean.RowsDTO> data) {
        mechanismList = data;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public ScreenItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScreenItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_screen_popup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScreenItemViewHolder holder, int position) {
        holder.mTvItemName.setText(mechanismList.get(position).getMechanismName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    // The position is read when the tap happens, so a row that moved since binding
                    // still reports its current item.
                    listener.onClick(mechanismList.get(holder.getBindingAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mechanismList.size();
    }

    class ScreenItemViewHolder extends RecyclerView.ViewHolder {
        TextView mTvItemName;
        public ScreenItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout must contain mTvPopupItemName; otherwise the field stays null and
            // onBindViewHolder throws.
            mTvItemName = itemView.findViewById(R.id.mTvPopupItemName);
        }
    }

    public interface OnPopupItemClickListener{
        void onClick(AppointmentDoctorMechanismBean.RowsDTO bean);
    }

    public interface OnPopupDismissListener{
        void onDismiss();
    }
}
