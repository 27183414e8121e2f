/*
 * Carries the full text of one job posting, its location as names, address and coordinates, and a
 * list of label objects; it holds data only. The nested label type is Serializable too, since Java
 * serialization writes the label list along with the posting.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One job posting in full. Serializable because it is passed to the detail screen in an Intent.
 */
public class RecruitServiceDetailInfoBean implements Serializable {
    private String jobName;
    /**
     * Salary is free text, not a number, so it cannot be sorted or compared numerically without
     * parsing.
     */
    private String salaryTreatment;
    private String employer;
    private String provinceName;
    private String cityName;
    private String address;
    /**
     * Primitive doubles, so missing coordinates read 0.0, the real point 0,0 in the Gulf of
     * Guinea; a zero cannot be told apart from a coordinate that really is zero.
     */
    private double latitude;
    private double longitude;
    private String jobExperienceName;
    /**
     * Experience and education arrive as names to show, not as codes, so nothing here maps them.
     */
    private String educationName;
    /**
     * HTML text.
     */
    private String jobDescription;
    /**
     * Each label is wrapped in an object; getJobLableList().get(i).getJobLableName() yields label
     * i, and the list is null when never set.
     */
    private List<JobLableListDTO> jobLableList;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getSalaryTreatment() {
        return salaryTreatment;
    }

    public void setSalaryTreatment(String salaryTreatment) {
        this.salaryTreatment = salaryTreatment;
    }

    public String getEmployer() {
        return employer;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getJobExperienceName() {
        return jobExperienceName;
    }

    public void setJobExperienceName(String jobExperienceName) {
        this.jobExperienceName = jobExperienceName;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public List<JobLableListDTO> getJobLableList() {
        return jobLableList;
    }

    public void setJobLableList(List<JobLableListDTO> jobLableList) {
        this.jobLableList = jobLableList;
    }

    public static class JobLableListDTO implements Serializable {
        private String jobLableName;

        public String getJobLableName() {
            return jobLableName;
        }

        public void setJobLableName(String jobLableName) {
            this.jobLableName = jobLableName;
        }
    }
}
