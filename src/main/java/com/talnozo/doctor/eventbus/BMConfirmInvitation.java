/*
 * Holds the invite data string given at construction, with a getter and no setter.
 */
package com.talnozo.doctor.eventbus;

/**
 * 接受助理邀请，带邀请内容（JSON 字符串）。
 */
public class BMConfirmInvitation {

    private String inviteData;

    public BMConfirmInvitation(String inviteData) {
        this.inviteData = inviteData;
    }

    public String getInviteData() {
        return inviteData;
    }
}
