/*
 * Carries one page of anonymous scan records. totalPage tells a pager how many pages exist, and
 * rows holds the entries of the page that was fetched.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * 扫码未注册的匿名患者列表（分页）。
 */
public class AnonymousPatientInfoBean {
    private int totalPage;
    private List<Rows> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public static class Rows {
        /**
         * This is a primitive int, so a missing id reads as 0 rather than null.
         */
        private int id;
        private String avatar;
        private String nickname;
        private String scanTime;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getScanTime() {
            return scanTime;
        }
    }
}
