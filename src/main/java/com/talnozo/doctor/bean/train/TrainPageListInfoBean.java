/*
 * Holds one page of training classes: a page count plus a list of RowsDTO entries with title,
 * start time, enrollment, mantleUrl, trainWayId and an HTML description. Only RowsDTO implements
 * Serializable, so a single entry can be serialized on its own while the page wrapper cannot.
 */
package com.talnozo.doctor.bean.train;

import java.io.Serializable;
import java.util.List;

/**
 * One page of training classes.
 */
public class TrainPageListInfoBean {
    private int totalPage;
    /**
     * Null until set; the getter returns this same list, not a copy.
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
     * Serializable because a class is passed to the detail screen in an Intent. trainInfo is the
     * HTML description.
     */
    public static class RowsDTO implements Serializable {
        /**
         * All fields are String, Integer or int, each serializable, so the entry serializes whole;
         * a field of a non-serializable type would make that fail at run time.
         */
        private String trainTitle;
        private String trainStartTime;
        /**
         * Integer, so it may be null; unboxing it directly throws NullPointerException.
         */
        private Integer enrollment;
        private String mantleUrl;
        /**
         * Plain int, so it reads 0 when never set.
         */
        private int trainWayId;
        private String trainInfo;

        public String getTrainTitle() {
            return trainTitle;
        }

        public void setTrainTitle(String trainTitle) {
            this.trainTitle = trainTitle;
        }

        public String getTrainStartTime() {
            return trainStartTime;
        }

        public void setTrainStartTime(String trainStartTime) {
            this.trainStartTime = trainStartTime;
        }

        public Integer getEnrollment() {
            return enrollment;
        }

        public void setEnrollment(Integer enrollment) {
            this.enrollment = enrollment;
        }

        public String getMantleUrl() {
            return mantleUrl;
        }

        public void setMantleUrl(String mantleUrl) {
            this.mantleUrl = mantleUrl;
        }

        public int getTrainWayId() {
            return trainWayId;
        }

        public void setTrainWayId(int trainWayId) {
            this.trainWayId = trainWayId;
        }

        public String getTrainInfo() {
            return trainInfo;
        }

        public void setTrainInfo(String trainInfo) {
            this.trainInfo = trainInfo;
        }
    }
}
