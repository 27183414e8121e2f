/*
 * Holds one page of patient rows and the page count; each row has an id, name, avatar and creation
 * time. Only the row type can travel in a Bundle, because the page wrapper is not Serializable.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of patients who scanned the doctor's offline treatment code.
 */
public class OffLineTreatmentBean {
    /**
     * An int, so it reads 0 when never set, which cannot be told apart from a reply that reports
     * no pages.
     */
    private int totalPage;
    /**
     * Null until set, so callers check it before iterating.
     */
    private List<RowsDTO> rows;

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
     * Serializable because the patient is passed to the edit screen in a Bundle.
     */
    public static class RowsDTO implements Serializable {
        /** 外部联系人记录 id，建档时作为 cpUserExternalId 提交 */
        private Integer id;
        private String name;
        private String avatar;
        private String createTime;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
