/*
 * A page of the doctor's frequently used drugs; the page fields have setters, but each drug row is
 * read-only after parsing.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * 常用药列表。
 */
public class BMOftenDrugBean {
    private int totalPage;
    /**
     * Null when the response has no rows; setRows stores the given list itself.
     */
    private List<RowsBean> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * 一条常用药：id 是常用记录的 id（删除用），phamId 是药品 id。
     */
    public static class RowsBean {
        private int id;
        private int phamId;
        private String phamName;
        /**
         * Name, alias, spec and unit stay separate strings; nothing here joins them for display.
         */
        private String phamAliasName;
        private String phamSpec;
        private String phamUnit;

        public int getId() {
            return id;
        }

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

        public String getPhamUnit() {
            return phamUnit;
        }
    }
}
