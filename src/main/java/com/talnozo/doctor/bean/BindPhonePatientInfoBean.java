/*
 * Groups patient identity fields, free-text history and diagnosis fields, and the list of check
 * images into one object. Its accessors pass values straight through and do no checks.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * Result of looking up a patient's medical information by phone and name.
 * 线下建档时按手机号和姓名查到的该患者上次填写的病历信息，字段与保存病历信息时提交的字段相同。
 */
public class BindPhonePatientInfoBean {
    /** 病历信息 id */
    private Integer id;
    /**
     * This is the patient id, distinct from the record id above. Both are Integer and stay null
     * when absent.
     */
    private Integer patientId;
    private String patientName;
    private String patientPhone;
    /**
     * Age and sex are Integer rather than int, so an absent value stays null. Unboxing either into
     * an int, for instance by passing it to an int setter, throws NullPointerException.
     */
    private Integer patientAge;
    /** 1 男，2 女 */
    private Integer patientSex;
    /** 主诉 */
    private String chiefComplaint;
    /** 生育史 */
    private String birthHistory;
    /** 过敏史 */
    private String allergyHistory;
    /** 既往史 */
    private String medicalHistory;
    /** 家族史 */
    private String familyHistory;
    /** 诊断 */
    private String diseases;
    /** 辨证 */
    private String dialectical;
    /** 检查图片 */
    private List<MedicalUploadImageResultBean> checkImgList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    /**
     * Returns null when no age was set, so check for null before unboxing.
     */
    public Integer getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    /**
     * Returns the sex code as an Integer, or null when unset. Any value other than the two codes
     * passes through unchanged.
     */
    public Integer getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    /**
     * This and the text fields after it are plain Strings with no length or content checks. Each
     * is null when never set.
     */
    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public void setChiefComplaint(String chiefComplaint) {
        this.chiefComplaint = chiefComplaint;
    }

    public String getBirthHistory() {
        return birthHistory;
    }

    public void setBirthHistory(String birthHistory) {
        this.birthHistory = birthHistory;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
    }

    public String getDiseases() {
        return diseases;
    }

    public void setDiseases(String diseases) {
        this.diseases = diseases;
    }

    public String getDialectical() {
        return dialectical;
    }

    public void setDialectical(String dialectical) {
        this.dialectical = dialectical;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean.
     * Returns null when no images were set.
     */
    public List<MedicalUploadImageResultBean> getCheckImgList() {
        return checkImgList;
    }

    /**
     * Keeps the given reference, so a later change to the caller's list is seen here too.
     */
    public void setCheckImgList(List<MedicalUploadImageResultBean> checkImgList) {
        this.checkImgList = checkImgList;
    }
}
