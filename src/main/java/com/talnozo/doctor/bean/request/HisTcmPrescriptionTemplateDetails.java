/*
 * Carries one herb row as a mutable bean and derives the prescribed weight amount from the typed
 * inputQty through calculationConvertGrams. amount is stored, not computed on read, so callers set
 * inputQty, implementStandardLabel and gramConverRatio first and call calculationConvertGrams
 * afterwards; a later change to any of the three leaves amount stale until the next call. Java
 * serialization of a row also requires decoctingMethod, when not null, to be Serializable itself.
 */
package com.talnozo.doctor.bean.request;

import com.talnozo.doctor.bean.BMDecoctingMethodBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * One herb row of a TCM prescription or template while it is edited, also sent as is in the
 * save requests. inputQty is the weight the doctor typed; amount is the weight that is
 * prescribed, see calculationConvertGrams. itemType 1 is a herb row, 0 the trailing input row of
 * the herb editor. Serializable because the herb list travels between screens in Bundles.
 */
public class HisTcmPrescriptionTemplateDetails implements Serializable {
    private Integer id;
    private Integer templateId;
    private Integer phamId;
    private String phamName;
    private String phamSpec;
    private String units;
    /**
     * Whole grams as an int; 0 when never set.
     */
    private int inputQty;
    /**
     * Integer, so null until calculationConvertGrams or setAmount runs; unboxing it before then
     * throws NullPointerException.
     */
    private Integer amount;
    private int itemType;
    private int phamEnableFlag;
    /**
     * retailPrice is a Double while costPrice is a BigDecimal, so sums across the two need an
     * explicit conversion.
     */
    private Double retailPrice;
    private BigDecimal costPrice;
    /**
     * Multiplier from typed to prescribed weight; when null, calculationConvertGrams keeps the
     * typed weight.
     */
    private BigDecimal gramConverRatio;
    /**
     * "1" national, "2" provincial, "3" enterprise standard.
     */
    private String implementStandardLabel;
    /**
     * Kept as a String, so checks on it must use equals.
     */
    private String excessOrOppositeFlag;
    private BMDecoctingMethodBean decoctingMethod;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public Integer getPhamId() {
        return phamId;
    }

    public void setPhamId(Integer phamId) {
        this.phamId = phamId;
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

    public int getInputQty() {
        return inputQty;
    }

    public void setInputQty(int inputQty) {
        this.inputQty = inputQty;
    }

    public Integer getAmount() {
        return amount;
    }

    /**
     * Overwritten by the next calculationConvertGrams call.
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPhamEnableFlag() {
        return phamEnableFlag;
    }

    public void setPhamEnableFlag(int phamEnableFlag) {
        this.phamEnableFlag = phamEnableFlag;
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

    public String getExcessOrOppositeFlag() {
        return excessOrOppositeFlag;
    }

    public void setExcessOrOppositeFlag(String excessOrOppositeFlag) {
        this.excessOrOppositeFlag = excessOrOppositeFlag;
    }

    public BMDecoctingMethodBean getDecoctingMethod() {
        return decoctingMethod;
    }

    public void setDecoctingMethod(BMDecoctingMethodBean decoctingMethod) {
        this.decoctingMethod = decoctingMethod;
    }

    /**
     * Recomputes amount from inputQty. For the standard-converted dosage forms (showStandard),
     * herbs of the national standard ("1") are converted with gramConverRatio and rounded to whole
     * grams; every other herb, and every herb in the other forms, keeps the typed weight.
     */
    public void calculationConvertGrams(boolean showStandard) {
        // All three conditions must hold; "1".equals avoids a NullPointerException when the label
        // is null, and the ratio null check stops multiply from failing on a missing ratio.
        if (showStandard && "1".equals(implementStandardLabel) && gramConverRatio != null) {
            // Example: ratio 0.75 and inputQty 10 give 7.50, which HALF_UP rounds to 8; ratio 0.6
            // and inputQty 10 give 6. intValue keeps only the low 32 bits, so a product beyond the
            // int range would not be reported.
            amount = gramConverRatio.multiply(BigDecimal.valueOf(inputQty))
                    .setScale(0, RoundingMode.HALF_UP).intValue();
        } else {
            // Autoboxes inputQty unchanged, so a row that has never been typed into gets amount 0,
            // not null.
            amount = inputQty;
        }
    }
}
