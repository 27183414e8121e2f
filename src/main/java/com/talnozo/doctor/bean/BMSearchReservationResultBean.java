/*
 * Holds the list of institutions returned by a search. Each Rows entry gives an id plus a name, a
 * nature name and an address as plain text. The class carries no page count, only the rows.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * Medical institutions found for an appointment setting.
 */
public class BMSearchReservationResultBean {
    /**
     * Null until set. setRows keeps the caller's list itself, so later changes to that list show
     * through getRows.
     */
    private List<Rows> rows;

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    public static class Rows {
        /**
         * An Integer, so an entry without an id keeps null, while the three text fields stay null
         * until set.
         */
        private Integer id;
        private String mechanismName;
        private String mechanismNatureName;
        private String mechanismAddress;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public void setMechanismName(String mechanismName) {
            this.mechanismName = mechanismName;
        }

        public String getMechanismNatureName() {
            return mechanismNatureName;
        }

        public void setMechanismNatureName(String mechanismNatureName) {
            this.mechanismNatureName = mechanismNatureName;
        }

        public String getMechanismAddress() {
            return mechanismAddress;
        }

        public void setMechanismAddress(String mechanismAddress) {
            this.mechanismAddress = mechanismAddress;
        }
    }
}
