/*
 * Holds one drug line: the drug's id, name and spec, an amount with its units, how the drug is
 * given, a per-dose quantity with its own units, a frequency and a number of days. It is
 * Serializable and holds only primitives, Strings and a Double, so it can be written as part of
 * the serializable prescription detail.
 */
package com.talnozo.doctor.bean.prescription;

import java.io.Serializable;

/**
 * One drug line of a western prescription.
 */
public class BMHisPrescriptionDetailDtosBean implements Serializable {
    private int phamId;
    private String phamName;
    private String phamSpec;
    /**
     * A whole int, while dosage is a Double that can hold fractions such as 0.5 and stays null
     * when unset.
     */
    private int amount;
    private String units;
    private String administration;
    /**
     * Boxed, so unboxing an unset dosage into a double throws NullPointerException.
     */
    private Double dosage;
    private String dosageUnits;
    private String frequency;
    /**
     * Stored as a String, not a number, so arithmetic on days needs parsing first, and that throws
     * NumberFormatException on non-numeric text.
     */
    private String medicationDays;

    public int getPhamId() {
        return phamId;
    }

    public void setPhamId(int phamId) {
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

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getAdministration() {
        return administration;
    }

    public void setAdministration(String administration) {
        this.administration = administration;
    }

    public Double getDosage() {
        return dosage;
    }

    public void setDosage(Double dosage) {
        this.dosage = dosage;
    }

    public String getDosageUnits() {
        return dosageUnits;
    }

    public void setDosageUnits(String dosageUnits) {
        this.dosageUnits = dosageUnits;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getMedicationDays() {
        return medicationDays;
    }

    public void setMedicationDays(String medicationDays) {
        this.medicationDays = medicationDays;
    }
}
