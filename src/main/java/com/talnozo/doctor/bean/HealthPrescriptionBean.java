/*
 * Holds one prescription as Gson reads it from JSON, plus a nested list of DetailListDTO line
 * items, each with its own amount and price. Each field's JSON key is fixed by @SerializedName.
 * The class has no logic of its own: Gson fills the fields by reflection, and callers read or
 * overwrite them through plain getters and setters that neither check nor copy values. Both
 * classes implement Serializable, so a filled bean can go through Java serialization only if every
 * runtime value it holds is serializable too, including whatever Gson put in the Object-typed
 * fields.
 */
package com.talnozo.doctor.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * When a key is missing or is JSON null, Gson does not set a primitive field, so int fields stay 0
 * and double fields stay 0.0, and a 0 cannot be told apart from an absent value. No
 * serialVersionUID is declared, so the JVM computes one from the class shape; adding or removing a
 * field changes it, and reading data serialized before the change then fails with
 * InvalidClassException.
 */
public class HealthPrescriptionBean implements Serializable {


    /**
     * Every annotation in this class repeats its field name, so a Java field can be renamed
     * without changing the JSON key as long as the annotation string stays the same; editing the
     * string changes which key is read and written.
     */
    @SerializedName("prescriptionId")
    private int prescriptionId;
    @SerializedName("prescriptionName")
    private String prescriptionName;
    /**
     * freightFee and price are doubles: a JSON value of 12.5 arrives as 12.5 and a whole 30
     * arrives as 30.0. Binary doubles cannot hold every decimal exactly, so totals built from
     * these values may need rounding before they are shown.
     */
    @SerializedName("freightFee")
    private double freightFee;
    @SerializedName("price")
    private double price;
    /**
     * processMethodId and processMethodName are stored exactly as sent, and nothing here keeps the
     * id and the name consistent with each other.
     */
    @SerializedName("processMethodId")
    private int processMethodId;
    @SerializedName("processMethodName")
    private String processMethodName;
    @SerializedName("vendorId")
    private int vendorId;
    @SerializedName("vendorName")
    private String vendorName;
    @SerializedName("efficacy")
    private String efficacy;
    /**
     * The uasge-prefixed keys are spelled this way in the annotations, so the JSON must use the
     * same spelling. An int field such as uasgeAmount accepts a JSON whole number or a numeric
     * string like "3", but a fractional value such as 1.5 makes Gson throw JsonSyntaxException
     * while parsing.
     */
    @SerializedName("uasgeAmount")
    private int uasgeAmount;
    @SerializedName("uasgeUnits")
    private String uasgeUnits;

    @SerializedName("uasgeFrequency")
    private String uasgeFrequency;
    @SerializedName("uasgeDosageUnits")
    private String uasgeDosageUnits;
    @SerializedName("uasgeUnitsUsageAmount")
    private int uasgeUnitsUsageAmount;
    /**
     * orderNote, orderTime and diagDesc are typed Object, so default Gson stores whatever JSON
     * shape arrives: a String for text, a Double for any number (3 becomes 3.0), a Boolean, a List
     * or Map for arrays and objects, or null. Callers must check the runtime type before casting.
     */
    @SerializedName("orderNote")
    private Object orderNote;
    @SerializedName("orderTime")
    private Object orderTime;
    /**
     * orderAdded and createTime are kept as raw strings and are not parsed into dates here, so
     * their format is whatever the JSON carried.
     */
    @SerializedName("orderAdded")
    private String orderAdded;
    @SerializedName("usageType")
    private int usageType;
    @SerializedName("usageCustom")
    private String usageCustom;
    @SerializedName("qrCodeUrl")
    private String qrCodeUrl;
    /**
     * doctorSignUrl and doctorSignFullPath are independent strings; neither is derived from the
     * other, so each has to be filled or set separately.
     */
    @SerializedName("doctorSignUrl")
    private String doctorSignUrl;
    @SerializedName("doctorSignFullPath")
    private String doctorSignFullPath;
    @SerializedName("dialectical")
    private String dialectical;

    @SerializedName("debate")
    private String debate;

    @SerializedName("diagDesc")
    private Object diagDesc;

    @SerializedName("usage")
    private String usage;

    /**
     * The id fields that follow are plain ints whose relations to each other are not checked here;
     * each reads 0 when its key is absent.
     */
    @SerializedName("patientId")
    private int patientId;
    @SerializedName("paymentState")
    private int paymentState;
    @SerializedName("entrance")
    private String entrance;
    @SerializedName("doctorId")
    private int doctorId;
    @SerializedName("patientMedicalInfoId")
    private int patientMedicalInfoId;
    @SerializedName("agreedPrescriptionId")
    private int agreedPrescriptionId;
    @SerializedName("cpUserExternalId")
    private int cpUserExternalId;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("category")
    private int category;
    @SerializedName("buyType")
    private int buyType;
    /**
     * Stays null, not empty, when the key is missing or null, so code that iterates it must check
     * for null first. When the key is present, Gson builds an ArrayList of DetailListDTO.
     */
    @SerializedName("detailList")
    private List<DetailListDTO> detailList;

