/*
 * Holds a saved prescription as two read-only strings: the diagnosis result and the rp text.
 */
package com.talnozo.doctor.bean;

/**
 * 常用处方：诊断结果和处方内容。
 */
public class BMCommonlyPrescriptionInfo {
    private String result;
    private String rp;

    public String getResult() {
        return result;
    }

    public String getRp() {
        return rp;
    }
}
