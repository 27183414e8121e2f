/*
 * Wraps a list of dictionary rows, each holding only its label, which is also the text a picker
 * shows.
 */
package com.talnozo.doctor.bean.common;

import java.util.List;

/**
 * Entries of one system dictionary (frequencies, dosage units, administration routes, reasons).
 * Rows serve as options of a picker, which shows getPickerViewText().
 */
public class BMSystemTypeBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String dictLabel;

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        /**
         * Text shown for this entry in the picker.
         */
        public String getPickerViewText() {
            // Returns dictLabel unchanged, so the picker text is null when the label was never
            // set.
            return dictLabel;
        }
    }
}
