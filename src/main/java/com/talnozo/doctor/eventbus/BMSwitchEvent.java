/*
 * Carries a type string; compare it with equals, since it may be null.
 */
package com.talnozo.doctor.eventbus;

/**
 * 切换主页标签，type 为 "change" 时切到“我的”。
 */
public class BMSwitchEvent {

    private String type;

    public BMSwitchEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
