/*
 * One read-only page of notices; the page wrapper is not Serializable, only each row.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 医生公告列表（分页）；单条公告会放进 Intent，所以是 Serializable。
 */
public class BMNoticeListInfoBean {
    private int totalPage;
    private List<Rows> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public static class Rows implements Serializable {
        /**
         * Boxed id, null when omitted.
         */
        private Integer id;
        private String noticeContent;
        /**
         * Declared as List, so a row serializes only when the runtime list is itself Serializable,
         * as ArrayList is.
         */
        private List<String> images;
        private String createdTime;

        public Integer getId() {
            return id;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public List<String> getImages() {
            return images;
        }

        public String getCreatedTime() {
            return createdTime;
        }
    }
}
