/*
 * Holds one page of examination packages as a total and a list of rows, each with an id, a title
 * and two lists of crowd labels.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * One page of physical examination packages.
 */
public class PhysicalPackageBean {
    /**
     * Named total rather than totalPage as in the sibling page beans, so paging code written for
     * those beans does not carry over unchanged.
     */
    private int total;
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public static class RowsDTO {
        private int id;
        private String productTitle;
        /**
         * Both crowd lists hold plain label strings and stay null when never set; joining them for
         * display needs a null check.
         */
        private List<String> suitableCrowd;
        private List<String> suitableCaseCrowd;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public List<String> getSuitableCrowd() {
            return suitableCrowd;
        }

        public void setSuitableCrowd(List<String> suitableCrowd) {
            this.suitableCrowd = suitableCrowd;
        }

        public List<String> getSuitableCaseCrowd() {
            return suitableCaseCrowd;
        }

        public void setSuitableCaseCrowd(List<String> suitableCaseCrowd) {
            this.suitableCaseCrowd = suitableCaseCrowd;
        }
    }
}
