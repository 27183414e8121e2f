/*
 * prescriptionId is a primitive and reads 0 if absent, while the two boxed ids can be null.
 */
package com.talnozo.doctor.bean;

/**
 * 新增病历和处方后返回的 id；emrId 与 fastId 可能为空。
 */
public class BMAddTcmPrescribeResult {
    private int prescriptionId;
    private Integer emrId;
    private Integer fastId;

    public int getPrescriptionId() {
        return prescriptionId;
    }

    public Integer getEmrId() {
        return emrId;
    }

    /**
     * emrId is the only id that can be replaced after the result is read.
     */
    public void setEmrId(Integer emrId) {
        this.emrId = emrId;
    }

    public Integer getFastId() {
        return fastId;
    }
}
