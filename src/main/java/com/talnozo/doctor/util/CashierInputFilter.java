/*
 * Input filter for amounts. It rebuilds the text as it would look after the edit and runs it
 * through a chain of checks. The first failing check rejects the edit by returning an empty
 * string, and null accepts it. maxValue is fixed at construction.
 */
package com.talnozo.doctor.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * 收银金额输入过滤：只能输入数字和一个小数点，小数最多两位，整数部分不能以多余的0开头，
 * 金额不能超过最大值
 */
public class CashierInputFilter implements InputFilter {

    /** 默认最大金额 */
    private static final int DEFAULT_MAX_VALUE = Integer.MAX_VALUE;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;

    private final int maxValue;

    public CashierInputFilter() {
        this(DEFAULT_MAX_VALUE);
    }

    public CashierInputFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Deleting everything is always allowed.
        if (result.isEmpty()) {
            return null;
        }
        // 只允许数字和一个小数点
        int pointIndex = -1;
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c == '.') {
                if (pointIndex >= 0) {
                    return "";
                }
                pointIndex = i;
            } else if (c < '0' || c > '9') {
                return "";
            }
        }
        // 小数点不能在开头
        if (result.startsWith(POINTER)) {
            return "";
        }
        // 整数部分不能是 "00"、"01" 这样以0开头的多位数
        String integerPart = pointIndex >= 0 ? result.substring(0, pointIndex) : result;
        if (integerPart.length() > 1 && integerPart.startsWith(ZERO)) {
            return "";
        }
        // 小数最多两位
        if (pointIndex >= 0 && result.length() - pointIndex - 1 > POINTER_LENGTH) {
            return "";
        }
        // 不超过最大值
        if (new BigDecimal(result.endsWith(POINTER) ? result + ZERO : result).compareTo(BigDecimal.valueOf(maxValue)) > 0) {
            return "";
        }
        return null;
    }
}
