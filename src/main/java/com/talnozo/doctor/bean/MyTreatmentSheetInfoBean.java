/*
 * Wraps one page of treatment sheets: totalPage counts pages and rows holds the sheets. Each sheet
 * has its number, creation time, patient details, department, diagnosis, total price, payment
 * state, and a list of treatment items with their counts. The page wrapper is not Serializable but
 * Rows and DetailsList are, so one sheet with its items can be written into a Bundle as a whole.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the doctor's treatment (physiotherapy) sheets.
 */
public class MyTreatmentSheetInfoBean {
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
     * Serializable because a sheet is passed to the detail screen in a Bundle.
     */
    public static class Rows implements Serializable {
        /**
         * The id and age are Integer, so a missing value stays null. Unboxing either into an int
         * throws NullPointerException.
         */
        private Integer id;
        private String physiotherapyNo;
        private String createTime;
        private String patientName;
        private String patientGenderName;
        private Integer patientAge;
        private String deptName;
        private String diagnosisName;
        /**
         * The total price is stored as given text and is never computed from detailsList here.
         */
        private String totalPrice;
        /**
         * 1 once the patient has paid.
         */
        private int paymentState;
        /**
         * Serializing a sheet serializes this list too. The list implementation must itself be
         * serializable, as ArrayList is, or writing fails with NotSerializableException.
         */
        private List<DetailsList> detailsList;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getPhysiotherapyNo() {
            return physiotherapyNo;
        }

        public void setPhysiotherapyNo(String physiotherapyNo) {
            this.physiotherapyNo = physiotherapyNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientGenderName() {
            return patientGenderName;
        }

        public void setPatientGenderName(String patientGenderName) {
            this.patientGenderName = patientGenderName;
        }

        public Integer getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(Integer patientAge) {
            this.patientAge = patientAge;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDiagnosisName() {
            return diagnosisName;
        }

        public void setDiagnosisName(String diagnosisName) {
            this.diagnosisName = diagnosisName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Reads 0 when never set, which is not 1, so an unset sheet counts as unpaid under a check
         * for 1.
         */
        public int getPaymentState() {
            return paymentState;
        }

        public void setPaymentState(int paymentState) {
            this.paymentState = paymentState;
        }

        public List<DetailsList> getDetailsList() {
            return detailsList;
        }

        public void setDetailsList(List<DetailsList> detailsList) {
            this.detailsList = detailsList;
        }

        /**
         * Must stay Serializable, or serializing a Rows with a non-empty detailsList throws
         * NotSerializableException.
         */
        public static class DetailsList implements Serializable {
            private String physiotherapyProgramName;
            /**
             * The item's count as an int, 0 when never set. For example, two items with payNumber
             * 2 and 3 give 5 when summed, a figure this class never computes.
             */
            private int payNumber;

            public String getPhysiotherapyProgramName() {
                return physiotherapyProgramName;
            }

            public void setPhysiotherapyProgramName(String physiotherapyProgramName) {
                this.physiotherapyProgramName = physiotherapyProgramName;
            }

            public int getPayNumber() {
                return payNumber;
            }

            public void setPayNumber(int payNumber) {
                this.payNumber = payNumber;
            }
        }
    }
}
