/*
 * Carries a patient's identity fields, four free-text histories and a list of image addresses,
 * with no logic beyond getters and setters.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * A patient's profile and histories as shown on the medical record screen.
 */
public class PatientRecordInfoBean {
    private String name;
    /**
     * Sex is text, not a number; nothing here maps or checks its values.
     */
    private String sex;
    /**
     * A primitive int, so a missing age reads 0, the same as a real age of zero; the bean offers
     * no way to tell them apart.
     */
    private int age;
    private String phone;
    /**
     * Each history stays null when never set; callers that concatenate or measure one check for
     * null first.
     */
    private String previousHistory;
    private String familyHistory;
    private String allergicHistory;
    private String childbearingHistory;
    /**
     * Holds wrapper objects rather than plain strings;
     * getMedicalImagings().get(i).getMedicalImagingUrl() yields the address of image i.
     */
    private List<MedicalImagings> medicalImagings;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getAllergicHistory() {
        return allergicHistory;
    }

    public void setAllergicHistory(String allergicHistory) {
        this.allergicHistory = allergicHistory;
    }

    public String getChildbearingHistory() {
        return childbearingHistory;
    }

    public void setChildbearingHistory(String childbearingHistory) {
        this.childbearingHistory = childbearingHistory;
    }

    public List<MedicalImagings> getMedicalImagings() {
        return medicalImagings;
    }

    public void setMedicalImagings(List<MedicalImagings> medicalImagings) {
        this.medicalImagings = medicalImagings;
    }

    public static class MedicalImagings {
        private String medicalImagingUrl;

        public String getMedicalImagingUrl() {
            return medicalImagingUrl;
        }

        public void setMedicalImagingUrl(String medicalImagingUrl) {
            this.medicalImagingUrl = medicalImagingUrl;
        }
    }
}
