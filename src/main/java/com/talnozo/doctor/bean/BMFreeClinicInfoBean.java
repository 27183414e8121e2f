/*
 * Read-only free clinic setting parsed from the server; primitive counts and ids read 0 when
 * absent, while the boxed hour and price read null.
 */
package com.talnozo.doctor.bean;

/**
 * 医生的义诊设置。
 */
public class BMFreeClinicInfoBean {
    private int id;
    private int doctorId;
    private int consultationTypeId;
    private String freeClinicDate;
    private String week;
    private String timeType;
    /**
     * Hour as a number, kept apart from the textual hms; nothing here derives one from the other.
     */
    private Integer timeHour;
    private String hms;
    private int freeClinicNumber;
    private int freeClinicServiceNumber;
    /**
     * Boxed Double, so a missing price is null and must be checked before it is unboxed into
     * arithmetic.
     */
    private Double freeClinicPrice;
    /**
     * Text, not a number: match it with equals("2"), since == on strings compares references.
     */
    private String freeClinicState; // "2" 表示义诊进行中（进行中不可修改）

    public int getId() {
        return id;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public int getConsultationTypeId() {
        return consultationTypeId;
    }

    public String getFreeClinicDate() {
        return freeClinicDate;
    }

    public String getWeek() {
        return week;
    }

    public String getTimeType() {
        return timeType;
    }

    public Integer getTimeHour() {
        return timeHour;
    }

    public String getHms() {
        return hms;
    }

    public int getFreeClinicNumber() {
        return freeClinicNumber;
    }

    public int getFreeClinicServiceNumber() {
        return freeClinicServiceNumber;
    }

    public Double getFreeClinicPrice() {
        return freeClinicPrice;
    }

    public String getFreeClinicState() {
        return freeClinicState;
    }
}
