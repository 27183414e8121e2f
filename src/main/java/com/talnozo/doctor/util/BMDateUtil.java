/*
 * Tells whether 72 hours have passed since a yyyy-MM-dd HH:mm:ss timestamp, treating a value it
 * cannot parse as expired.
 */
package com.talnozo.doctor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class BMDateUtil {

    private static final long HOURS_72_MILLIS = 72L * 60 * 60 * 1000;

    /**
     * 从createTime（yyyy-MM-dd HH:mm:ss）起是否已超过72小时；无法解析时视为已超过
     */
    public static boolean is72HoursPassed(String createTime) {
        try {
            // A new formatter is made on each call, so no SimpleDateFormat is shared between
            // callers, and parsing uses the device's default time zone.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(createTime);
            // A time in the future gives a negative difference and so counts as not passed.
            return date == null || System.currentTimeMillis() - date.getTime() > HOURS_72_MILLIS;
        } catch (ParseException e) {
            return true;
        }
    }
}
