/*
 * Lists, for each consultation type id, the lowest and highest fee the doctor may set. A fee
 * entered for a type can be checked against the row whose consultationTypeId matches it.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * Fee ranges allowed for the doctor's title, one row per consultation type (1 text, 2 video).
 */
public class BMTitleInfoBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int consultationTypeId;
        /**
         * The amounts are doubles, so values such as 0.1 are not exact. Both default to 0.0 when
         * never set, so a row with no range reads 0 to 0.
         */
        private double minAmount;
        private double maxAmount;

        public int getConsultationTypeId() {
            return consultationTypeId;
        }

        public void setConsultationTypeId(int consultationTypeId) {
            this.consultationTypeId = consultationTypeId;
        }

        public double getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(double minAmount) {
            this.minAmount = minAmount;
        }

        public double getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(double maxAmount) {
            this.maxAmount = maxAmount;
        }
    }
}
