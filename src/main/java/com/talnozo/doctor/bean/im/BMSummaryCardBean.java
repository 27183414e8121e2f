/*
 * Holds a summary card as a string key plus a nested Content with a numeric id and the patient and
 * doctor names. Content must implement Serializable too, because serializing the outer card also
 * writes the content field.
 */
package com.talnozo.doctor.bean.im;

import java.io.Serializable;

/**
 * Consultation summary card sent into the chat; key is the custom message type. Serializable
 * because it is passed back to the chat in an Intent.
 */
public class BMSummaryCardBean implements Serializable {
    private String key;
    private Content content;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * id is the summary (emr) id the card opens.
     */
    public static class Content implements Serializable {
        /**
         * Integer, so a card with no id keeps null here, and unboxing it into an int throws
         * NullPointerException.
         */
        private Integer id;
        private String patientName;
        private String doctorName;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }
    }
}
