/*
 * Offers two independent lists: the selectable days with their weekday text, and the selectable
 * hours. A chosen slot takes one entry from each, and the caller combines them.
 */
package com.talnozo.doctor.bean;

import java.util.List;

/**
 * Days and hours that can be chosen for a free clinic.
 */
public class FreeClinicDateTimeBean {
    /**
     * Either list may be null until set. The two are separate, so their lengths need not match.
     */
    private List<DateWeekList> dateWeekList;
    private List<TimeList> timeList;

    public List<DateWeekList> getDateWeekList() {
        return dateWeekList;
    }

    public void setDateWeekList(List<DateWeekList> dateWeekList) {
        this.dateWeekList = dateWeekList;
    }

    public List<TimeList> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<TimeList> timeList) {
        this.timeList = timeList;
    }

    public static class DateWeekList {
        /**
         * Date and week are both display strings, and nothing here parses them.
         */
        private String date;
        private String week;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }

    /**
     * timeType is the part of the day, time the hour.
     */
    public static class TimeList {
        private String timeType;
        /**
         * An Integer, so a missing hour stays null. Unboxing it to int, as in time + 1, throws
         * NullPointerException.
         */
        private Integer time;

        public String getTimeType() {
            return timeType;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }

        public Integer getTime() {
            return time;
        }

        public void setTime(Integer time) {
            this.time = time;
        }
    }
}
