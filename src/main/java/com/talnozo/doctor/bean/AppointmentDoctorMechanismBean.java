/*
 * Wraps the institutions a doctor can be booked at, each as an id and a display name.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * 医生可预约的机构列表。
 */
public class AppointmentDoctorMechanismBean {
    private List<RowsDTO> rows;

    public List<RowsDTO> getRows() {
        return rows;
    }

    public static class RowsDTO {
        /**
         * This is an Integer, so a missing id stays null, and unboxing it throws.
         */
        private Integer mechanismId;
        private String mechanismName;

        public Integer getMechanismId() {
            return mechanismId;
        }

        public String getMechanismName() {
            return mechanismName;
        }
    }
}
