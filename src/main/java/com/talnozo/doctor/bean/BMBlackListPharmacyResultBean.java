/*
 * Holds one blacklist hit. Both fields are reference types, so when the check returns no data,
 * both stay null.
 */
package com.talnozo.doctor.bean;

/**
 * 药品毒性（黑名单）检查的结果：该名称在黑名单中时返回黑名单记录，不在时没有数据。
 */
public class BMBlackListPharmacyResultBean {
    private Integer id;
    private String pharmacyName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }
}
