/*
 * Carries a boolean on/off state and a double fee in public fields, both writable after
 * construction.
 */
package com.talnozo.doctor.eventbus;

/**
 * 疗程管理费设置的结果：是否开启，以及管理费金额。
 */
public class BMCmfSettingResultEvent {

    public boolean settingState;
    public double manageGold;

    public BMCmfSettingResultEvent(boolean settingState, double manageGold) {
        this.settingState = settingState;
        this.manageGold = manageGold;
    }
}
