/*
 * Holds a list of professional title rows, each an id with a name. getPickerViewText exposes the
 * name as the picker text, and the id stays on the same row for use once a title is chosen.
 */
package com.talnozo.doctor.bean.pickview;

import java.util.List;

/**
 * The professional titles a doctor can hold, as options of a picker.
 */
public class BMSysTitleNameBean {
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
        private String titleName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        /**
         * Text shown for this title in the picker.
         */
        public String getPickerViewText() {
            // Returns titleName unchanged, so a row with no name gives null picker text.
            return titleName;
        }
    }
}
