/*
 * Has the same key-plus-content shape as the summary card bean, but the content names a chat group
 * by a string groupId instead of a numeric id. Neither class here implements Serializable, so an
 * instance cannot travel as a Serializable extra.
 */
package com.talnozo.doctor.bean.im;

/**
 * Summary card as sent in a custom IM message, keyed by the chat group.
 */
public class BMSummaryCardEntity {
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

    public static class Content {
        /**
         * A String, so any group identifier text is stored unchanged, with no format check.
         */
        private String groupId;
        private String patientName;
        private String doctorName;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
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
