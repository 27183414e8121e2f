/*
 * Holds the usage-and-dosage block of a TCM prescription as plain fields with getters and setters
 * and no logic. Nothing here checks that the filled fields match the dosage form, so callers
 * decide which group to set and must null-check each boxed field before unboxing it.
 */
package com.talnozo.doctor.bean.request;

import java.io.Serializable;

/**
 * Usage and dosage of a TCM prescription. Which fields are filled depends on the dosage form:
 * doses with frequency and units per time; days, times a day and grams a time; or times, pills a
 * day and grams a pill. Boxed so that the fields a form does not use stay null.
 * usageMode "2" is oral, "1" external; decoctSet "1" self-decocted, "2" decocted by the pharmacy.
 */
public class HisTcmPrescriptionTemplateUsageDosage implements Serializable {
    private Integer amount;
    /**
     * Free text rather than a code number, compared and shown as given.
     */
    private String frequency;
    private Integer unitsUsageAmount;
    /**
     * A String code, so comparisons must use equals; null when not chosen.
     */
    private String usageMode;
    /**
     * A String code like usageMode; null when not chosen, which matches neither value.
     */
    private String decoctSet;
    /**
     * Each of the boxed fields from here on stays null for a form that does not use it; unboxing a
     * null one into an int throws NullPointerException.
     */
    private Integer aboutDays;
    private Integer timesPerDay;
    private Integer everyTimeGram;
    /**
     * takeTimes belongs to the pills group, separate from timesPerDay of the days group, so the
     * two are not interchangeable.
     */
    private Integer takeTimes;
    private Integer pillsPerDay;
    private Integer gramPerPill;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public Integer getUnitsUsageAmount() {
        return unitsUsageAmount;
    }

    public void setUnitsUsageAmount(Integer unitsUsageAmount) {
        this.unitsUsageAmount = unitsUsageAmount;
    }

    public String getUsageMode() {
        return usageMode;
    }

    public void setUsageMode(String usageMode) {
        this.usageMode = usageMode;
    }

    public String getDecoctSet() {
        return decoctSet;
    }

    public void setDecoctSet(String decoctSet) {
        this.decoctSet = decoctSet;
    }

    public Integer getAboutDays() {
        return aboutDays;
    }

    public void setAboutDays(Integer aboutDays) {
        this.aboutDays = aboutDays;
    }

    public Integer getTimesPerDay() {
        return timesPerDay;
    }

    public void setTimesPerDay(Integer timesPerDay) {
        this.timesPerDay = timesPerDay;
    }

    public Integer getEveryTimeGram() {
        return everyTimeGram;
    }

    public void setEveryTimeGram(Integer everyTimeGram) {
        this.everyTimeGram = everyTimeGram;
    }

    public Integer getTakeTimes() {
        return takeTimes;
    }

    public void setTakeTimes(Integer takeTimes) {
        this.takeTimes = takeTimes;
    }

    public Integer getPillsPerDay() {
        return pillsPerDay;
    }

    public void setPillsPerDay(Integer pillsPerDay) {
        this.pillsPerDay = pillsPerDay;
    }

    public Integer getGramPerPill() {
        return gramPerPill;
    }

    public void setGramPerPill(Integer gramPerPill) {
        this.gramPerPill = gramPerPill;
    }
}
