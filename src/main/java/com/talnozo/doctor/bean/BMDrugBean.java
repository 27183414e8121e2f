/*
 * Holds a list of drug rows, and the same object also travels through an Intent as a whole
 * template, which is why both classes are Serializable. Each row carries the drug's identity,
 * spec, stock, vendor and dosing fields. Nearly every field has a setter, so rows are built or
 * edited in place before they are sent on.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 药品列表，也作为模板整体放进 Intent。
 */
public class BMDrugBean implements Serializable {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * The list reference is stored as given, so later changes to that list are seen through
     * getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Each row is Serializable so that it can go inside the template; its fields are strings,
     * ints, a boolean and an Integer.
     */
    public static class RowsBean implements Serializable {
        private int id;
        private String phamName;
        private String phamAliasName;
        private String phamSpec;
        private String phamUnit;
        private int phamAmount;
        /**
         * This is an Integer, so a drug with no vendor keeps null rather than 0.
         */
        private Integer phamVendorId;
        private int num; // 开药数量
        /**
         * The dose is kept as text, as medicationDays is, so a value like "0.5" survives as typed
         * but must be parsed before any calculation.
         */
        private String dosage; // 单次用量
        private String dosageUnit;
        private String dosageUnits;
        private String frequency;
        private String administration;
        private String medicationDays;
        /**
         * This defaults to false on a new row, so a row built by hand counts as out of stock until
         * setPhamConsistentFlag is called.
         */
        private boolean phamConsistentFlag; // 药房库存是否满足

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhamName() {
            return phamName;
        }

        public void setPhamName(String phamName) {
            this.phamName = phamName;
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

        public String getPhamUnit() {
            return phamUnit;
        }

        public void setPhamUnit(String phamUnit) {
            this.phamUnit = phamUnit;
        }

        public void setPhamAmount(int phamAmount) {
            this.phamAmount = phamAmount;
        }

        public Integer getPhamVendorId() {
            return phamVendorId;
        }

        public void setPhamVendorId(Integer phamVendorId) {
            this.phamVendorId = phamVendorId;
        }

        public int getNum() {
            return num;
        }

        /**
         * There is no range check, so zero or negative counts are stored as given.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public String getDosage() {
            return dosage;
        }

        public void setDosage(String dosage) {
            this.dosage = dosage;
        }

        public String getDosageUnit() {
            return dosageUnit;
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

        public String getAdministration() {
            return administration;
        }

        public void setAdministration(String administration) {
            this.administration = administration;
        }

        public String getMedicationDays() {
            return medicationDays;
        }

        public void setMedicationDays(String medicationDays) {
            this.medicationDays = medicationDays;
        }

        public boolean isPhamConsistentFlag() {
            return phamConsistentFlag;
        }

        public void setPhamConsistentFlag(boolean phamConsistentFlag) {
            this.phamConsistentFlag = phamConsistentFlag;
        }
    }
}
