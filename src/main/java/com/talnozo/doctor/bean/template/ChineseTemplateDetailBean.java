/*
 * Carries one TCM template's id, name, order fields and herb lines. The herb lines are typed with
 * HisTcmPrescriptionTemplateDetails from the request package, not the nested class of the same
 * name in ChineseMedicineTemplateBBean. It only stores values: every field starts null and each
 * getter returns the held reference.
 */
package com.talnozo.doctor.bean.template;

import com.talnozo.doctor.bean.request.HisTcmPrescriptionTemplateDetails;

import java.util.List;

/**
 * One TCM template opened for editing.
 */
public class ChineseTemplateDetailBean {
    /**
     * Integer rather than int, so a template without an id reads as null instead of 0.
     */
    private Integer id;
    private String templateName;
    private String orders;
    private String orderNote;
    private String orderTime;
    private String orderAdded;
    /**
     * Null until set; the returned list is the stored one, so edits made through it change this
     * bean.
     */
    private List<HisTcmPrescriptionTemplateDetails> hisTcmPrescriptionTemplateDetails;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderAdded() {
        return orderAdded;
    }

    public void setOrderAdded(String orderAdded) {
        this.orderAdded = orderAdded;
    }

    public List<HisTcmPrescriptionTemplateDetails> getHisTcmPrescriptionTemplateDetails() {
        return hisTcmPrescriptionTemplateDetails;
    }

    public void setHisTcmPrescriptionTemplateDetails(List<HisTcmPrescriptionTemplateDetails> hisTcmPrescriptionTemplateDetails) {
        this.hisTcmPrescriptionTemplateDetails = hisTcmPrescriptionTemplateDetails;
    }
}
