/*
 * Holds a single text field, detail, with a plain getter and setter and no validation.
 */
package com.talnozo.doctor.bean;

/**
 * 问诊消息的内容。
 */
public class BMQuestionExtra {
    private String detail;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
