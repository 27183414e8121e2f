/*
 * Plain data holder for one bound doctor: id, name, phone, avatar URL, hospital name and
 * department name, each with a getter and setter. It also has the public isSelect flag, which
 * callers read and write directly because it has no accessor.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.home;

/**
 * A doctor bound to the assistant. isSelect is a UI flag for the doctor tabs, not sent by the
 * server.
 */
public class BMBindHisDoctorBean {
    private int id;
    private String name;
    private String phone;
    private String headImgUrl;
    private String hospitalName;
    private String hisSysDeptName;
    /**
     * isSelect is false on every new instance, so a freshly loaded list starts with no doctor
     * selected.
     */
    public boolean isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHisSysDeptName() {
        return hisSysDeptName;
    }

    public void setHisSysDeptName(String hisSysDeptName) {
        this.hisSysDeptName = hisSysDeptName;
    }
}