    public int getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(int prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getPrescriptionName() {
        return prescriptionName;
    }

    public void setPrescriptionName(String prescriptionName) {
        this.prescriptionName = prescriptionName;
    }

    public double getFreightFee() {
        return freightFee;
    }

    public void setFreightFee(double freightFee) {
        this.freightFee = freightFee;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getProcessMethodId() {
        return processMethodId;
    }

    public void setProcessMethodId(int processMethodId) {
        this.processMethodId = processMethodId;
    }

    public String getProcessMethodName() {
        return processMethodName;
    }

    public void setProcessMethodName(String processMethodName) {
        this.processMethodName = processMethodName;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getEfficacy() {
        return efficacy;
    }

    public void setEfficacy(String efficacy) {
        this.efficacy = efficacy;
    }

    public int getUasgeAmount() {
        return uasgeAmount;
    }

    public void setUasgeAmount(int uasgeAmount) {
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

    public int getUasgeUnitsUsageAmount() {
        return uasgeUnitsUsageAmount;
    }

    public void setUasgeUnitsUsageAmount(int uasgeUnitsUsageAmount) {
        this.uasgeUnitsUsageAmount = uasgeUnitsUsageAmount;
    }

    public Object getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(Object orderNote) {
        this.orderNote = orderNote;
    }

    public Object getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Object orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderAdded() {
        return orderAdded;
    }

    public void setOrderAdded(String orderAdded) {
        this.orderAdded = orderAdded;
    }

    public int getUsageType() {
        return usageType;
    }

    public void setUsageType(int usageType) {
        this.usageType = usageType;
    }

    public String getUsageCustom() {
        return usageCustom;
    }

    public void setUsageCustom(String usageCustom) {
        this.usageCustom = usageCustom;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getDoctorSignUrl() {
        return doctorSignUrl;
    }

    public void setDoctorSignUrl(String doctorSignUrl) {
        this.doctorSignUrl = doctorSignUrl;
    }

    public String getDoctorSignFullPath() {
        return doctorSignFullPath;
    }

    public void setDoctorSignFullPath(String doctorSignFullPath) {
        this.doctorSignFullPath = doctorSignFullPath;
    }

    public String getDialectical() {
        return dialectical;
    }

    public void setDialectical(String dialectical) {
        this.dialectical = dialectical;
    }

    public String getDebate() {
        return debate;
    }

    public void setDebate(String debate) {
        this.debate = debate;
    }

    public Object getDiagDesc() {
        return diagDesc;
    }

    public void setDiagDesc(Object diagDesc) {
        this.diagDesc = diagDesc;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public int getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(int paymentState) {
        this.paymentState = paymentState;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public int getPatientMedicalInfoId() {
        return patientMedicalInfoId;
    }

    public void setPatientMedicalInfoId(int patientMedicalInfoId) {
        this.patientMedicalInfoId = patientMedicalInfoId;
    }

    public int getAgreedPrescriptionId() {
        return agreedPrescriptionId;
    }

    public void setAgreedPrescriptionId(int agreedPrescriptionId) {
        this.agreedPrescriptionId = agreedPrescriptionId;
    }

    public int getCpUserExternalId() {
        return cpUserExternalId;
    }

    public void setCpUserExternalId(int cpUserExternalId) {
        this.cpUserExternalId = cpUserExternalId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the returned reference
     * changes this bean.
     */
    public List<DetailListDTO> getDetailList() {
        return detailList;
    }

    /**
     * Stores the given reference without copying it and accepts null, so later changes made
     * through the caller's list show up in this bean.
     */
    public void setDetailList(List<DetailListDTO> detailList) {
        this.detailList = detailList;
    }

    /**
     * Being a static nested class, an instance holds no reference to an enclosing bean and can be
     * created and serialized on its own. Its prescriptionId and price are separate from the outer
     * fields of the same names, and nothing here keeps them equal or sums item prices into the
     * outer price.
     */
    public static class DetailListDTO implements Serializable {

        @SerializedName("id")
        private int id;
        @SerializedName("prescriptionId")
        private int prescriptionId;
        @SerializedName("phamId")
        private int phamId;
        @SerializedName("phamNo")
        private String phamNo;
        @SerializedName("phamName")
        private String phamName;
        @SerializedName("phamSpec")
        private String phamSpec;
        @SerializedName("units")
        private String units;
        /**
         * amount, noConverAmount and gramConverRatio are doubles, so unlike the outer int amounts,
         * a fractional JSON value such as 2.5 is kept as 2.5. Nothing in this class computes any
         * of them from the others.
         */
        @SerializedName("amount")
        private double amount;
        @SerializedName("price")
        private double price;
        /**
         * As with the outer Object fields, costPrice and the later Object-typed fields take
         * whatever runtime type Gson picks: a numeric 8 arrives as Double 8.0, so casting it to
         * Integer throws ClassCastException. For Java serialization of the outer bean to succeed,
         * these values must also be serializable.
         */
        @SerializedName("costPrice")
        private Object costPrice;
        /**
         * Kept as a plain string; no allowed values are checked here.
         */
        @SerializedName("excessOrOppositeFlag")
        private String excessOrOppositeFlag;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("decoctingMethodId")
        private int decoctingMethodId;
        @SerializedName("noConverAmount")
        private double noConverAmount;
        @SerializedName("gramConverRatio")
        private double gramConverRatio;
        @SerializedName("phamEnableFlag")
        private Object phamEnableFlag;
        @SerializedName("existStatus")
        private Object existStatus;
        @SerializedName("decoctingMethod")
        private Object decoctingMethod;
        @SerializedName("numSort")
        private Object numSort;
        @SerializedName("implementStandardLabel")
        private Object implementStandardLabel;
        /**
         * skuId is a String while the other ids here are ints, so Gson keeps a JSON number such as
         * 42 as the text "42" instead of failing.
         */
        @SerializedName("skuId")
        private String skuId;
        @SerializedName("pharmacyDecoctingMethodId")
        private Object pharmacyDecoctingMethodId;
        @SerializedName("pharmacyDecoctingMethodName")
        private Object pharmacyDecoctingMethodName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPrescriptionId() {
            return prescriptionId;
        }

        public void setPrescriptionId(int prescriptionId) {
            this.prescriptionId = prescriptionId;
        }

        public int getPhamId() {
            return phamId;
        }

        public void setPhamId(int phamId) {
            this.phamId = phamId;
        }

        public String getPhamNo() {
            return phamNo;
        }

        public void setPhamNo(String phamNo) {
            this.phamNo = phamNo;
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

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public Object getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(Object costPrice) {
            this.costPrice = costPrice;
        }

        public String getExcessOrOppositeFlag() {
            return excessOrOppositeFlag;
        }

        public void setExcessOrOppositeFlag(String excessOrOppositeFlag) {
            this.excessOrOppositeFlag = excessOrOppositeFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDecoctingMethodId() {
            return decoctingMethodId;
        }

        public void setDecoctingMethodId(int decoctingMethodId) {
            this.decoctingMethodId = decoctingMethodId;
        }

        public double getNoConverAmount() {
            return noConverAmount;
        }

        public void setNoConverAmount(double noConverAmount) {
            this.noConverAmount = noConverAmount;
        }

        public double getGramConverRatio() {
            return gramConverRatio;
        }

        public void setGramConverRatio(double gramConverRatio) {
            this.gramConverRatio = gramConverRatio;
        }

        public Object getPhamEnableFlag() {
            return phamEnableFlag;
        }

        public void setPhamEnableFlag(Object phamEnableFlag) {
            this.phamEnableFlag = phamEnableFlag;
        }

        public Object getExistStatus() {
            return existStatus;
        }

        public void setExistStatus(Object existStatus) {
            this.existStatus = existStatus;
        }

        public Object getDecoctingMethod() {
            return decoctingMethod;
        }

        public void setDecoctingMethod(Object decoctingMethod) {
            this.decoctingMethod = decoctingMethod;
        }

        public Object getNumSort() {
            return numSort;
        }

        public void setNumSort(Object numSort) {
            this.numSort = numSort;
        }

        public Object getImplementStandardLabel() {
            return implementStandardLabel;
        }

        public void setImplementStandardLabel(Object implementStandardLabel) {
            this.implementStandardLabel = implementStandardLabel;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public Object getPharmacyDecoctingMethodId() {
            return pharmacyDecoctingMethodId;
        }

        public void setPharmacyDecoctingMethodId(Object pharmacyDecoctingMethodId) {
            this.pharmacyDecoctingMethodId = pharmacyDecoctingMethodId;
        }

        public Object getPharmacyDecoctingMethodName() {
            return pharmacyDecoctingMethodName;
        }

        public void setPharmacyDecoctingMethodName(Object pharmacyDecoctingMethodName) {
            this.pharmacyDecoctingMethodName = pharmacyDecoctingMethodName;
        }
    }
}
