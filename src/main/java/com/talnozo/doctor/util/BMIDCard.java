/*
 * Validates a mainland resident ID number. bm_IDCardValidate checks the length and the digit
 * pattern, then passes the embedded birth date to isValidBirthday. For 18-character numbers it
 * also compares the last character with the one checkCode computes from the first 17 digits. The
 * two helpers keep no state and are only called from the validator.
 */
package com.talnozo.doctor.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 居民身份证号码校验（GB 11643）：长度、出生日期、校验位
 */
public class BMIDCard {

    /** 前17位的加权因子 */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和除以11的余数对应的校验码 */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private static final Pattern PATTERN_18 = Pattern.compile("^\\d{17}[0-9Xx]$");
    private static final Pattern PATTERN_15 = Pattern.compile("^\\d{15}$");

    /**
     * 身份证号是否有效：18位校验出生日期与校验位，15位（旧号）校验出生日期
     */
    public static boolean bm_IDCardValidate(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        // Surrounding whitespace is ignored, so a pasted number with trailing spaces still
        // validates.
        String id = idCard.trim();
        if (id.length() == 18) {
            if (!PATTERN_18.matcher(id).matches()) {
                return false;
            }
            // Characters 6 to 13 hold the birth date as yyyyMMdd.
            if (!isValidBirthday(id.substring(6, 14))) {
                return false;
            }
            // Uppercasing lets a lowercase x match a computed X.
            return checkCode(id) == Character.toUpperCase(id.charAt(17));
        } else if (id.length() == 15) {
            if (!PATTERN_15.matcher(id).matches()) {
                return false;
            }
            // Old 15-digit numbers carry a two-digit year at characters 6 to 11, so the date is
            // read as 19yyMMdd.
            return isValidBirthday("19" + id.substring(6, 12));
        }
        return false;
    }

    /**
     * 按前17位计算校验码
     */
    private static char checkCode(String id) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Only the first 17 characters are read, and PATTERN_18 has already made them all
            // digits.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder, 0 to 10, indexes CHECK_CODES: a weighted sum of 123 gives 123 % 11 = 2,
        // which selects X.
        return CHECK_CODES[sum % 11];
    }

    /**
     * yyyyMMdd是否为真实存在、不晚于今天且不早于1900年的日期
     */
    private static boolean isValidBirthday(String birthday) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as month 13 or day 32 instead of rolling them over
        // into the next month or year.
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(birthday);
        } catch (ParseException e) {
            return false;
        }
        if (date == null || date.after(new Date())) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) >= 1900;
    }
}
