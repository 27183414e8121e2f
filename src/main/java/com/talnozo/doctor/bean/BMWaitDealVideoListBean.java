/*
 * Wraps one page of pending video consultations: totalPage counts the pages and rows holds this
 * page's entries. Each RowsDTO keeps the consultation id and state as ints and the patient details
 * as display text. The start moment is split into a date part and an hour-minute part.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * One page of video consultations waiting for the doctor.
 */
public class BMWaitDealVideoListBean {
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

    /**
     * currentDateDay is a short day label (null when the full date should be shown instead).
     */
    public static class RowsDTO {
        private int consultationId;
        /**
         * A state code kept as an int. It reads 0 when never set, so 0 cannot be told apart from a
         * missing value.
         */
        private int consultationState;
        private String patientName;
        /**
         * Sex arrives as display text here, unlike the numeric sex codes of the phone lookup
         * beans.
         */
        private String sexName;
        private int patientAge;
        private String currentDateDay;
        /**
         * The date part and the hour-minute part are separate strings, so a full start moment
         * needs both startYmdTime and startHmTime. Nothing here parses or checks their format.
         */
        private String startYmdTime;
        private String startHmTime;

        public int getConsultationId() {
            return consultationId;
        }

        public void setConsultationId(int consultationId) {
            this.consultationId = consultationId;
        }

        public int getConsultationState() {
            return consultationState;
        }

        public void setConsultationState(int consultationState) {
            this.consultationState = consultationState;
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

        public String getCurrentDateDay() {
            return currentDateDay;
        }

        public void setCurrentDateDay(String currentDateDay) {
            this.currentDateDay = currentDateDay;
        }

        public String getStartYmdTime() {
            return startYmdTime;
        }

        public void setStartYmdTime(String startYmdTime) {
            this.startYmdTime = startYmdTime;
        }

        public String getStartHmTime() {
            return startHmTime;
        }

        public void setStartHmTime(String startHmTime) {
            this.startHmTime = startHmTime;
        }
    }
}
