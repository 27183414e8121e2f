/*
 * Carries one doctor id, set at construction and fixed afterwards, since there is no setter.
 */
package com.talnozo.doctor.eventbus;

/**
 * 切换筛选医生时发出，带新的医生 id。
 */
public class BMChangeDoctorIdEvent {

    private int doctorId;

    public BMChangeDoctorIdEvent(int doctorId) {
        this.doctorId = doctorId;
    }

    public int getDoctorId() {
        return doctorId;
    }
}
