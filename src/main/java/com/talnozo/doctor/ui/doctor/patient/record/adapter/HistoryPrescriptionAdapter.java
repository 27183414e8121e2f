/*
 * Binds past prescription rows to cards in a RecyclerView, one card per row showing submit time,
 * patient line, diagnosis and a treatment summary. Rows live in an adapter-owned list that setData
 * replaces and addData extends; neither calls a notify method, so callers must notify the adapter
 * after changing data. Prescription type 1 shows only the first detail item followed by dots, and
 * any other type lists every TCM item with "、" separators. Card clicks go to an optional listener
 * along with the holder's position at click time.
 */
package com.talnozo.doctor.ui.doctor.patient.record.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMPatientHistoryPrescriptionInfoBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryPrescriptionAdapter extends RecyclerView.Adapter<HistoryPrescriptionAdapter.HistoryPrescriptionHolder> {

    /**
     * Adapter-owned list that every bind reads; setData and addData copy elements into it rather
     * than keeping the caller's list.
     */
    private List<BMPatientHistoryPrescriptionInfoBean.RowsDTO> mData = new ArrayList<>();
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(HistoryPrescriptionAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces all rows in place; ArrayList.addAll throws on a null argument, so pass an empty
     * list to clear.
     */
    public void setData(List<BMPatientHistoryPrescriptionInfoBean.RowsDTO> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
    }

    /**
     * Appends one more page after existing rows with no duplicate check, so a page passed twice is
     * shown twice.
     */
    public void addData(List<BMPatientHistoryPrescriptionInfoBean.RowsDTO> mData) {
        this.mData.addAll(mData);
    }

    /**
     * Returns the live internal list, not a copy, so edits through it change what the next bind
     * shows.
     */
    public List<BMPatientHistoryPrescriptionInfoBean.RowsDTO> getData() {
        return this.mData;
    }

    public void clearData() {
        this.mData.clear();
    }

    /**
     * Caches the card's views, found once when each card is inflated, so binds do no lookups.
     */
    class HistoryPrescriptionHolder
            extends RecyclerView.ViewHolder {
        private TextView mTvOpenTime;
        private TextView mTvPatientInfo;
        private TextView mTvDiagnosis;
        private TextView mTvTreatment;
        private TextView mTvDetail;

        public HistoryPrescriptionHolder(@NonNull View itemView) {
            super(itemView);
            mTvDetail = itemView.findViewById(R.id.tv_look_detail);
            mTvOpenTime = itemView.findViewById(R.id.tv_item_time);
            mTvPatientInfo = itemView.findViewById(R.id.tv_item_patient_info);
            mTvDiagnosis = itemView.findViewById(R.id.tv_item_patient_diagnosis);
            mTvTreatment = itemView.findViewById(R.id.tv_item_patient_treatment);
        }
    }

    @NonNull
    @Override
    public HistoryPrescriptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_prescription, parent, false);
        return new HistoryPrescriptionHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final @NonNull HistoryPrescriptionHolder holder, final int position) {
        // position must be below mData.size(); RecyclerView only asks for positions under
        // getItemCount.
        BMPatientHistoryPrescriptionInfoBean.RowsDTO rowsDTO = mData.get(position);

        // Submit time is shown with a fixed suffix; the patient line joins name, sex and age with
        // two spaces and appends an age suffix.
        holder.mTvOpenTime.setText(rowsDTO.getSubmitReviewTime() + "开方");
        holder.mTvPatientInfo.setText(rowsDTO.getName() + "  " + rowsDTO.getSex() + "  " + rowsDTO.getAge() + "岁");
        StringBuilder builder = new StringBuilder();
        // Type id 1 takes this branch, which dereferences getPrescriptionDto(), so those rows must
        // carry a non-null prescription DTO.
        if (rowsDTO.getPerscriptionTypeId() == 1) {
            if (!TextUtils.isEmpty(rowsDTO.getPrescriptionDto().getDiagDesc())) {
                holder.mTvDiagnosis.setText(rowsDTO.getPrescriptionDto().getDiagDesc());
            } else {
                // String concatenation turns a null debate or dialectical field into the text
                // "null" on either side of the ";".
                holder.mTvDiagnosis.setText(rowsDTO.getDebate() + ";" + rowsDTO.getDialectical());
            }
            // Only the first detail is summarized. Example: name A, spec 10mg, amount 2.0, unit
            // box builds "A  10mg  x2 box...", and the trim below shows "A  10mg  x2 box..".
            if (rowsDTO.getPrescriptionDetails() != null && rowsDTO.getPrescriptionDetails().size() > 0) {
                BMPatientHistoryPrescriptionInfoBean.RowsDTO.PrescriptionDetailsDTO detailsDTO =
                        rowsDTO.getPrescriptionDetails().get(0);
                builder.append(detailsDTO.getPhamName());
                builder.append("  ");
                builder.append(detailsDTO.getPhamSpec());
                builder.append("  ");
                // intValue drops any fraction, so an amount of 2.5 shows as x2; getAmount must be
                // non-null here.
                builder.append("x").append(detailsDTO.getAmount().intValue()).append(" ").append(detailsDTO.getUnits());
                builder.append("...");
            }
        } else {
            holder.mTvDiagnosis.setText(rowsDTO.getDebate() + ";" + rowsDTO.getDialectical());

            // Each TCM item becomes name, amount and unit, then "、". Two items A/10/g and B/5/g
            // build "A10g、B5g、", and the trim leaves "A10g、B5g".
            if (rowsDTO.getTcmPrescriptionDetails() != null) {
                for (int i = 0; i < rowsDTO.getTcmPrescriptionDetails().size(); i++) {
                    BMPatientHistoryPrescriptionInfoBean.RowsDTO.TcmPrescriptionDetailsDTO tcmPrescriptionDetailsDTO =
                            rowsDTO.getTcmPrescriptionDetails().get(i);
                    builder.append(tcmPrescriptionDetailsDTO.getPhamName())
                           .append(tcmPrescriptionDetailsDTO.getAmount())
                           .append(tcmPrescriptionDetailsDTO.getUnits())
                           .append("、");
                }
            }
        }
        // Trims one trailing character, which is the "、" or the final '.'. The field is cleared
        // when nothing was built, so a recycled holder does not keep the previous row's treatment
        // text.
        if (!TextUtils.isEmpty(builder.toString())) {
            holder.mTvTreatment.setText(builder.substring(0, builder.length() - 1));
        } else {
            holder.mTvTreatment.setText("");
        }
        // The listener is set on every bind. It reads getAdapterPosition at click time, so the
        // position follows moves and is RecyclerView.NO_POSITION for a row that has been removed.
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
     * Callback for a card tap. pos is the adapter position at the moment of the click.
     */
    public interface onItemClickListener {
        void onItemClick(int pos);
    }
}
