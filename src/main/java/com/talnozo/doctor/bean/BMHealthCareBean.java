/*
 * Maps a paged JSON response through Gson. The outer object holds the record count, the page count
 * and a list of Rows, and each Row holds item, vendor, price and usage fields plus its own list of
 * PhamLines. Each field is bound to a JSON key by @SerializedName, so a Java field can be renamed
 * freely, but the annotation string must match the key the server sends exactly. All three classes
 * implement Serializable, so a whole response, nested lists included, can be written with Java
 * serialization. The getters hand back the stored references, so a caller that edits a returned
 * list edits the bean's own list.
 */
package com.talnozo.doctor.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field makes copies serialized before the change fail to read back with
 * InvalidClassException.
 */
public class BMHealthCareBean implements Serializable {

    /**
     * These are boxed Integers rather than ints, so a key absent from the JSON leaves null instead
     * of 0; callers that unbox total or totalPage must check for null first.
     */
    @SerializedName("total")
    private Integer total;
    @SerializedName("totalPage")
    private Integer totalPage;
    /**
     * This is null when the key is missing and an empty list when the server sends [], so check
     * both cases before iterating.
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

    /**
     * Returns the same list Gson created, not a copy, so the caller shares it with the bean and
     * with any later serialization.
     */
    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    /**
     * Being static, it needs no enclosing BMHealthCareBean instance, so Gson can create one of
     * these for each element of rows.
     */
    public static class Rows implements Serializable {
        @SerializedName("id")
        private Integer id;
        @SerializedName("skuId")
        private String skuId;
        @SerializedName("name")
        private String name;
        @SerializedName("vendorId")
        private Integer vendorId;
        @SerializedName("processMethodId")
        private Integer processMethodId;
        @SerializedName("processMethodImg")
        private String processMethodImg;
        @SerializedName("processMethodName")
        private String processMethodName;
        @SerializedName("efficacy")
        private String efficacy;
        /**
         * price is a Double while freight is a BigDecimal, so combining them needs a conversion
         * such as BigDecimal.valueOf(price). Double arithmetic gives 0.1 + 0.2 =
         * 0.30000000000000004, whereas BigDecimal keeps the decimal digits exactly.
         */
        @SerializedName("price")
        private Double price;
        @SerializedName("freight")
        private BigDecimal freight;
        @SerializedName("bgUrl")
        private String bgUrl;
        @SerializedName("qrCodeUrl")
        private String qrCodeUrl;
        /**
         * Stored as a raw Integer; nothing in this class interprets its values.
         */
        @SerializedName("enableFlag")
        private Integer enableFlag;

        /**
         * Keys that begin with "uasge" are matched to the JSON verbatim, so a different spelling
         * in either the annotation or the server payload silently leaves these fields null.
         */
        @SerializedName("uasgeAmount")
        private Integer uasgeAmount;
        @SerializedName("uasgeUnits")
        private String uasgeUnits;
        @SerializedName("uasgeFrequency")
        private String uasgeFrequency;
        @SerializedName("uasgeDosageUnits")
        private String uasgeDosageUnits;
        @SerializedName("uasgeUnitsUsageAmount")
        private Integer uasgeUnitsUsageAmount;
        @SerializedName("orderNote")
        private String orderNote;
        @SerializedName("orderTime")
        private String orderTime;
        @SerializedName("orderAdded")
        private String orderAdded;
        @SerializedName("createBy")
        private String createBy;
        /**
         * Because the field is declared as Object, Gson picks the Java type from the JSON value
         * itself: a string becomes a String, a number a Double and an object a map. Callers must
         * check the runtime type before casting, and Java serialization succeeds only if the value
         * held is itself Serializable.
         */
        @SerializedName("createTime")
        private Object createTime;
        @SerializedName("updateBy")
        private String updateBy;
        @SerializedName("updateTime")
        private String updateTime;

        @SerializedName("vendorName")
        private String vendorName;

        /**
         * Gson finds fields by reflection whatever their position, so declaring a field after
         * methods has no effect on mapping.
         */
        @SerializedName("diagnosis")
        private String diagnosis;

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        /**
         * Each element is a nested PhamLines record, and the list stays null when the key is
         * absent.
         */
        @SerializedName("phamLines")
        private List<PhamLines> phamLines;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getVendorId() {
            return vendorId;
        }

