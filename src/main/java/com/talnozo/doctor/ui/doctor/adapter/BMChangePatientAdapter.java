/*
 * Lists patients that can be switched to, each with an avatar and sex icon, name, age, time range
 * and online state, and lets the user select one row. A row tap stores its position in
 * currentPosition and redraws all rows, so the old selection loses its highlight and the new one
 * gains it. getCurrentPosition and getCurrentPatient read that selection back, with -1 and null
 * meaning nothing is selected.
 */
package com.talnozo.doctor.ui.doctor.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMOtherPatientInfoTodayBean;

import java.util.ArrayList;
import java.util.List;

public class BMChangePatientAdapter extends RecyclerView.Adapter<BMChangePatientAdapter.PatientViewHolder> {
    private List<BMOtherPatientInfoTodayBean.RowsDTO> patientInfos = new ArrayList<>();

    /**
     * Stored by setConsultationId.
     */
    private int consultationId = -1;
    /**
     * Index of the selected row in patientInfos, or -1 while no row is selected.
     */
    private int currentPosition = -1;

    public BMChangePatientAdapter() {
    }

    /**
     * Keeps the caller's list itself rather than a copy. currentPosition is not reset, so it
     * indexes whatever list is set when it is next read.
     */
    public void setList(List<BMOtherPatientInfoTodayBean.RowsDTO> patientInfos) {
        this.patientInfos = patientInfos;
        notifyDataSetChanged();
    }

    public void setConsultationId(int consultationId) {
        this.consultationId = consultationId;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }


    /**
     * Returns null while nothing is selected; otherwise the selected row's patient from the
     * current list.
     */
    public BMOtherPatientInfoTodayBean.RowsDTO getCurrentPatient(){
        if (currentPosition == -1){
            return null;
        }
        return patientInfos.get(currentPosition);
    }

    @Override
    public BMChangePatientAdapter.PatientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_patient, parent, false);
        return new PatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BMChangePatientAdapter.PatientViewHolder holder, int position) {

        BMOtherPatientInfoTodayBean.RowsDTO item = patientInfos.get(position);
        // Only the exact sex name 男 (male) picks the man icons, and every other value gets the
        // woman icons.
        if (item.getPatientSexName().equals("男")) {
            holder.textSex.setImageResource(R.drawable.icon_change_patient_man);
            holder.mImageAvatar.setImageResource(R.drawable.session_item_head_man);
        } else {
            holder.textSex.setImageResource(R.drawable.icon_change_patient_woman);
            holder.mImageAvatar.setImageResource(R.drawable.session_item_head_woman);
        }
        holder.textName.setText(item.getPatientName());
        // Appends the age unit 岁, so an age of 30 shows as 30岁. The time text joins start and end
        // with a dash.
        holder.textAge.setText(item.getPatientAge() + "岁");
        holder.textTime.setText(item.getStartTime() + "-" + item.getEndTime());
        // Online patients show 已进入 (entered) in green with a green dot, and the rest show 等待中
        // (waiting) in orange.
        if (item.isPatientOnline()) {
            holder.textStatus.setText("已进入");
            holder.textStatus.setTextColor(Color.parseColor("#3BBC3A"));
            holder.viewState.setBackgroundResource(R.drawable.dot_green);
        } else {
            holder.textStatus.setText("等待中");
            holder.textStatus.setTextColor(Color.parseColor("#FF8400"));
            holder.viewState.setBackgroundResource(R.drawable.dot_orange);
        }

        // Both branches set the tag and background, because a reused holder may still carry the
        // previous row's selected look.
        if (position == currentPosition) {
            holder.imgSelectTag.setVisibility(View.VISIBLE);
            holder.mClItemRoot.setBackgroundResource(R.drawable.bg_change_patient_item_select);
        } else {
            holder.imgSelectTag.setVisibility(View.INVISIBLE);
            holder.mClItemRoot.setBackgroundResource(R.drawable.bg_change_patient_item_default);
        }

        holder.mClItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. Every tap rebinds all rows, so the
                // captured positions stay current. For example, selecting row 2 and then row 5
                // redraws row 2 with the default background.
                currentPosition = position;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return patientInfos.size();
    }


    /**
     * Looks up each child view once per holder, so binding only sets values.
     */
    public static class PatientViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageAvatar;
        private TextView textName;
        private ImageView textSex;
        private TextView textAge;
        private TextView textStatus;
        private TextView textTime;
        private View viewState;
        private ImageView imgSelectTag;

        private ConstraintLayout mClItemRoot;


        public PatientViewHolder(View itemView) {
            super(itemView);
            mClItemRoot = itemView.findViewById(R.id.cl_item_view);
            mImageAvatar = itemView.findViewById(R.id.mImageAvatar);
            textName = itemView.findViewById(R.id.textName);
            textSex = itemView.findViewById(R.id.textSex);
            textAge = itemView.findViewById(R.id.textAge);
            textStatus = itemView.findViewById(R.id.textStatus);
            textTime = itemView.findViewById(R.id.textTime);
            viewState = itemView.findViewById(R.id.view_state);
            imgSelectTag = itemView.findViewById(R.id.img_select_tag);
        }
    }
}
