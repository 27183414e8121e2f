/*
 * Lists institutions by name and lets one of them be picked. The pick is stored in each item's
 * check flag, not in the adapter. setData copies the given items into the adapter's own list. A
 * tap on a row runs updateSelect, which checks that item, clears all others and redraws, and
 * getCheckItem returns the first checked item. After setHasLocation(true), the first row may also
 * show a nearest tag, depending on its distance.
 */
package com.talnozo.doctor.ui.doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMCheckRecord;
import com.talnozo.doctor.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @functon 网点列表
 */
public class BMRecordAdapter extends RecyclerView.Adapter<BMRecordAdapter.ViewHolder> {
    private final Context mContext;
    private final List<BMCheckRecord.MechanismListDTO> mechanismList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Only affects the first row's nearest tag. The setter does not notify, so the change shows at
     * the next bind.
     */
    private boolean hasLocation = false;

    public BMRecordAdapter(Context context) {
        this.mContext = context;
        mechanismList = new ArrayList<>();
    }

    public List<BMCheckRecord.MechanismListDTO> getMechanismList() {
        return mechanismList;
    }

    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
    }

    /**
     * Copies into the final list instead of keeping the argument, so later changes to the caller's
     * list don't reach the adapter. A null argument makes addAll throw.
     */
    public void setData(List<BMCheckRecord.MechanismListDTO> list) {
        mechanismList.clear();
        mechanismList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_record, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BMCheckRecord.MechanismListDTO mechanismListDTO = mechanismList.get(position);
        // The tag shows only on position 0 and only when location is known. Even there, a distance
        // above 100000 hides it: 100000 shows the tag and 100001 hides it. INVISIBLE rather than
        // GONE keeps the row the same size either way.
        if (position == 0 && hasLocation) {
            if (mechanismListDTO.getDistance() > 100000) {
                holder.mTvNearBest.setVisibility(View.INVISIBLE);
            } else {
                holder.mTvNearBest.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mTvNearBest.setVisibility(View.INVISIBLE);
        }

        // The checked item's name is drawn in blue and the others in grey, so the colour follows
        // the flag set by updateSelect.
        if (mechanismListDTO.isCheck()) {
            holder.mTvName.setTextColor(Color.parseColor("#1982F5"));
        } else {
            holder.mTvName.setTextColor(Color.parseColor("#666666"));
        }
        holder.mTvName.setText(mechanismList.get(position).getMechanismName());
        holder.itemView.setOnClickListener(v -> {
            // Uses the position captured at bind time.
            updateSelect(position);
        });
    }

    /**
     * Returns the first checked item in list order, or null when no item is checked.
     */
    public BMCheckRecord.MechanismListDTO getCheckItem() {
        for (int i = 0; i < mechanismList.size(); i++) {
            if (mechanismList.get(i).isCheck()) {
                return mechanismList.get(i);
            }
        }
        return null;
    }

    /**
     * Sets the flag on the tapped index and clears it on every other, so afterwards exactly one
     * item is checked if the index is in range. All rows are redrawn because any of them may have
     * changed colour.
     */
    private void updateSelect(int position) {
        for (int i = 0; i < mechanismList.size(); i++) {
            mechanismList.get(i).setCheck(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mechanismList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTvName;
        private final TextView mTvNearBest;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_mechanism_name);
            mTvNearBest = itemView.findViewById(R.id.tv_near_best);
        }
    }
}
