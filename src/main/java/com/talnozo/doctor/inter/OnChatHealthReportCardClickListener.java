package com.talnozo.doctor.inter;

import com.talnozo.doctor.bean.BMChatHealthReportBean;

/**
 * A callback pair for a chat health report card. An item click delivers a ReportList entry, and
 * feedback submission delivers a Norm.
 */
public interface OnChatHealthReportCardClickListener {
    /**
     * 点击报告里的item 具体项
     * @param reportList
     */
    void onReportItemClick(BMChatHealthReportBean.Content.ReportList reportList);

    /**
     * 提交意见反馈
     */
    void onReportError(BMChatHealthReportBean.Content.Norm norm);
}
