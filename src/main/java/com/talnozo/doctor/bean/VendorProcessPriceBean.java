/*
 * Holds one vendor's processing charges, read from JSON by Gson with each field tied to its key by
 * @SerializedName. Every numeric field uses a wrapper type, so a key that is missing or null stays
 * null rather than becoming 0. Callers must check for null before unboxing or doing arithmetic.
 */
package com.talnozo.doctor.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VendorProcessPriceBean implements Serializable {

    @SerializedName("vendorId")
    private Integer vendorId;
    /**
     * A Double, so a fee such as 0.1 is held in binary floating point rather than as an exact
     * decimal. Sums of several fees can show small rounding differences.
     */
    @SerializedName("decoctingFee")
    private Double decoctingFee;
    @SerializedName("pillProductionCost")
    private Double pillProductionCost;
    /**
     * The annotation value must match the incoming key exactly as spelled. If the two differ, Gson
     * skips the key and the field stays null.
     */
    @SerializedName("powdeProductionCost")
    private Double powdeProductionCost;
    @SerializedName("plasterProductionCost")
    private Double plasterProductionCost;
    /**
     * Stored as received. The class checks no allowed values, and the field is null when the key
     * is absent.
     */
    @SerializedName("decSetStatus")
    private Integer decSetStatus;

    public Integer getDecSetStatus() {
        return decSetStatus;
    }

    public void setDecSetStatus(Integer decSetStatus) {
        this.decSetStatus = decSetStatus;
    }

    public Integer getVendorId() {
        return vendorId;
    }

    public void setVendorId(Integer vendorId) {
        this.vendorId = vendorId;
    }

    public Double getDecoctingFee() {
        return decoctingFee;
    }

    public void setDecoctingFee(Double decoctingFee) {
        this.decoctingFee = decoctingFee;
    }

    public Double getPillProductionCost() {
        return pillProductionCost;
    }

    public void setPillProductionCost(Double pillProductionCost) {
        this.pillProductionCost = pillProductionCost;
    }

    public Double getPowdeProductionCost() {
        return powdeProductionCost;
    }

    public void setPowdeProductionCost(Double powdeProductionCost) {
        this.powdeProductionCost = powdeProductionCost;
    }

    public Double getPlasterProductionCost() {
        return plasterProductionCost;
    }

    public void setPlasterProductionCost(Double plasterProductionCost) {
        this.plasterProductionCost = plasterProductionCost;
    }
}
