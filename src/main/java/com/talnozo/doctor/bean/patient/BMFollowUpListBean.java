/*
 * Holds one page of follow-up rows and the total page count. The page object is not Serializable
 * but each row is, so a single row can be handed on by itself while the whole page cannot. Each
 * row joins the consultation id with the patient's identity, sex label and age, the consultation
 * type, the illness text and two time strings.
 */
package com.talnozo.doctor.bean.patient;

import java.io.Serializable;
import java.util.List;

/**
 * Page of follow-up records.
 * 随访列表（GET app/consultation/getMyFollowList）：需要随访的已结束问诊
 */
public class BMFollowUpListBean {
    private int totalPage;
    private List<RowsBean> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Every field is a primitive or a String, so serializing a row needs no other type to be
     * Serializable, but a new field of another type would need that type to be Serializable too.
     */
    public static class RowsBean implements Serializable {
        /**
         * A primitive, so an absent id reads as 0, which cannot be told apart from a real id of 0.
         */
        private int id; // 问诊 id
        private int patientId;
        private String patientName;
        private String sexName;
        private int patientAge;
        /**
         * A plain int code with no constants here, and an absent type reads as 0.
         */
        private int consultationTypeId;
        private String illnessDesc;
        /**
         * Both times stay as raw strings, and nothing here parses or compares them, so ordering by
         * end or follow time needs parsing first.
         */
        private String actualEndTime; // 问诊结束时间
        private String followTime; // 随访时间

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPatientId() {
            return patientId;
        }

        public void setPatientId(int patientId) {
            this.patientId = patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getSexName() {
            return sexName;
        }

        public void setSexName(String sexName) {
            this.sexName = sexName;
        }

        public int getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(int patientAge) {
            this.patientAge = patientAge;
        }

        public int getConsultationTypeId() {
            return consultationTypeId;
        }

        public void setConsultationTypeId(int consultationTypeId) {
            this.consultationTypeId = consultationTypeId;
        }

        public String getIllnessDesc() {
            return illnessDesc;
        }

        public void setIllnessDesc(String illnessDesc) {
            this.illnessDesc = illnessDesc;
        }

        public String getActualEndTime() {
            return actualEndTime;
        }

        public void setActualEndTime(String actualEndTime) {
            this.actualEndTime = actualEndTime;
        }

        public String getFollowTime() {
            return followTime;
        }

        public void setFollowTime(String followTime) {
            this.followTime = followTime;
        }
    }
}
