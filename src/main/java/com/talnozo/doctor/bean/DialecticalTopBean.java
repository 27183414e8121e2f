/*
 * Pairs an ICD standard code with its disease name, each filled by Gson from the JSON key of the
 * same name, with hand-written getters and setters instead of Lombok.
 */
package com.talnozo.doctor.bean;

import com.google.gson.annotations.SerializedName;

public class DialecticalTopBean {
    @SerializedName("icdStandardCode")
    private String icdStandardCode;
    @SerializedName("icdStandardDiseaseName")
    private String icdStandardDiseaseName;

    public String getIcdStandardCode() {
        return icdStandardCode;
    }

    public void setIcdStandardCode(String icdStandardCode) {
        this.icdStandardCode = icdStandardCode;
    }

    public String getIcdStandardDiseaseName() {
        return icdStandardDiseaseName;
    }

    public void setIcdStandardDiseaseName(String icdStandardDiseaseName) {
        this.icdStandardDiseaseName = icdStandardDiseaseName;
    }
}
