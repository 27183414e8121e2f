/*
 * Wraps today's other patients as a rows list with no page count, so the whole set arrives in one
 * response. Every row field has a setter, and consultationId is each row's link back to a
 * consultation.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * Patients with a consultation with this doctor today, offered when switching patient in chat.
 */
public class BMOtherPatientInfoTodayBean {
    /**
     * Null, not empty, when the response lacks rows; setRows stores the list reference as given.
     */
    private List<RowsDTO> rows;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public static class RowsDTO {
        /**
         * Primitive, so a row missing it reads 0 rather than null.
         */
        private int consultationId;
        private String patientName;
        /**
         * Named patientSexName here but sexName in BMImageDiagnoseBean.RowsBean, matching each
         * response's key.
         */
        private String patientSexName;
        private int patientAge;
        /**
         * Start and end times are kept as server text; nothing here parses them.
         */
        private String startTime;
        private String endTime;
        /**
         * Patient presence, false when omitted; the doctor's counterpart is doctorOnline in
         * BMImageDiagnoseBean.RowsBean.
         */
        private boolean patientOnline;

        public int getConsultationId() {
            return consultationId;
        }

        public void setConsultationId(int consultationId) {
            this.consultationId = consultationId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientSexName() {
            return patientSexName;
        }

        public void setPatientSexName(String patientSexName) {
            this.patientSexName = patientSexName;
        }

        public int getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(int patientAge) {
            this.patientAge = patientAge;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public boolean isPatientOnline() {
            return patientOnline;
        }

        public void setPatientOnline(boolean patientOnline) {
            this.patientOnline = patientOnline;
        }
    }
}
