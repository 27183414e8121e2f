/*
 * Renders each health report item as a row: the item name, its result with unit and optional
 * normal range, and an optional summary. Row backgrounds alternate by position, and text turns red
 * for abnormal items. The list passed in is kept as given and may be null, in which case no rows
 * are shown. Holder looks up the four row views once per inflated row.
 */
package com.talnozo.doctor.ui.doctor.health;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHealthReportInfoBean;

import java.util.List;

public class BMHealthReportListAdapter extends RecyclerView.Adapter<BMHealthReportListAdapter.Holder> {
    private List<BMHealthReportInfoBean> listData;

    public BMHealthReportListAdapter(List<BMHealthReportInfoBean> listData) {
        this.listData = listData;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_health_report, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // position always lies in 0..getItemCount()-1, so listData is non-null and the index is
        // valid here.
        BMHealthReportInfoBean bmHealthReportInfoBean = listData.get(position);
        // Even positions get white and odd positions get color_F9F9F9; for example, rows 0 and 2
        // are white and rows 1 and 3 use the other color.
        if (position % 2 == 0) {
            holder.mLlRoot.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        } else {
            holder.mLlRoot.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_F9F9F9));
        }
        holder.mTvInspectionItems.setText("*" + bmHealthReportInfoBean.getItemDetailName());
        // Example: value "5.2", unit "mmol/L" and range "3.9-6.1" give
        // "结果：5.2mmol/L(正常值:3.9-6.1)". With an empty or null range, the parenthesised part is
        // dropped.
        if (TextUtils.isEmpty(bmHealthReportInfoBean.getReferRange())) {
            holder.mTvResultRange.setText("结果：" + bmHealthReportInfoBean.getValOrDesc() + bmHealthReportInfoBean.getUnitType());
        } else {
            holder.mTvResultRange.setText("结果：" + bmHealthReportInfoBean.getValOrDesc() + bmHealthReportInfoBean.getUnitType() + "(正常值:" + bmHealthReportInfoBean.getReferRange() + ")");
        }
        holder.mTvResultDescription.setText("小结：" + (TextUtils.isEmpty(bmHealthReportInfoBean.getConclusion()) ? "" : bmHealthReportInfoBean.getConclusion()));
        // An empty or null conclusion hides the summary line instead of showing the bare label.
        holder.mTvResultDescription.setVisibility(TextUtils.isEmpty(bmHealthReportInfoBean.getConclusion()) ? View.GONE : View.VISIBLE);

        // Only an abnormalState of exactly "0" keeps the normal colors. Any other value, including
        // null, paints all three texts theme_red.
        holder.mTvInspectionItems.setTextColor("0".equals(bmHealthReportInfoBean.getAbnormalState()) ? ContextCompat.getColor(holder.itemView.getContext(), R.color.sanSanBlack) : ContextCompat.getColor(holder.itemView.getContext(), R.color.theme_red));
        holder.mTvResultRange.setTextColor("0".equals(bmHealthReportInfoBean.getAbnormalState()) ? ContextCompat.getColor(holder.itemView.getContext(), R.color.liuLiu_grey) : ContextCompat.getColor(holder.itemView.getContext(), R.color.theme_red));
        holder.mTvResultDescription.setTextColor("0".equals(bmHealthReportInfoBean.getAbnormalState()) ? ContextCompat.getColor(holder.itemView.getContext(), R.color.liuLiu_grey) : ContextCompat.getColor(holder.itemView.getContext(), R.color.theme_red));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called against it.
        return listData == null ? 0 : listData.size();
    }

    /**
     * Each row needs ll_item_root to be a LinearLayout and the three text ids to be TextViews, or
     * the casts fail when the row is created.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView mTvInspectionItems, mTvResultRange, mTvResultDescription;
        LinearLayout mLlRoot;

        public Holder(View itemView) {
            super(itemView);
            mLlRoot = (LinearLayout) itemView.findViewById(R.id.ll_item_root);
            mTvInspectionItems = (TextView) itemView.findViewById(R.id.tv_inspection_items);
            mTvResultRange = (TextView) itemView.findViewById(R.id.tv_result_range);
            mTvResultDescription = (TextView) itemView.findViewById(R.id.tv_result_description);
        }
    }
}
