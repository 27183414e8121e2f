/*
 * Carries the orderNo, consultationId and payMessage keys of a JSON reply, each tied to its key by
 * @SerializedName, and is Serializable so it can be passed whole.
 */
package com.talnozo.doctor.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuickSquareSuccessBean implements Serializable {
    @SerializedName("orderNo")
    private String orderNo;
    /**
     * An Integer rather than an int, so an absent or null key stays null, and unboxing it without
     * a check throws NullPointerException.
     */
    @SerializedName("consultationId")
    private Integer consultationId;
    @SerializedName("payMessage")
    private String payMessage;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getConsultationId() {
        return consultationId;
    }

    public void setConsultationId(Integer consultationId) {
        this.consultationId = consultationId;
    }

    public String getPayMessage() {
        return payMessage;
    }

    public void setPayMessage(String payMessage) {
        this.payMessage = payMessage;
    }
}
