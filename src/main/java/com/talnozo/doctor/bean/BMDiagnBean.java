/*
 * Holds one page of diagnosis search results: totalPage for paging, and rows of code and name
 * pairs. The outer class has setters, so a caller can replace the rows or the page count, while
 * each row stays read-only.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * 科室诊断的搜索结果。
 */
public class BMDiagnBean {
    private int totalPage;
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
     * 一条诊断：编码和名称。
     */
    public static class RowsBean {
        private int id;
        private String diagnCode;
        private String diagnName;

        public int getId() {
            return id;
        }

        public String getDiagnCode() {
            return diagnCode;
        }

        public String getDiagnName() {
            return diagnName;
        }
    }
}
