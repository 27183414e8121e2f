/*
 * Holds one page of the recommended-doctor list: the total page count and the rows of this page,
 * each row being one doctor's display data. Both are plain properties with no checks, so rows
 * stays null when it is never set. Only Rows is Serializable; the page object itself is not.
 */
package com.talnozo.doctor.ui.doctor.doctor_list.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of recommended doctors.
 */
public class DoctorRecommendInfoBean {
    /**
     * Total number of pages in the result, separate from the number of rows in this object.
     */
    private int totalPage;
    private List<Rows> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    /**
     * Serializable because a picked doctor is returned to the caller in an Intent.
     */
    public static class Rows implements Serializable {
        /**
         * Every field is a String or a primitive, so the whole row can be serialized into an
         * Intent extra.
         */
        private int id;
        private String name;
        private String deptName;
        private String hospitalName;
        private String goodAt;
        private String headImageUrl;
        /**
         * Unset counts and scores default to 0; the score is a float, so fractional ratings keep
         * their decimals.
         */
        private int patientCount;
        private float evaluationScore;
        /**
         * 0 means the doctor is already followed.
         */
        private int attentionState;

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

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getGoodAt() {
            return goodAt;
        }

        public void setGoodAt(String goodAt) {
            this.goodAt = goodAt;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public int getPatientCount() {
            return patientCount;
        }

        public void setPatientCount(int patientCount) {
            this.patientCount = patientCount;
        }

        public float getEvaluationScore() {
            return evaluationScore;
        }

        public void setEvaluationScore(float evaluationScore) {
            this.evaluationScore = evaluationScore;
        }

        public int getAttentionState() {
            return attentionState;
        }

        public void setAttentionState(int attentionState) {
            this.attentionState = attentionState;
        }
    }
}
