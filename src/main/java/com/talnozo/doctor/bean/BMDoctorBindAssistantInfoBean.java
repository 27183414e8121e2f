/*
 * Holds the bound assistant as a read-only id, name and phone. The phone is text, so leading zeros
 * are kept.
 */
package com.talnozo.doctor.bean;

/**
 * 医生绑定的助理。
 */
public class BMDoctorBindAssistantInfoBean {
    private int id;
    private String name;
    private String phone;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
