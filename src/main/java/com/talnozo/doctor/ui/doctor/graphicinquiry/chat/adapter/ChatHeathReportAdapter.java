/*
 * Shows health report entries as cards with the patient name, report name and physical examination
 * number, and hands the tapped entry to an optional outer listener. Rows are read by position from
 * the list given to the constructor, which the adapter keeps without copying.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMChatHealthReportBean;

import java.util.List;

/**
 * 聊天卡片列表 健康档案
 */
public class ChatHeathReportAdapter
        extends RecyclerView.Adapter<ChatHeathReportAdapter.Holder> {

    private List<BMChatHealthReportBean.Content.ReportList> dataList;

    public ChatHeathReportAdapter(List<BMChatHealthReportBean.Content.ReportList> dataList) {
        this.dataList = dataList;
    }

    private onReportListItemClick onItemClickListener;

    public void setOnItemClickListener(onReportListItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate =
                LayoutInflater.from(parent.getContext())
                        .inflate(
                                R.layout.recycler_item_message_card_health_report, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // The entry is captured here so the click handler passes the object bound to this row, not
        // a position. Each rebind replaces the listener, so a recycled view always reports its
        // current entry.
        final BMChatHealthReportBean.Content.ReportList reportInfo = dataList.get(position);
        holder.mTvPatientName.setText(reportInfo.getName());
        holder.mTvReportName.setText(reportInfo.getReportNmae());
        holder.mTvPhysicalNumber.setText(reportInfo.getPhysicalExaminationId());
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so it can be set before or after
                        // rows are bound. Until one is set, taps do nothing.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(reportInfo);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never runs and dataList.get is never
        // called on null.
        return dataList == null ? 0 : dataList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        private final TextView mTvPatientName;
        private final TextView mTvReportName;
        private final TextView mTvPhysicalNumber;

        public Holder(View itemView) {
            super(itemView);
            mTvPatientName = itemView.findViewById(R.id.tv_patient_name);
            mTvReportName = itemView.findViewById(R.id.tv_report_name);
            mTvPhysicalNumber = itemView.findViewById(R.id.tv_physical_number);
        }
    }

    //报告列表点击监听,回调到外层
    public interface onReportListItemClick {
        void onItemClick(BMChatHealthReportBean.Content.ReportList reportInfo);
    }
}
