/*
 * Carries only the group id of a message pushed from the web side.
 */
package com.talnozo.doctor.bean;

/**
 * 从网页端推送来的 IM 消息，groupId 形如 "xxx_问诊id"。
 */
public class BMIMPushMessageFromWeb {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
