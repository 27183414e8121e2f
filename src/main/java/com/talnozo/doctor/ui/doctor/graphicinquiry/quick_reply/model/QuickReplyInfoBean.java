/*
 * Holds one paged quick reply response. totalPage says how many pages exist, and rows holds the
 * current page's entries, each an id paired with its text.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.quick_reply.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the doctor's quick replies.
 */
public class QuickReplyInfoBean {
    private int totalPage;
    /**
     * Stays null until setRows is called, so callers should handle a missing list.
     */
    private List<Rows> rows;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<Rows> getRows() {
        return rows;
    }

    public void setRows(List<Rows> rows) {
        this.rows = rows;
    }

    /**
     * Passed between the list and the edit screen, so it is Serializable.
     */
    public static class Rows implements Serializable {
        private int id;
        private String textContent;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTextContent() {
            return textContent;
        }

        public void setTextContent(String textContent) {
            this.textContent = textContent;
        }
    }
}
