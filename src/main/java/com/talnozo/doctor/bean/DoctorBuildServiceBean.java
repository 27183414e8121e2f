/*
 * Wraps one page of service orders: total counts all orders, totalPage the pages, and rows the
 * orders on this page. Each row gives name, avatar, price and creation time as text.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * One page of service orders the doctor created.
 */
public class DoctorBuildServiceBean {
    /**
     * total counts items across all pages, not this page's rows. For example, 25 orders at a page
     * size of 10 give total 25, totalPage 3 and at most 10 rows here.
     */
    private int total;
    private int totalPage;
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    /**
     * createTime is "yyyy-MM-dd HH:mm:ss".
     */
    public static class RowsDTO {
        private String name;
        private String avatar;
        /**
         * Price is text and is shown as given. Parse it before comparing or adding amounts.
         */
        private String price;
        private String createTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
