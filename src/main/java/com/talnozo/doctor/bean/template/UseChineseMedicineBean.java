/*
 * Models one page of a medicine query result as Gson reads it: total and totalPage counts plus a
 * list of Rows. Each Rows is a medicine record with names, codes, spec, unit, category, vendor,
 * type, prices and a gram ratio. Besides its JSON-mapped fields, each Rows carries an isCheck flag
 * that starts false and sits beside the server data on the same object. Both classes implement
 * Serializable, so a page can go whole through Java serialization.
 */
package com.talnozo.doctor.bean.template;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class UseChineseMedicineBean implements Serializable {

    /**
     * These are boxed, so a response without these keys leaves them null rather than 0. Code that
     * compares a page index against totalPage must handle that null.
     */
    @SerializedName("total")
    private Integer total;
    @SerializedName("totalPage")
    private Integer totalPage;
    /**
     * Stays null when the JSON omits rows, while an empty JSON array gives an empty list instead.
     */
    @SerializedName("rows")
    private List<Rows> rows;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    public static class Rows implements Serializable {

        @SerializedName("enableFlag")
        private Integer enableFlag;
        /**
         * This is a boxed Boolean, read through isExisted(). When the key is absent it is null,
         * and using it in an if or assigning it to a boolean throws NullPointerException on
         * unboxing.
         */
        @SerializedName("existed")
        private Boolean existed;
        @SerializedName("phamName")
        private String phamName;
        /**
         * BigDecimal keeps the JSON number's exact decimal digits, so 0.10 stays 0.10, whereas
         * phamRetailPrice below is a Double. Combining the two needs an explicit conversion such
         * as BigDecimal.valueOf(double).
         */
        @SerializedName("costPrice")
        private BigDecimal costPrice;
        @SerializedName("phamNo")
        private String phamNo;
        @SerializedName("phamAliasName")
        private String phamAliasName;
        @SerializedName("implementStandardLabel")
        private String implementStandardLabel;
        @SerializedName("phamSpec")
        private String phamSpec;
        /**
         * phamUnit is numeric while phamUnitName and phamUnitNameAlias are separate strings, and
         * nothing here keeps them consistent.
         */
        @SerializedName("phamUnit")
        private Integer phamUnit;
        @SerializedName("phamCategoryId")
        private Integer phamCategoryId;
        @SerializedName("phamVendorId")
        private Integer phamVendorId;
        /**
         * This is parsed as a double, so a value like 0.1 is stored as the nearest binary
         * fraction, and a sum of several prices may show rounding digits.
         */
        @SerializedName("phamRetailPrice")
        private Double phamRetailPrice;
        @SerializedName("phamTypeId")
        private Integer phamTypeId;
        @SerializedName("phamTypeName")
        private String phamTypeName;
        /**
         * An exact decimal read straight from the JSON. No code here applies it, and null means
         * the key was missing.
         */
        @SerializedName("gramConverRatio")
        private BigDecimal gramConverRatio;
        @SerializedName("phamId")
        private Integer phamId;
        @SerializedName("phamUnitNameAlias")
        private String phamUnitNameAlias;
        /**
         * id and phamId are separate JSON keys, so one cannot be derived from the other here.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("doctorId")
        private Integer doctorId;
        @SerializedName("phamUnitName")
        private String phamUnitName;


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

        public BigDecimal getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(BigDecimal costPrice) {
            this.costPrice = costPrice;
        }

        public Integer getPhamId() {
            return phamId;
        }

        public void setPhamId(Integer phamId) {
            this.phamId = phamId;
        }

        public String getPhamUnitNameAlias() {
            return phamUnitNameAlias;
        }

        public void setPhamUnitNameAlias(String phamUnitNameAlias) {
            this.phamUnitNameAlias = phamUnitNameAlias;
        }

        private boolean isCheck = false;

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Pairs with isCheck() so that bean tools see a boolean property named check.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(Integer doctorId) {
            this.doctorId = doctorId;
        }

        public String getPhamName() {
            return phamName;
        }

        public void setPhamName(String phamName) {
            this.phamName = phamName;
        }

        public Integer getEnableFlag() {
            return enableFlag;
        }

        public void setEnableFlag(Integer enableFlag) {
            this.enableFlag = enableFlag;
        }

        public String getPhamNo() {
            return phamNo;
        }

        public void setPhamNo(String phamNo) {
            this.phamNo = phamNo;
        }

        public String getPhamAliasName() {
            return phamAliasName;
        }

        public void setPhamAliasName(String phamAliasName) {
            this.phamAliasName = phamAliasName;
        }

        public String getPhamSpec() {
            return phamSpec;
        }

        public void setPhamSpec(String phamSpec) {
            this.phamSpec = phamSpec;
        }

        public Integer getPhamUnit() {
            return phamUnit;
        }

        public void setPhamUnit(Integer phamUnit) {
            this.phamUnit = phamUnit;
        }

        public String getPhamUnitName() {
            return phamUnitName;
        }

        public void setPhamUnitName(String phamUnitName) {
            this.phamUnitName = phamUnitName;
        }

        public Integer getPhamCategoryId() {
            return phamCategoryId;
        }

        public void setPhamCategoryId(Integer phamCategoryId) {
            this.phamCategoryId = phamCategoryId;
        }

        public Integer getPhamVendorId() {
            return phamVendorId;
        }

        public void setPhamVendorId(Integer phamVendorId) {
            this.phamVendorId = phamVendorId;
        }

        public Double getPhamRetailPrice() {
            return phamRetailPrice;
        }

        public void setPhamRetailPrice(Double phamRetailPrice) {
            this.phamRetailPrice = phamRetailPrice;
        }

        public Integer getPhamTypeId() {
            return phamTypeId;
        }

        public void setPhamTypeId(Integer phamTypeId) {
            this.phamTypeId = phamTypeId;
        }

        public String getPhamTypeName() {
            return phamTypeName;
        }

        public void setPhamTypeName(String phamTypeName) {
            this.phamTypeName = phamTypeName;
        }

        /**
         * Returns the boxed value unchanged, so the result can be null.
         */
        public Boolean isExisted() {
            return existed;
        }

        public void setExisted(Boolean existed) {
            this.existed = existed;
        }

    }
}
