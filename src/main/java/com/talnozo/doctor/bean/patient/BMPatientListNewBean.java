/*
 * Holds one page of patients with both an item total and a page total. Each row describes a
 * patient by id, name, sex code and label, age, a status string and a source string, plus an
 * optional nested object that holds only a consultation id. Primitive fields read as 0 when never
 * set, while the strings and the nested object read as null.
 */
package com.talnozo.doctor.bean.patient;

import java.util.List;

/**
 * One page of the doctor's patients.
 */
public class BMPatientListNewBean {
    /**
     * total counts patients and totalPage counts pages, and neither is computed from rows, whose
     * size is only this page's count.
     */
    private int total;
    private int totalPage;
    private List<Rows> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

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
     * patientSex is 1 for male; status "1" means the patient has registered a phone number.
     * ingConsultation is the consultation in progress, null when there is none.
     */
    public static class Rows {
        private int patientId;
        private String patientName;
        /**
         * Kept as an int while status is a String, so compare patientSex numerically and status
         * with equals, never with ==.
         */
        private int patientSex;
        private String sexName;
        private int patientAge;
        private String status;
        /**
         * The getter and setter names follow this spelling, so renaming the field means renaming
         * both accessors and every caller.
         */
        private String patinentApplicationPlatformSource;
        /**
         * Null when the row has no such object, so read its id only after a null check.
         */
        private IngConsultation ingConsultation;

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

        public int getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(int patientSex) {
            this.patientSex = patientSex;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPatinentApplicationPlatformSource() {
            return patinentApplicationPlatformSource;
        }

        public void setPatinentApplicationPlatformSource(String patinentApplicationPlatformSource) {
            this.patinentApplicationPlatformSource = patinentApplicationPlatformSource;
        }

        /**
         * Returns the nested object as stored, so chaining getId without a null check throws
         * NullPointerException for a patient with no current consultation.
         */
        public IngConsultation getIngConsultation() {
            return ingConsultation;
        }

        public void setIngConsultation(IngConsultation ingConsultation) {
            this.ingConsultation = ingConsultation;
        }

        public static class IngConsultation {
            /**
             * An int, so a nested object that is present but has no id gives 0 rather than null.
             */
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
