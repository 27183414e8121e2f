/*
 * Carries the one patient chosen from a phone lookup to later screens. Being Serializable lets it
 * travel inside an Intent or Bundle, and every field type it holds is serializable too.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;

/**
 * Patient picked by phone, handed to the prescription screens under "patientInfo".
 * patientSex is 1 for male, 2 for female.
 */
public class BMPhonePatientInfoEditBean implements Serializable {
    /**
     * Null when no id was set, while the int age and sex below default to 0.
     */
    private Integer patientId;
    private String patientName;
    private int patientAge;
    private int patientSex;

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(int patientAge) {
        this.patientAge = patientAge;
    }

    public int getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(int patientSex) {
        this.patientSex = patientSex;
    }
}
