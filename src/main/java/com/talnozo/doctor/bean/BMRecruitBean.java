/*
 * Wraps one page of a job posting list: totalPage gives how many pages exist and rows holds the
 * postings on this page. Each RowsDTO carries display strings for a posting plus its int id, and
 * nothing here computes or checks values.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * One page of job postings.
 */
public class BMRecruitBean {
    /**
     * This is a page count, not a row count. It defaults to 0 when never set, so a page counter
     * starting at 1 already exceeds it.
     */
    private int totalPage;
    private List<RowsDTO> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public static class RowsDTO {
        /**
         * A primitive int, so an absent id reads as 0 rather than null.
         */
        private int id;
        private String jobName;
        /**
         * Salary is kept as text, not a number, so it is shown as given and cannot be summed or
         * compared without parsing first.
         */
        private String salaryTreatment;
        private String cityName;
        private String jobExperienceName;
        private String educationName;
        private String employer;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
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

        public String getEmployer() {
            return employer;
        }

        public void setEmployer(String employer) {
            this.employer = employer;
        }
    }
}
