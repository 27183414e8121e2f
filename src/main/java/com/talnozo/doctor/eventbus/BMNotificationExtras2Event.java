/*
 * Carries a message type and a business id, both fixed at construction. The id is an Integer and
 * may be null, so unbox it with care.
 */
package com.talnozo.doctor.eventbus;

/**
 * 极光推送通知的附加数据：消息类型和业务 id。
 */
public class BMNotificationExtras2Event {

    private int msgType;
    private Integer bussinessId;

    public BMNotificationExtras2Event(int msgType, Integer bussinessId) {
        this.msgType = msgType;
        this.bussinessId = bussinessId;
    }

    public int getMsgType() {
        return msgType;
    }

    public Integer getBussinessId() {
        return bussinessId;
    }
}
