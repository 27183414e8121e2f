/*
 * Carries one page of appointment records: totalPage is for the pager, and rows holds that page's
 * entries. Each row holds the order number, the visit date and weekday, the time slot, patient
 * details, the fee and a number, all read-only.
 */
package com.talnozo.doctor.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 预约记录（分页）。
 */
public class AppointmentRecordBean {
    private int totalPage;
    private List<RowsDTO> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public static class RowsDTO {
        private String appointmentOrderNo;
        private String visitDate;
        private String visitDateWeek;
        private String timeType;
        private String patientName;
        private String patientGender;
        /**
         * The int fields here, patientAge and appointmentNumble, read as 0 when absent, which
         * cannot be told apart from a real 0.
         */
        private int patientAge;
        /**
         * BigDecimal keeps the fee exact, so 0.10 stays 0.10 rather than becoming a close double.
         */
        private BigDecimal registrationFee;
        private int appointmentNumble;

        public String getAppointmentOrderNo() {
            return appointmentOrderNo;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public String getVisitDateWeek() {
            return visitDateWeek;
        }

        public String getTimeType() {
            return timeType;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public int getPatientAge() {
            return patientAge;
        }

        public BigDecimal getRegistrationFee() {
            return registrationFee;
        }

        public int getAppointmentNumble() {
            return appointmentNumble;
        }
    }
}
