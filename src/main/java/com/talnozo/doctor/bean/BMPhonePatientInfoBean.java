/*
 * Holds the list of patients returned for one phone number. Each UserPatientDtoListDTO entry gives
 * an id, name, age, sex code and phone. Getters and setters pass values straight through, with no
 * checks and no copies.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * Patients registered under one phone number.
 */
public class BMPhonePatientInfoBean {
    /**
     * Null until set. An empty list and a null list are different states, so code that iterates it
     * must check for null first.
     */
    private List<UserPatientDtoListDTO> userPatientDtoList;

    public List<UserPatientDtoListDTO> getUserPatientDtoList() {
        return userPatientDtoList;
    }

    public void setUserPatientDtoList(List<UserPatientDtoListDTO> userPatientDtoList) {
        this.userPatientDtoList = userPatientDtoList;
    }

    /**
     * patientSex is 1 for male, 2 for female.
     */
    public static class UserPatientDtoListDTO {
        /**
         * The id is an Integer, so a missing id stays null. Age and sex are ints and read 0 when
         * never set, and 0 is neither sex code.
         */
        private Integer patientId;
        private String patientName;
        private int patientAge;
        private int patientSex;
        private String patientPhone;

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

        public int getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(int patientSex) {
            this.patientSex = patientSex;
        }

        public String getPatientPhone() {
            return patientPhone;
        }

        public void setPatientPhone(String patientPhone) {
            this.patientPhone = patientPhone;
        }
    }
}
