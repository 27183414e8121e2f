/*
 * Bundles the patient and consultation details the summary page needs. Every value comes in
 * through the constructor and there are no setters, so an instance is fixed once it is built.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;

/**
 * 打开问诊小结页时放进 Intent 的问诊信息。
 */
public class BMConsultationSummaryBean implements Serializable {
    private int id;
    private String patientName;
    private String sexName;
    private int patientAge;
    private String consultationNo;

    /**
     * The arguments are stored as given with no null checks, so a null name or consultation number
     * reaches the page unchanged.
     */
    public BMConsultationSummaryBean(int id, String patientName, String sexName, int patientAge, String consultationNo) {
        this.id = id;
        this.patientName = patientName;
        this.sexName = sexName;
        this.patientAge = patientAge;
        this.consultationNo = consultationNo;
    }

    public int getId() {
        return id;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getSexName() {
        return sexName;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public String getConsultationNo() {
        return consultationNo;
    }
}
