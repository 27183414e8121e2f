/*
 * Describes a single schedule period: the date, start time and end time are strings in fixed
 * formats.
 */
package com.talnozo.doctor.bean;

/**
 * 医生的排班。
 *
 * One service period on one day; the keys are also those that app/doctorSchedule/addList takes for
 * each new period.
 */
public class BMDoctorWeekScheduleBean {
    private int id;
    private int doctorId;
    /** yyyy-MM-dd */
    private String scheduleDate;
    /** HH:mm */
    private String startTime;
    /** HH:mm */
    private String endTime;
    /** 每次视频问诊的时长（分钟） */
    private Integer videoTime;

    public int getId() {
        return id;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getVideoTime() {
        return videoTime;
    }
}
