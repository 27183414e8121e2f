/*
 * One page of consultations from the server: totalPage and a rows list. Each RowsBean is
 * Serializable so a single consultation can ride in an Intent extra, while the page wrapper itself
 * is not. Rows mix consultation, doctor, patient and medical record fields, and a subset of them
 * has setters so code can build or adjust a row before passing it on.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问诊列表（分页）；单条问诊 RowsBean 会放进 Intent 传给各个页面。
 */
public class BMImageDiagnoseBean {
    /**
     * Total number of pages, 0 when the response omits it.
     */
    private int totalPage;
    /**
     * Null rather than empty when the response lacks rows, so iterate only after a null check.
     */
    private List<RowsBean> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Every field is a primitive, String or boxed number, so Java serialization of a row needs no
     * further Serializable types.
     */
    public static class RowsBean implements Serializable {
        private int id; // 问诊 id
        private String consultationNo;
        private int consultationTypeId; // 1 图文 2 视频 3 团队 4 电话 5 体检报告解读 6 极速问诊
        private int state;
        private String groupId;
        private int doctorId;
        private String doctorName;
        private String doctorDeptName;
        private String headImg;
        /**
         * Settable like the other patient fields (name, sex, age), so they can be filled in
         * together on a locally built row.
         */
        private int patientId;
        private String patientName;
        private String sexName;
        private int patientAge;
        private String illnessDesc;
        /**
         * Kept as strings; nothing here parses or orders them, so time comparisons need explicit
         * parsing.
         */
        private String startTime;
        private String endTime;
        private String actualEndTime;
        private String payTime;
        private String createTime;
        /**
         * Boxed: null means the response carried no prescription id, which differs from an id of
         * 0.
         */
        private Integer prescriptionId;
        /**
         * Boxed like prescriptionId; the emr-prefixed fields below correspond by name to
         * BMEmrBean's diagDesc, orders, illnessDesc, dialectical and debate.
         */
        private Integer emrId;
        private String emrDiagDesc;
        private String emrOrders;
        private String emrIllnessDesc;
        /**
         * Only the two TCM record fields have setters, so they are the record values a row can
         * change after parsing.
         */
        private String emrDialectical;
        private String emrDebate;
        /**
         * Boxed, so compare with Integer.valueOf(1).equals(...) or null-check first; unboxing a
         * null throws.
         */
        private Integer visitedFlag; // 1 表示已到医院就诊
        private String visitHospitalDiag;
        /**
         * Primitive, so an omitted key reads false.
         */
        private boolean doctorOnline; // 医生是否在线

        public int getId() {
            return id;
        }

        /**
         * Setter lets a row be built locally from a known consultation id.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getConsultationNo() {
            return consultationNo;
        }

        public int getConsultationTypeId() {
            return consultationTypeId;
        }

        public int getState() {
            return state;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorDeptName() {
            return doctorDeptName;
        }

        public void setDoctorDeptName(String doctorDeptName) {
            this.doctorDeptName = doctorDeptName;
        }

        public String getHeadImg() {
            return headImg;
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

        public String getIllnessDesc() {
            return illnessDesc;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getActualEndTime() {
            return actualEndTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getPrescriptionId() {
            return prescriptionId;
        }

        public Integer getEmrId() {
            return emrId;
        }

        public String getEmrDiagDesc() {
            return emrDiagDesc;
        }

        public String getEmrOrders() {
            return emrOrders;
        }

        public String getEmrIllnessDesc() {
            return emrIllnessDesc;
        }

        public String getEmrDialectical() {
            return emrDialectical;
        }

        public void setEmrDialectical(String emrDialectical) {
            this.emrDialectical = emrDialectical;
        }

        public String getEmrDebate() {
            return emrDebate;
        }

        public void setEmrDebate(String emrDebate) {
            this.emrDebate = emrDebate;
        }

        public Integer getVisitedFlag() {
            return visitedFlag;
        }

        public String getVisitHospitalDiag() {
            return visitHospitalDiag;
        }

        public boolean isDoctorOnline() {
            return doctorOnline;
        }
    }
}
