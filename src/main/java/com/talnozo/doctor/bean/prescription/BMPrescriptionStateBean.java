/*
 * Holds one page of prescription rows: totalPage is the page count of the whole result and rows
 * the entries of this page, each a RowsBean. Every member is a plain field with a getter and
 * setter and no logic, so nothing here validates or derives values. A RowsBean ties one
 * prescription to its consultation, doctor and patient and carries two lists of detail lines,
 * whose element types are defined in other classes.
 */
package com.talnozo.doctor.bean.prescription;

import java.util.List;

/**
 * One page of the doctor's prescriptions in one review state.
 */
public class BMPrescriptionStateBean {
    /**
     * Number of pages in the whole result, not the size of rows; as an int it reads 0 when never
     * set.
     */
    private int totalPage;
    /**
     * Null until set, so callers must check before iterating; an empty page may arrive as either
     * null or an empty list.
     */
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
        // Stores the given list reference itself, so later changes to that list show through
        // getRows.
        this.rows = rows;
    }

    /**
     * One prescription of the page, with patient data and its detail lines.
     */
    public static class RowsBean {
        private int id;
        /**
         * Kept as an int, so an absent value reads 0 rather than null.
         */
        private int perscriptionTypeId;
        private int consultationId;
        /**
         * A String, not a number, so state checks must use equals rather than ==.
         */
        private String consulationState;
        private int doctorId;
        /**
         * Integer unlike the other ids, so it can be null; unboxing it into an int throws
         * NullPointerException.
         */
        private Integer patientId;
        private String patientName;
        /**
         * Reads 0 when absent, which cannot be told apart from a real age of zero.
         */
        private int patientAge;
        private String sexName;
        private String deptName;
        private String diagDesc;
        private String dialectical;
        private String debate;
        private String orderTime;
        /**
         * 1 once the patient has paid.
         */
        private int paymentState;
        /**
         * Detail lines typed as BMHisPrescriptionDetailDtosBean; null when not set.
         */
        private List<BMHisPrescriptionDetailDtosBean> hisPrescriptionDetailDtos;
        /**
         * Reuses the nested type of BMPrescriptionDetailBean, so both beans share that line shape
         * and a change to it affects both.
         */
        private List<BMPrescriptionDetailBean.HisTcmPrescriptionDetails> hisTcmPrescriptionDetails;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPerscriptionTypeId() {
            return perscriptionTypeId;
        }

        public void setPerscriptionTypeId(int perscriptionTypeId) {
            this.perscriptionTypeId = perscriptionTypeId;
        }

        public int getConsultationId() {
            return consultationId;
        }

        public void setConsultationId(int consultationId) {
            this.consultationId = consultationId;
        }

        public String getConsulationState() {
            return consulationState;
        }

        public void setConsulationState(String consulationState) {
            this.consulationState = consulationState;
        }

        public int getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(int doctorId) {
            this.doctorId = doctorId;
        }

        /**
         * May return null; check before passing it where an int is expected.
         */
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

        public int getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(int patientAge) {
            this.patientAge = patientAge;
        }

        public String getSexName() {
            return sexName;
        }

        public void setSexName(String sexName) {
            this.sexName = sexName;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDiagDesc() {
            return diagDesc;
        }

        public void setDiagDesc(String diagDesc) {
            this.diagDesc = diagDesc;
        }

        public String getDialectical() {
            return dialectical;
        }

        public void setDialectical(String dialectical) {
            this.dialectical = dialectical;
        }

        public String getDebate() {
            return debate;
        }

        public void setDebate(String debate) {
            this.debate = debate;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        /**
         * Returns 0 when never set, the same as an unpaid state would read under the rule on the
         * field.
         */
        public int getPaymentState() {
            return paymentState;
        }

        public void setPaymentState(int paymentState) {
            this.paymentState = paymentState;
        }

        public List<BMHisPrescriptionDetailDtosBean> getHisPrescriptionDetailDtos() {
            return hisPrescriptionDetailDtos;
        }

        public void setHisPrescriptionDetailDtos(List<BMHisPrescriptionDetailDtosBean> hisPrescriptionDetailDtos) {
            this.hisPrescriptionDetailDtos = hisPrescriptionDetailDtos;
        }

        public List<BMPrescriptionDetailBean.HisTcmPrescriptionDetails> getHisTcmPrescriptionDetails() {
            return hisTcmPrescriptionDetails;
        }

        public void setHisTcmPrescriptionDetails(List<BMPrescriptionDetailBean.HisTcmPrescriptionDetails> hisTcmPrescriptionDetails) {
            this.hisTcmPrescriptionDetails = hisTcmPrescriptionDetails;
        }
    }
}
