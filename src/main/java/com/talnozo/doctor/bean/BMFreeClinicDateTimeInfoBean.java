/*
 * Mutable date-and-time pick for a free clinic, exposed as public fields without accessors.
 */
package com.talnozo.doctor.bean;

/**
 * 义诊选择的日期和时间。
 */
public class BMFreeClinicDateTimeInfoBean {
    public String date;
    public String week;
    public String timeType; // 上午 / 下午
    public Integer time; // 几点
}
