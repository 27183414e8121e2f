/*
 * Carries a single qrCodeUrl string and no other share fields; it is null when never set.
 */
package com.talnozo.doctor.bean;

/**
 * Share data of a prescription waiting to be sent to the patient.
 */
public class WaitSendResultBean {
    private String qrCodeUrl;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
}
