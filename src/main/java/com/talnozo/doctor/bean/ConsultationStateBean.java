/*
 * Carries an existence flag and a nested record of consultation and patient identifiers; with no
 * @SerializedName, Gson matches JSON keys to field names directly.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ConsultationStateBean implements Serializable {
    public ConsultationDtoBean consultationDto;
    public boolean existence;

    @Data
    public static class ConsultationDtoBean implements Serializable {
        public int consultationId;
        public int consultationTypeId;
        public String groupId;
        public String patientId;
        public String patientName;
    }
}
