/*
 * Holds one BMSummaryCardBean by reference, set at construction; the event adds nothing to the
 * card itself.
 */
package com.talnozo.doctor.eventbus;

import com.talnozo.doctor.bean.im.BMSummaryCardBean;

/**
 * 开方完成后要发到会话里的小结卡片。
 */
public class BMSendErmEvent {

    private BMSummaryCardBean summaryCardBean;

    public BMSendErmEvent(BMSummaryCardBean summaryCardBean) {
        this.summaryCardBean = summaryCardBean;
    }

    public BMSummaryCardBean getSummaryCardBean() {
        return summaryCardBean;
    }
}
