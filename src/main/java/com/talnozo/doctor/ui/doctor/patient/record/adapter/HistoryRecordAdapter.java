/*
 * Binds past consultation records to cards showing time and consultation type, illness
 * description, and either a history block or a no-detail tip. The detail flag and edit flag both
 * count only when their value is "1", and the childbearing-history row shows only when patient sex
 * is 2. setData and addData refresh the whole list; clearData does not, so callers must notify
 * after it. Taps on the edit icon and on the whole card go to two separate listener callbacks,
 * each with the position read at click time.
 */
package com.talnozo.doctor.ui.doctor.patient.record.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMPatientHistoryRecordInfoBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecordAdapter extends RecyclerView.Adapter<HistoryRecordAdapter.HistoryRecordHolder> {

    /**
     * Adapter-owned list; getData returns it live and onBindViewHolder reads rows through getData.
     */
    private List<BMPatientHistoryRecordInfoBean.RowsDTO> mData = new ArrayList<>();
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(HistoryRecordAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<BMPatientHistoryRecordInfoBean.RowsDTO> getData() {
        return this.mData;
    }

    /**
     * Replaces every row and redraws the whole list with notifyDataSetChanged, so positions are
     * not animated.
     */
    public void setData(List<BMPatientHistoryRecordInfoBean.RowsDTO> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Appends a page and redraws the whole list; no duplicate check is made.
     */
    public void addData(List<BMPatientHistoryRecordInfoBean.RowsDTO> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying, so the view keeps showing old cards until the caller
     * notifies.
     */
    public void clearData() {
        this.mData.clear();
    }

    /**
     * Holds the views of one record card; the lookups run once per inflated card.
     */
    class HistoryRecordHolder extends RecyclerView.ViewHolder {
        private TextView mTvDetail;
        private TextView mTvItemTime;
        private ImageView mImgEdit;
        private TextView mTvPatientDescribe;
        private LinearLayout mLlPatientRecordDetail;
        private TextView mTvNoDetailTip;
        private TextView mTvAllergyHistory;
        private TextView mTvPastHistory;
        private TextView mTvFamilyHistory;
        private LinearLayout mLlBabyHistoryRoot;
        private TextView mTvBabyHistory;

        public HistoryRecordHolder(@NonNull View itemView) {
            super(itemView);
            mTvDetail = (TextView) itemView.findViewById(R.id.tv_look_detail);
            mTvItemTime = (TextView) itemView.findViewById(R.id.tv_item_time);
            mImgEdit = (ImageView) itemView.findViewById(R.id.img_edit);
            mTvPatientDescribe = itemView.findViewById(R.id.tv_item_patient_describe);
            mLlPatientRecordDetail = itemView.findViewById(R.id.ll_patient_record_detail);
            mTvNoDetailTip = itemView.findViewById(R.id.tv_item_no_detail_tip);

            mTvAllergyHistory = itemView.findViewById(R.id.tv_item_patient_allergy_history);
            mTvPastHistory = itemView.findViewById(R.id.tv_item_patient_past_history);
            mTvFamilyHistory = itemView.findViewById(R.id.tv_item_patient_family_history);
            mTvBabyHistory = itemView.findViewById(R.id.tv_item_patient_baby_history);
            mLlBabyHistoryRoot = itemView.findViewById(R.id.ll_baby_history_root);
        }
    }

    @NonNull
    @Override
    public HistoryRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_record, parent, false);
        return new HistoryRecordHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final @NonNull HistoryRecordHolder holder, final int position) {
        // Row is read through getData, which is the same list as mData.
        BMPatientHistoryRecordInfoBean.RowsDTO rowsDTO = getData().get(position);

        holder.mTvItemTime.setText(rowsDTO.getInitiateConsultationTime() + "  " + rowsDTO.getConsultationTypeName());

        // TextUtils.isEmpty treats both null and "" as empty, so a missing description shows blank
        // instead of "null".
        holder.mTvPatientDescribe.setText(TextUtils.isEmpty(rowsDTO.getIllnessDesc()) ? "" :
                                          rowsDTO.getIllnessDesc());
        // "1".equals(...) is null-safe: a null or any other flag value hides the history block and
        // shows the no-detail tip.
        if ("1".equals(rowsDTO.getWhetherMsgState())) {
            holder.mLlPatientRecordDetail.setVisibility(View.VISIBLE);
            holder.mTvNoDetailTip.setVisibility(View.GONE);
        } else {
            holder.mLlPatientRecordDetail.setVisibility(View.GONE);
            holder.mTvNoDetailTip.setVisibility(View.VISIBLE);
        }
        // All four history texts are set even when their block is hidden, so a recycled card never
        // keeps another record's history.
        holder.mTvBabyHistory.setText(rowsDTO.getChildbearingHistory());
        holder.mTvAllergyHistory.setText(rowsDTO.getAllergicHistory());
        holder.mTvPastHistory.setText(rowsDTO.getPreviousHistory());
        holder.mTvFamilyHistory.setText(rowsDTO.getFamilyHistory());

        // The edit icon shows only for flag "1"; otherwise it is GONE and cannot be tapped.
        if ("1".equals(rowsDTO.getWhetherEditState())) {
            holder.mImgEdit.setVisibility(View.VISIBLE);
        } else {
            holder.mImgEdit.setVisibility(View.GONE);
        }
        // A null sex hides the childbearing row, and so does any value other than 2.
        if (rowsDTO.getPatientSex() != null) {
            holder.mLlBabyHistoryRoot.setVisibility(rowsDTO.getPatientSex().intValue() == 2 ? View.VISIBLE :
                                                    View.GONE);
        } else {
            holder.mLlBabyHistoryRoot.setVisibility(View.GONE);
        }

        // The edit icon gets its own listener, separate from the card's, and it reports
        // onItemEditMenuClick.
        holder.mImgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemEditMenuClick(holder.getAdapterPosition());
                }
            }
        });

        // Whole-card tap. The position is read when the click happens, not when the card was
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Two callbacks, one for the edit icon and one for the card; pos is the adapter position at
     * click time.
     */
    public interface onItemClickListener {
        void onItemEditMenuClick(int pos);

        void onItemClick(int pos);
    }

}
