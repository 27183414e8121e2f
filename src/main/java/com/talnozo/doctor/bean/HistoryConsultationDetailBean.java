/*
 * Holds one past consultation record in flat form: patient identity and department, creation time,
 * several free-text history and diagnosis fields, and two lists of image strings. All accessors
 * pass values through unchanged, and nothing is derived inside the class.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * Medical record of one past consultation. consultationDoctorType "2" means the record carries
 * face and tongue images.
 */
public class HistoryConsultationDetailBean {
    private String consultationNo;
    /**
     * A String code, so a check for the face and tongue case has to be "2".equals(value). Using ==
     * or an int comparison does not match reliably, and a null value simply fails the equals
     * check.
     */
    private String consultationDoctorType;
    private String name;
    /**
     * Sex is display text here rather than a numeric code.
     */
    private String sex;
    /**
     * An int, so an age missing from the record reads 0, which looks like a valid age of zero.
     */
    private int age;
    private String deptName;
    /**
     * The creation time is kept as text, with no format enforced here.
     */
    private String createTime;
    /**
     * The text fields from here to allergicHistory are independent Strings, and any of them may be
     * null or empty. A view showing them needs its own fallback.
     */
    private String hpi;
    private String primaryDiagnosis;
    private String handlingOpinions;
    private String illnessDesc;
    private String previousHistory;
    private String familyHistory;
    private String childbearingHistory;
    private String allergicHistory;
    /**
     * Null until set, and only the list reference is stored. When consultationDoctorType is not
     * "2", the face and tongue list still holds whatever was set, since nothing here clears it.
     */
    private List<String> medicalRecordImages;
    private List<String> faceAndFurImages;

    public String getConsultationNo() {
        return consultationNo;
    }

    public void setConsultationNo(String consultationNo) {
        this.consultationNo = consultationNo;
    }

    public String getConsultationDoctorType() {
        return consultationDoctorType;
    }

    public void setConsultationDoctorType(String consultationDoctorType) {
        this.consultationDoctorType = consultationDoctorType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHpi() {
        return hpi;
    }

    public void setHpi(String hpi) {
        this.hpi = hpi;
    }

    public String getPrimaryDiagnosis() {
        return primaryDiagnosis;
    }

    public void setPrimaryDiagnosis(String primaryDiagnosis) {
        this.primaryDiagnosis = primaryDiagnosis;
    }

    public String getHandlingOpinions() {
        return handlingOpinions;
    }

    public void setHandlingOpinions(String handlingOpinions) {
        this.handlingOpinions = handlingOpinions;
    }

    public String getIllnessDesc() {
        return illnessDesc;
    }

    public void setIllnessDesc(String illnessDesc) {
        this.illnessDesc = illnessDesc;
    }

    public String getPreviousHistory() {
        return previousHistory;
    }

    public void setPreviousHistory(String previousHistory) {
        this.previousHistory = previousHistory;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
    }

    public String getChildbearingHistory() {
        return childbearingHistory;
    }

    public void setChildbearingHistory(String childbearingHistory) {
        this.childbearingHistory = childbearingHistory;
    }

    public String getAllergicHistory() {
        return allergicHistory;
    }

    public void setAllergicHistory(String allergicHistory) {
        this.allergicHistory = allergicHistory;
    }

    public List<String> getMedicalRecordImages() {
        return medicalRecordImages;
    }

    public void setMedicalRecordImages(List<String> medicalRecordImages) {
        this.medicalRecordImages = medicalRecordImages;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this bean.
     */
    public List<String> getFaceAndFurImages() {
        return faceAndFurImages;
    }

    public void setFaceAndFurImages(List<String> faceAndFurImages) {
        this.faceAndFurImages = faceAndFurImages;
    }
}
