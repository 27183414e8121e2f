/*
 * Shows each drug row of a prescription in a RecyclerView and writes the doctor's typed dosage and
 * day counts back into the same row objects. onBindViewHolder fills a recycled row from its
 * RowsBean, then attaches fresh text watchers bound to that bean. Each watcher is stored as the
 * field's tag so the next bind can remove it first. Taps on the selector areas, the plus and minus
 * areas, and the delete buttons are forwarded with the row's current adapter position to an
 * ItemListener set by the host. The adapter never changes the list itself. Template mode hides the
 * days field.
 */
package com.talnozo.doctor.ui.doctor.prescription.westernmedicine.edit;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMDrugBean;
import com.talnozo.doctor.util.BMEditTextWatch;

import java.util.List;

public class BMEditPrescriptionAdapter extends RecyclerView.Adapter<BMEditPrescriptionAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference: the watchers change the beans in this list in place, so a host reading
     * getmData() sees the edits.
     */
    private List<BMDrugBean.RowsBean> mData;

    /**
     * Takes effect only when rows are next bound; no notify call is made, so visible rows keep
     * their old visibility until then.
     */
    public void setAddTemplate(boolean addTemplate) {
        isAddTemplate = addTemplate;
    }

    private boolean isAddTemplate = false;

    public List<BMDrugBean.RowsBean> getmData() {
        return mData;
    }

    public BMEditPrescriptionAdapter(Context context, List<BMDrugBean.RowsBean> data) {
        mContext = context;
        mData = data;
    }

    /**
     * The held list is cleared in place before it is replaced, so any caller still holding it sees
     * it emptied. Passing the very list already held leaves the adapter with zero rows.
     */
    public void setData(List<BMDrugBean.RowsBean> data) {
        if (mData != null) {
            mData.clear();
        }
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.edit_prescription_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Visibility is set in both branches because holders are recycled and may carry the other
        // state from a previous row.
        if (isAddTemplate) {
            holder.relativeLayoutDaysCount.setVisibility(View.GONE);
        } else {
            holder.relativeLayoutDaysCount.setVisibility(View.VISIBLE);
        }
        final BMDrugBean.RowsBean bean = mData.get(position);
        holder.textViewDrugName.setText(bean.getPhamAliasName());
        holder.textViewSpecifications.setText(bean.getPhamSpec());
        holder.textViewNumber.setText(String.valueOf(bean.getNum()));
        if (!TextUtils.isEmpty(bean.getDosageUnits())) {
            // For example, dosage units "mg" are shown as "mg/次"; an empty unit shows nothing.
            holder.textViewSingleQuantity.setText(String.format("%s/次", bean.getDosageUnits()));
        } else {
            holder.textViewSingleQuantity.setText("");
        }
        if (!TextUtils.isEmpty(bean.getAdministration())) {
            holder.textViewUsage.setText(bean.getAdministration());
        } else {
            // A placeholder is shown when the route is unset; frequency below works the same way.
            holder.textViewUsage.setText("请选择");
        }
        if (!TextUtils.isEmpty(bean.getFrequency())) {
            holder.textViewFrequency.setText(bean.getFrequency());
        } else {
            holder.textViewFrequency.setText("请选择");
        }
        // 删除监听事件
        if (holder.editSingleNum.getTag() instanceof TextWatcher) {
            holder.editSingleNum.removeTextChangedListener((TextWatcher) holder.editSingleNum.getTag());
        }

        if (holder.editDaysCount.getTag() instanceof TextWatcher) {
            holder.editDaysCount.removeTextChangedListener((TextWatcher) holder.editDaysCount.getTag());
        }
        if (bean.getDosage() != null) {
            // Drops a trailing ".0" so whole numbers show without a decimal: "2.0" becomes "2" and
            // "10.0" becomes "10". "1.05" is kept, and so is ".0", because its length is not above
            // 2.
            if (bean.getDosage().length() > 2 && (bean.getDosage().substring(bean.getDosage().length() - 2)).contains(".0")) {
                String str = bean.getDosage().substring(0, bean.getDosage().length() - 2); //截去末尾的".0"
                holder.editSingleNum.setText(str);
            } else {
                holder.editSingleNum.setText(bean.getDosage());

            }
        } else {
            holder.editSingleNum.setText("");
        }
        String medicationDays = bean.getMedicationDays();
        // Only day counts from 1 to 30 are shown, so "45" or "0" show an empty field. parseInt
        // throws on non-numeric text, so stored day values must be integer strings or empty.
        if (!TextUtils.isEmpty(medicationDays) && Integer.parseInt(medicationDays) >= 1 && Integer.parseInt(medicationDays) <= 30) {
            holder.editDaysCount.setText(String.valueOf(medicationDays));
        } else {
            holder.editDaysCount.setText("");
        }
        holder.editSingleNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        holder.editSingleNum.addTextChangedListener(new BMEditTextWatch(holder.editSingleNum,999,0));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field stores "0" rather than an empty string, so an edited bean's
                // dosage is never empty.
                if (TextUtils.isEmpty(s.toString())) {
                    bean.setDosage("0");
                } else {
                    bean.setDosage(holder.editSingleNum.getText().toString());
                }
            }
        };
        holder.editSingleNum.addTextChangedListener(watcher);
        // Saved as the tag so the next bind of this holder can remove exactly this watcher.
        holder.editSingleNum.setTag(watcher);

        //设置天数输入监听
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Values outside 1 to 30 are rejected. Typing "31" clears the field and stores
                // "0", and the setText("") call re-enters this watcher through the empty branch,
                // which stores "0" again and ends the re-entry.
                if (TextUtils.isEmpty(s.toString())) {
                    bean.setMedicationDays("0");
                } else if (Integer.parseInt(s.toString()) > 30 || Integer.parseInt(s.toString()) < 1) {
                    holder.editDaysCount.setText("");
                    bean.setMedicationDays("0");
                } else {
                    bean.setMedicationDays(holder.editDaysCount.getText().toString());
                }
            }
        };
        holder.editDaysCount.addTextChangedListener(watcher);
        holder.editDaysCount.setTag(watcher);
        // The position is read at click time rather than captured at bind time, so taps after
        // inserts or removals address the row's current position. It can be
        // RecyclerView.NO_POSITION while the holder is being removed.
        holder.rlDel.setOnClickListener(v -> {
            if (mItemListener != null) {
                // The shared callback tells the two areas apart by flag: 1 comes from rlDel and 2
                // from rlAdd.
                mItemListener.minusNumber(holder.getBindingAdapterPosition(), 1);
            }
        });
        holder.rlAdd.setOnClickListener(v -> {
            if (mItemListener != null) {
                mItemListener.minusNumber(holder.getBindingAdapterPosition(), 2);
            }
        });
        holder.relativeLayoutFrequency.setOnClickListener(v -> {
            if (mItemListener != null) {
                mItemListener.dictNum(holder.getBindingAdapterPosition());
            }
        });
        holder.relativeLayoutSingleQuantity.setOnClickListener(v -> {
            if (mItemListener != null) {
                mItemListener.dosageUnits(holder.getBindingAdapterPosition());
            }
        });
        holder.relativeLayoutUsage.setOnClickListener(v -> {
            if (mItemListener != null) {
                mItemListener.usage(holder.getBindingAdapterPosition());
            }
        });
        holder.buttonDelete.setOnClickListener(v -> {
            if (mItemListener != null) {
                mItemListener.delete(holder.getBindingAdapterPosition());
            }
        });
        // An empty listener makes the mask clickable, so taps on it do not reach the views
        // underneath.
        holder.mRlMask.setOnClickListener(v -> {
        });
        holder.mBtnDelete.setOnClickListener(v -> {
            if (mItemListener != null) {
                mItemListener.delete(holder.getBindingAdapterPosition());
            }
        });
        // Chooses which layer sits on top: rows with the flag set show the editable data layer,
        // and other rows show the mask with its own delete button.
        if (bean.isPhamConsistentFlag()) {
            holder.mLlDate.bringToFront();
        } else {
            holder.mRlMask.bringToFront();
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the row's views once per inflated item so binds reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewDrugName;
        private final TextView textViewSpecifications;
        private final RelativeLayout rlDel;
        private final RelativeLayout rlAdd;
        private final TextView textViewNumber;
        private final TextView textViewFrequency;
        private final TextView textViewSingleQuantity;
        private final TextView textViewUsage;
        private final Button buttonDelete;
        private final RelativeLayout relativeLayoutUsage;
        private final RelativeLayout relativeLayoutSingleQuantity;
        private final RelativeLayout relativeLayoutFrequency;
        private final RelativeLayout relativeLayoutDaysCount;
        private final EditText editSingleNum;
        private final EditText editDaysCount;
        private final EditText editFrequency;
        private final LinearLayout mLlDate;
        private final RelativeLayout mRlMask;
        private final Button mBtnDelete;

        public ViewHolder(View view) {
            super(view);
            textViewDrugName = view.findViewById(R.id.textViewDrugName);
            textViewSpecifications = view.findViewById(R.id.textViewSpecifications);
            rlDel = view.findViewById(R.id.rlDel);
            rlAdd = view.findViewById(R.id.rlAdd);
            textViewNumber = view.findViewById(R.id.textViewNumber);
            textViewFrequency = view.findViewById(R.id.textViewFrequency);
            textViewSingleQuantity = view.findViewById(R.id.textViewSingleQuantity);
            textViewUsage = view.findViewById(R.id.textViewUsage);
            buttonDelete = view.findViewById(R.id.buttonDelete);
            relativeLayoutUsage = view.findViewById(R.id.relativeLayoutUsage);
            relativeLayoutSingleQuantity = view.findViewById(R.id.relativeLayoutSingleQuantity);
            relativeLayoutFrequency = view.findViewById(R.id.relativeLayoutFrequency);
            relativeLayoutDaysCount = view.findViewById(R.id.relativeLayoutDaysCount);
            editSingleNum = view.findViewById(R.id.editSingleNum);
            editDaysCount = view.findViewById(R.id.editDaysCount);
            editFrequency = view.findViewById(R.id.editFrequency);
            mLlDate = view.findViewById(R.id.ll_data);
            mRlMask = view.findViewById(R.id.rl_mask);
            mBtnDelete = view.findViewById(R.id.btn_delete);
        }
    }

    /**
     * Every callback receives the row's adapter position; minusNumber also receives the flag
     * described above.
     */
    public interface ItemListener {
        void dictNum(int id);

        void dosageUnits(int id);

        void usage(int id);

        void minusNumber(int id, int flag);

        void delete(int id);

    }

    private ItemListener mItemListener;

    /**
     * May be left null; taps are then ignored.
     */
    public void setChangeListener(ItemListener itemListener) {
        this.mItemListener = itemListener;
    }

}
