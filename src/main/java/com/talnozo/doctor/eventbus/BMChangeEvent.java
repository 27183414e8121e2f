/*
 * Carries an int change type fixed at construction; with no setter, the value cannot change.
 */
package com.talnozo.doctor.eventbus;

/**
 * 信息变更通知，changeType 区分变更的种类（1：基本信息）。
 */
public class BMChangeEvent {

    private int changeType;

    public BMChangeEvent(int changeType) {
        this.changeType = changeType;
    }

    public int getChangeType() {
        return changeType;
    }
}
