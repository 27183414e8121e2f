/*
 * Gson-mapped holder for a pharmacy check result: one usage and dosage record plus three lists
 * that reuse a single drug-entry type. Lombok's @Data supplies the accessors, equals, hashCode and
 * toString for the outer class and for each nested class.
 */
package com.talnozo.doctor.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class CheckPharmacyResultBean implements Serializable {

    @SerializedName("hisTcmPrescriptionUsageDosage")
    private HisTcmPrescriptionUsageDosage hisTcmPrescriptionUsageDosage;
    /**
     * Gson leaves a list null, not empty, when its key is missing from the JSON, so callers must
     * check for null before iterating.
     */
    @SerializedName("enonExistentPharmacys")
    private List<EnonExistentPharmacys> enonExistentPharmacys;
    @SerializedName("existencePharmacys")
    private List<EnonExistentPharmacys> existencePharmacys;
    @SerializedName("pharmacys")
    private List<EnonExistentPharmacys> pharmacys;

    @Data
    public static class HisTcmPrescriptionUsageDosage implements Serializable {

        @SerializedName("amount")
        private BigDecimal amount;
        @SerializedName("dosageUnits")
        private String dosageUnits;
        @SerializedName("frequency")
        private String frequency;
        @SerializedName("id")
        private Integer id;
        @SerializedName("prescriptionId")
        private Integer prescriptionId;
        @SerializedName("units")
        private String units;
        @SerializedName("unitsUsageAmount")
        private Integer unitsUsageAmount;
    }

    @Data
    public static class EnonExistentPharmacys implements Serializable {

        @SerializedName("amount")
        private BigDecimal amount;
        /**
         * The creation time is kept as the raw JSON string; no date parsing happens in this class.
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("existStatus")
        private String existStatus;
        @SerializedName("id")
        private Integer id;
        @SerializedName("phamEnableFlag")
        private Integer phamEnableFlag;
        @SerializedName("phamId")
        private Integer phamId;
        @SerializedName("phamName")
        private String phamName;
        @SerializedName("phamNo")
        private String phamNo;
        @SerializedName("phamSpec")
        private String phamSpec;
        @SerializedName("prescriptionId")
        private Integer prescriptionId;
        /**
         * The price uses a boxed Double, unlike the BigDecimal amounts, so it can be null when the
         * key is absent.
         */
        @SerializedName("price")
        private Double price;
        @SerializedName("units")
        private String units;
        @SerializedName("implementStandardLabel")
        private String implementStandardLabel;

        /**
         * Lombok skips generating an accessor whose name already exists, so these hand-written
         * methods replace the generated getter and setter.
         */
        public String getImplementStandardLabel() {
            return implementStandardLabel;
        }

        public void setImplementStandardLabel(String implementStandardLabel) {
            this.implementStandardLabel = implementStandardLabel;
        }


        /**
         * Gson maps fields by name and annotation, so declaring this field after the methods has
         * no effect on parsing.
         */
        @SerializedName("gramConverRatio")
        private BigDecimal gramConverRatio;

        public BigDecimal getGramConverRatio() {
            return gramConverRatio;
        }

        public void setGramConverRatio(BigDecimal gramConverRatio) {
            this.gramConverRatio = gramConverRatio;
        }

    }
}
