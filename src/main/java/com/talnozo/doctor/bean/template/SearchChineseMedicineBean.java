/*
 * Holds one page of herb search results as Gson maps them: a page count and a list of Rows. Each
 * Rows describes one herb with its spec, unit alias, enable flag, prices, gram ratio, standard
 * label and an existed flag. Every field carries @SerializedName with its own name, so the JSON
 * keys stay fixed even if a Java field is renamed. The classes only hold values and do no work.
 */
package com.talnozo.doctor.bean.template;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of herbs found by name.
 */
public class SearchChineseMedicineBean {
    /**
     * Stays 0 when the key is absent, since Gson leaves unmatched primitive fields at their
     * defaults.
     */
    @SerializedName("totalPage")
    private int totalPage;
    /**
     * Null when the key is missing or is JSON null, so callers must check before iterating.
     */
    @SerializedName("rows")
    private List<Rows> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    /**
     * feedBack marks the extra last row of the herb search results that links to the feedback
     * screen; it is set on the client only.
     */
    public static class Rows {
        @SerializedName("id")
        private Integer id;
        @SerializedName("phamName")
        private String phamName;
        @SerializedName("phamSpec")
        private String phamSpec;
        @SerializedName("unitNameAlias")
        private String unitNameAlias;
        /**
         * Integer, so a missing flag is null rather than 0; unbox with care.
         */
        @SerializedName("enableFlag")
        private Integer enableFlag;
        /**
         * Double here, but costPrice and gramConverRatio are BigDecimal; code that compares or
         * combines them must convert one side.
         */
        @SerializedName("retailPrice")
        private Double retailPrice;
        @SerializedName("costPrice")
        private BigDecimal costPrice;
        @SerializedName("gramConverRatio")
        private BigDecimal gramConverRatio;
        @SerializedName("implementStandardLabel")
        private String implementStandardLabel;
        /**
         * Plain boolean, so a missing key reads as false.
         */
        @SerializedName("existed")
        private boolean existed;
        @SerializedName("feedBack")
        private boolean feedBack;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getPhamName() {
            return phamName;
        }

        public void setPhamName(String phamName) {
            this.phamName = phamName;
        }

        public String getPhamSpec() {
            return phamSpec;
        }

        public void setPhamSpec(String phamSpec) {
            this.phamSpec = phamSpec;
        }

        public String getUnitNameAlias() {
            return unitNameAlias;
        }

        public void setUnitNameAlias(String unitNameAlias) {
            this.unitNameAlias = unitNameAlias;
        }

        public Integer getEnableFlag() {
            return enableFlag;
        }

        public void setEnableFlag(Integer enableFlag) {
            this.enableFlag = enableFlag;
        }

        public Double getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(Double retailPrice) {
            this.retailPrice = retailPrice;
        }

        public BigDecimal getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(BigDecimal costPrice) {
            this.costPrice = costPrice;
        }

        public BigDecimal getGramConverRatio() {
            return gramConverRatio;
        }

        public void setGramConverRatio(BigDecimal gramConverRatio) {
            this.gramConverRatio = gramConverRatio;
        }

        public String getImplementStandardLabel() {
            return implementStandardLabel;
        }

        public void setImplementStandardLabel(String implementStandardLabel) {
            this.implementStandardLabel = implementStandardLabel;
        }

        public boolean isExisted() {
            return existed;
        }

        public void setExisted(boolean existed) {
            this.existed = existed;
        }

        /**
         * Named getFeedBack rather than isFeedBack, unlike isExisted; callers depend on this exact
         * name.
         */
        public boolean getFeedBack() {
            return feedBack;
        }

        public void setFeedBack(boolean feedBack) {
            this.feedBack = feedBack;
        }
    }
}
