/*
 * Holds one page of physiotherapy programs, with each @SerializedName pinning the JSON key Gson
 * reads and writes for that field. Each row doubles as a cart line, so the same Rows objects carry
 * both the catalog prices and the quantity and line totals. Rows is Serializable so a cart line
 * can be written whole with Java serialization; the page wrapper is not.
 */
package com.talnozo.doctor.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One page of physiotherapy programs for one category.
 */
public class OfflinePhysiotherapyInfoBean {
    /**
     * Because the annotation fixes the key, a field can be renamed in Java without changing the
     * JSON it maps to; changing the annotation string changes the key instead.
     */
    @SerializedName("totalPage")
    private int totalPage;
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
     * A program, also used as a cart line: payNumber is the quantity in the cart, totalPrice and
     * originalTotalPrice the line totals sent with the order.
     */
    public static class Rows implements Serializable {
        /**
         * Kept as a String, so ids are compared with equals rather than ==.
         */
        @SerializedName("physiotherapyProgramSkuId")
        private String physiotherapyProgramSkuId;
        @SerializedName("physiotherapyProgramName")
        private String physiotherapyProgramName;
        @SerializedName("introduce")
        private String introduce;
        @SerializedName("unitName")
        private String unitName;
        /**
         * BigDecimal keeps exact decimal amounts; compare prices with compareTo, since equals also
         * compares scale and new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false.
         */
        @SerializedName("unitPrice")
        private BigDecimal unitPrice;
        @SerializedName("originalPrice")
        private BigDecimal originalPrice;
        /**
         * Boxed, so it is null until set, and unboxing a null payNumber in arithmetic throws
         * NullPointerException. Nothing in this class recomputes totalPrice or originalTotalPrice
         * when the quantity changes, so whoever updates payNumber also sets both totals.
         */
        @SerializedName("payNumber")
        private Integer payNumber;
        @SerializedName("totalPrice")
        private BigDecimal totalPrice;
        @SerializedName("originalTotalPrice")
        private BigDecimal originalTotalPrice;

        public String getPhysiotherapyProgramSkuId() {
            return physiotherapyProgramSkuId;
        }

        public void setPhysiotherapyProgramSkuId(String physiotherapyProgramSkuId) {
            this.physiotherapyProgramSkuId = physiotherapyProgramSkuId;
        }

        public String getPhysiotherapyProgramName() {
            return physiotherapyProgramName;
        }

        public void setPhysiotherapyProgramName(String physiotherapyProgramName) {
            this.physiotherapyProgramName = physiotherapyProgramName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public BigDecimal getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(BigDecimal unitPrice) {
            this.unitPrice = unitPrice;
        }

        public BigDecimal getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(BigDecimal originalPrice) {
            this.originalPrice = originalPrice;
        }

        public Integer getPayNumber() {
            return payNumber;
        }

        public void setPayNumber(Integer payNumber) {
            this.payNumber = payNumber;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(BigDecimal totalPrice) {
            this.totalPrice = totalPrice;
        }

        public BigDecimal getOriginalTotalPrice() {
            return originalTotalPrice;
        }

        public void setOriginalTotalPrice(BigDecimal originalTotalPrice) {
            this.originalTotalPrice = originalTotalPrice;
        }
    }
}
