/*
 * Carries one public boolean, writable after construction.
 */
package com.talnozo.doctor.eventbus;

/**
 * 消息红点：showTip 为 true 时显示。
 */
public class BMMessageTipDotEvent {

    public boolean showTip;

    public BMMessageTipDotEvent(boolean showTip) {
        this.showTip = showTip;
    }
}
