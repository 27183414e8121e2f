/*
 * Carries a public boolean flag, writable after construction.
 */
package com.talnozo.doctor.eventbus;

/**
 * 待接诊红点：showTip 为 true 时显示。
 */
public class BMWaitTipDotEvent {

    public boolean showTip;

    public BMWaitTipDotEvent(boolean showTip) {
        this.showTip = showTip;
    }
}
