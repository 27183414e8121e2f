/*
 * Holds one message string given at construction and returns it unchanged through getMessage.
 */
package com.talnozo.doctor.eventbus;

/**
 * 收到邀请进群的消息，带消息内容（JSON 字符串）。
 */
public class BMInviteConfirmChatGroupEvent {

    private String message;

    public BMInviteConfirmChatGroupEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
