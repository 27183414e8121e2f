/*
 * One page of system message records. Unlike the read-only beans, every field has a setter, so
 * rows can be created or changed in code; isSelect is a public UI flag kept alongside the parsed
 * fields.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * 系统消息记录（分页）。
 * 每条是一次推送：msgType 与推送附加数据里的 msgType 相同，bussinessId 为关联的业务 id（如问诊 id）。
 */
public class BMJPushSysMsgRecordBean {
    private int totalPage;
    /**
     * Null when the response has no rows key; setRows replaces the list reference outright rather
     * than copying it.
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
     * Each row also carries the transient isSelect flag, which stays out of serialization that
     * honors transient and defaults to false.
     */
    public static class RowsBean {
        private Integer id; // 消息记录 id，删除时使用
        private String title;
        private String content;
        /**
         * Boxed, like bussinessId; compare with equals, since == between Integer values above 127
         * compares references.
         */
        private Integer msgType;
        private Integer bussinessId;
        private String createTime;
        /**
         * 编辑状态下是否勾选，仅界面使用
         */
        public transient boolean isSelect;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Integer getMsgType() {
            return msgType;
        }

        public void setMsgType(Integer msgType) {
            this.msgType = msgType;
        }

        public Integer getBussinessId() {
            return bussinessId;
        }

        public void setBussinessId(Integer bussinessId) {
            this.bussinessId = bussinessId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