        public void setVendorId(Integer vendorId) {
            this.vendorId = vendorId;
        }

        public Integer getProcessMethodId() {
            return processMethodId;
        }

        public void setProcessMethodId(Integer processMethodId) {
            this.processMethodId = processMethodId;
        }

        public String getEfficacy() {
            return efficacy;
        }

        public void setEfficacy(String efficacy) {
            this.efficacy = efficacy;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public BigDecimal getFreight() {
            return freight;
        }

        public void setFreight(BigDecimal freight) {
            this.freight = freight;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        public Integer getEnableFlag() {
            return enableFlag;
        }

        public void setEnableFlag(Integer enableFlag) {
            this.enableFlag = enableFlag;
        }

        public Integer getUasgeAmount() {
            return uasgeAmount;
        }

        public void setUasgeAmount(Integer uasgeAmount) {
            this.uasgeAmount = uasgeAmount;
        }

        public String getUasgeUnits() {
            return uasgeUnits;
        }

        public void setUasgeUnits(String uasgeUnits) {
            this.uasgeUnits = uasgeUnits;
        }

        public String getUasgeFrequency() {
            return uasgeFrequency;
        }

        public void setUasgeFrequency(String uasgeFrequency) {
            this.uasgeFrequency = uasgeFrequency;
        }

        public String getUasgeDosageUnits() {
            return uasgeDosageUnits;
        }

        public void setUasgeDosageUnits(String uasgeDosageUnits) {
            this.uasgeDosageUnits = uasgeDosageUnits;
        }

        public Integer getUasgeUnitsUsageAmount() {
            return uasgeUnitsUsageAmount;
        }

        public void setUasgeUnitsUsageAmount(Integer uasgeUnitsUsageAmount) {
            this.uasgeUnitsUsageAmount = uasgeUnitsUsageAmount;
        }

        public String getOrderNote() {
            return orderNote;
        }

        public void setOrderNote(String orderNote) {
            this.orderNote = orderNote;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderAdded() {
            return orderAdded;
        }

        public void setOrderAdded(String orderAdded) {
            this.orderAdded = orderAdded;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public String getProcessMethodName() {
            return processMethodName;
        }

        public void setProcessMethodName(String processMethodName) {
            this.processMethodName = processMethodName;
        }

        public String getProcessMethodImg() {
            return processMethodImg;
        }

        public void setProcessMethodImg(String processMethodImg) {
            this.processMethodImg = processMethodImg;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * Row.
         */
        public List<PhamLines> getPhamLines() {
            return phamLines;
        }

        public void setPhamLines(List<PhamLines> phamLines) {
            this.phamLines = phamLines;
        }

        /**
         * One entry of phamLines. amount is a boxed Integer, so a line without that key yields
         * null rather than 0, and code that totals amounts must skip null or default it.
         */
        public static class PhamLines implements Serializable {
            @SerializedName("id")
            private Integer id;
            @SerializedName("prescriptionId")
            private Integer prescriptionId;
            @SerializedName("phamId")
            private Integer phamId;
            @SerializedName("amount")
            private Integer amount;
            @SerializedName("phamName")
            private String phamName;
            @SerializedName("phamUnit")
            private String phamUnit;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getPrescriptionId() {
                return prescriptionId;
            }

            public void setPrescriptionId(Integer prescriptionId) {
                this.prescriptionId = prescriptionId;
            }

            public Integer getPhamId() {
                return phamId;
            }

            public void setPhamId(Integer phamId) {
                this.phamId = phamId;
            }

            public Integer getAmount() {
                return amount;
            }

            public void setAmount(Integer amount) {
                this.amount = amount;
            }

            public String getPhamName() {
                return phamName;
            }

            public void setPhamName(String phamName) {
                this.phamName = phamName;
            }

            public String getPhamUnit() {
                return phamUnit;
            }

            public void setPhamUnit(String phamUnit) {
                this.phamUnit = phamUnit;
            }
        }
    }
}
