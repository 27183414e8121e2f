/*
 * Holds a list of department rows, each an id with a name. getPickerViewText returns the name as
 * the row's picker text, and the id stays on the same row for use after a choice is made.
 */
package com.talnozo.doctor.bean.pickview;

import java.util.List;

/**
 * The hospital departments a doctor can belong to, as options of a picker.
 */
public class BMSysDeptNameBean {
    /**
     * Null when never set, and the getter returns this list itself rather than a copy.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int id;
        private String deptName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        /**
         * Text shown for this department in the picker.
         */
        public String getPickerViewText() {
            // Returns deptName unchanged, so a row with no name yields null text.
            return deptName;
        }
    }
}
