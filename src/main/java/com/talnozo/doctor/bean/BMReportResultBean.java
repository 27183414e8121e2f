/*
 * Pairs a numeric report type id with its display name. The id defaults to 0 and the name to null
 * until they are set.
 */
package com.talnozo.doctor.bean;

/**
 * A report type the doctor can pick.
 */
public class BMReportResultBean {
    private int id;
    private String reportTypeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReportTypeName() {
        return reportTypeName;
    }

    public void setReportTypeName(String reportTypeName) {
        this.reportTypeName = reportTypeName;
    }
}
