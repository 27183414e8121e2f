/*
 * Data holder for one department group: id and deptName have getters and setters, while isSelect
 * is a public field read and written directly.
 */
package com.talnozo.doctor.ui.doctor.doctor_list.model;

/**
 * A department group in the doctor list menu. isSelect marks the highlighted group and is set
 * on the client only.
 */
public class DoctorGroupInfoBean {
    private int id;
    private String deptName;
    public boolean isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
