/*
 * Holds a pharmacy state check result as Gson reads it from JSON: a warning flag plus a list of
 * high-warning pharmacy records. Lombok's @Data generates the accessors, equals, hashCode and
 * toString, and the nested class is also Serializable so the whole result can be serialized.
 */
package com.talnozo.doctor.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CheckPharmacyStateResultBean implements Serializable {
    @SerializedName("warnFlag")
    private Boolean warnFlag;
    @SerializedName("hisHighWarningPharmacyList")
    private List<HisHighWarningPharmacyList> hisHighWarningPharmacyList;

    @Data
    public static class HisHighWarningPharmacyList implements Serializable {
        @SerializedName("createBy")
        private String createBy;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("delFlag")
        private String delFlag;
        @SerializedName("id")
        private Integer id;
        @SerializedName("pharmacyName")
        private String pharmacyName;
        @SerializedName("pharmacyType")
        private String pharmacyType;
        @SerializedName("remark")
        private String remark;
        @SerializedName("updateBy")
        private String updateBy;
        @SerializedName("updateTime")
        private String updateTime;
    }
}
