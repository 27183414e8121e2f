/*
 * Holds the data for a shared prescription view: total price, doctor photo URL, name and
 * department, patient name, usage text and a QR code string. It is a plain Serializable holder,
 * and its accessors only store and return values.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;

public class SharePrescriptionInfoBean implements Serializable {

    /**
     * A Double wrapper, so it stays null until set. Assigning the result of getTotalPrice to a
     * double unboxes it and throws NullPointerException in that case.
     */
    private Double totalPrice;
    private String doctorHeadUrl;
    private String doctorName;
    private String doctorDeptName;
    private String patientName;
    private String usageAndDosage;
    /**
     * Stored exactly as given. This class does not build, encode or check the QR code content.
     */
    private String shareQRCode;

    public Double getTotalPrice() { return totalPrice; }

    public void setTotalPrice(Double totalPrice) { this.totalPrice = totalPrice; }

    public String getDoctorHeadUrl() {
        return doctorHeadUrl;
    }

    public void setDoctorHeadUrl(String doctorHeadUrl) {
        this.doctorHeadUrl = doctorHeadUrl;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorDeptName() {
        return doctorDeptName;
    }

    public void setDoctorDeptName(String doctorDeptName) {
        this.doctorDeptName = doctorDeptName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getUsageAndDosage() {
        return usageAndDosage;
    }

    public void setUsageAndDosage(String usageAndDosage) {
        this.usageAndDosage = usageAndDosage;
    }

    public String getShareQRCode() {
        return shareQRCode;
    }

    public void setShareQRCode(String shareQRCode) {
        this.shareQRCode = shareQRCode;
    }
}
