/*
 * Describes one drug line after the pharmacy check: its identity, spec and units, dosing details,
 * and whether stock suffices. It has only getters, so the checked result is read, not edited.
 */
package com.talnozo.doctor.bean;

/**
 * 西药处方按药房审查后的一条药品。
 */
public class BMCheckDrugBean {
    private int phamId;
    private String phamName;
    private String phamAliasName;
    private String phamSpec;
    private String units;
    /**
     * amount is a whole-number count. dosage is a nullable Double, so a missing dose must be
     * checked before unboxing, and fractional doses such as 0.5 can be held.
     */
    private int amount;
    private Double dosage;
    private String dosageUnits;
    private String frequency;
    private String administration;
    private String medicationDays;
    private boolean phamConsistentFlag; // 药房库存是否满足

    public int getPhamId() {
        return phamId;
    }

    public String getPhamName() {
        return phamName;
    }

    public String getPhamAliasName() {
        return phamAliasName;
    }

    public String getPhamSpec() {
        return phamSpec;
    }

    public String getUnits() {
        return units;
    }

    public int getAmount() {
        return amount;
    }

    public Double getDosage() {
        return dosage;
    }

    public String getDosageUnits() {
        return dosageUnits;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getAdministration() {
        return administration;
    }

    public String getMedicationDays() {
        return medicationDays;
    }

    public boolean isPhamConsistentFlag() {
        return phamConsistentFlag;
    }
}
