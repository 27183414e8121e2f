/*
 * Parses and formats date strings with SimpleDateFormat in the China locale and the device time
 * zone; parse returns null for empty or unparsable text so the public helpers can fall back to the
 * input, an empty string or false. Relative labels come from daysBetween, which counts calendar
 * days between local midnights, and isSameYear, checked in the order today, yesterday, this year,
 * older. A new formatter is built on every call, so no SimpleDateFormat instance is shared.
 */
package com.talnozo.doctor.library.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化与比较
 */
public class TimeUtils {

    private static final String PATTERN_DATE = "yyyy-MM-dd";
    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static Date parse(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // parse(String) reads from the start of the text and ignores anything after the match,
            // which is why a date-time string still parses with the date-only pattern in
            // getSimplifyDate.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 两个时间相差的自然天数：0为同一天，1为前一天
     */
    private static int daysBetween(Date earlier, Date later) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(earlier);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(later);
        for (Calendar c : new Calendar[]{c1, c2}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Both times sit at local midnight, so the difference is whole days: late yesterday
        // against early today gives 1; a time after now gives a negative count and falls through
        // to the year checks.
        return (int) ((c2.getTimeInMillis() - c1.getTimeInMillis()) / (24L * 60 * 60 * 1000));
    }

    private static boolean isSameYear(Date a, Date b) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(a);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(b);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }

    /**
     * 去掉时分秒："2023-05-06 10:20:30" -> "2023-05-06"；无法解析时原样返回
     */
    public static String getSimplifyDate(String time) {
        Date date = parse(time, PATTERN_DATE);
        return date == null ? time : format(date, PATTERN_DATE);
    }

    /**
     * 匿名患者列表的扫码时间：今天显示"今天 HH:mm"，昨天"昨天 HH:mm"，今年"MM-dd HH:mm"，更早"yyyy-MM-dd"
     *
     * @param time    时间字符串
     * @param pattern time的格式
     */
    public static String formatDateForAnonymousPatientList(String time, String pattern) {
        Date date = parse(time, pattern);
        if (date == null) {
            // A null input becomes an empty string, while unparsable text is shown as it came.
            return time == null ? "" : time;
        }
        Date now = new Date();
        // For example a time three days ago in the current year gives MM-dd HH:mm, and one from an
        // earlier year gives yyyy-MM-dd without the time.
        int days = daysBetween(date, now);
        if (days == 0) {
            return "今天 " + format(date, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + format(date, "HH:mm");
        } else if (isSameYear(date, now)) {
            return format(date, "MM-dd HH:mm");
        }
        return format(date, PATTERN_DATE);
    }

    /**
     * 会话列表的消息时间
     *
     * @param timestamp 秒级时间戳
     * @return 今天"HH:mm"，昨天"昨天"，今年"MM/dd"，更早"yyyy/MM/dd"
     */
    public static String formatTimeForChat(long timestamp) {
        // The argument is in seconds and is scaled to milliseconds for Date.
        Date date = new Date(timestamp * 1000);
        Date now = new Date();
        int days = daysBetween(date, now);
        if (days == 0) {
            return format(date, "HH:mm");
        } else if (days == 1) {
            return "昨天";
        } else if (isSameYear(date, now)) {
            return format(date, "MM/dd");
        }
        return format(date, "yyyy/MM/dd");
    }

    /**
     * 日期（yyyy-MM-dd）是否为今天
     */
    public static boolean checkIsToday(String date) {
        Date d = parse(date, PATTERN_DATE);
        // A future date gives a negative day count and so returns false, as does an empty or
        // unparsable string.
        return d != null && daysBetween(d, new Date()) == 0;
    }

    /**
     * 日期（yyyy-MM-dd）显示为"MM-dd"；无法解析时原样返回
     */
    public static String getDateDay(String date) {
        Date d = parse(date, PATTERN_DATE);
        return d == null ? date : format(d, "MM-dd");
    }

    /**
     * 时间（yyyy-MM-dd HH:mm:ss）是否已过去；无法解析时视为未过去
     */
    public static boolean isPastTime(String time) {
        Date d = parse(time, PATTERN_DATE_TIME);
        // Compared against the current clock in milliseconds, so a time equal to now still counts
        // as not past.
        return d != null && d.getTime() < System.currentTimeMillis();
    }
}
