/*
 * Maps a yyyy-MM-dd string to a Chinese weekday label through Calendar.
 */
package com.talnozo.doctor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 星期工具
 */
public class BMWeekUtil {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 日期（yyyy-MM-dd）是星期几，如 "2024-03-08" 返回 "周五"；无法解析时返回空字符串
     */
    public static String bm_getWeekOfString(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            if (d == null) {
                return "";
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
            // WEEK_DAYS, whose first entry is Sunday.
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}
