/*
 * Holds one page of comment rows plus the page count, so a caller can ask for further pages until
 * it reaches totalPage. Each row carries the commenter's name and sex label, the comment text, a
 * score and a creation time kept as an unparsed string.
 */
package com.talnozo.doctor.bean.patient;

import java.util.List;

/**
 * Page of patient comments.
 * 患者点评列表（GET app/patient/comments/list）
 */
public class BMCommentBean {
    /**
     * A primitive, so a missing value reads as 0, the same as a response with no pages.
     */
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

    public static class RowsBean {
        private int id;
        private String patientName;
        private String sexName;
        private String content; // 点评内容
        /**
         * Integer rather than int, so an unscored comment stays null, and unboxing it for display
         * needs a null check first.
         */
        private Integer score; // 评分 1-5
        /**
         * Kept as the raw string, so ordering comments by time needs parsing by the caller.
         */
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getSexName() {
            return sexName;
        }

        public void setSexName(String sexName) {
            this.sexName = sexName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
