/*
 * Input filter for money fields. It rebuilds the text as it would look after the edit and rejects
 * the whole edit when that text breaks the format checked by isValid.
 */
package com.talnozo.doctor.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只允许数字和一个小数点，小数最多两位，不能以小数点开头
 */
public class BMMoneyValueFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // Returning null keeps the edit, and returning an empty string drops the inserted text.
        return isValid(result) ? null : "";
    }

    private static boolean isValid(String text) {
        int pointIndex = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '.') {
                if (pointIndex >= 0 || i == 0) {
                    return false;
                }
                pointIndex = i;
            } else if (c < '0' || c > '9') {
                return false;
            }
        }
        // A trailing point such as 12. passes, since it has zero decimals.
        return pointIndex < 0 || text.length() - pointIndex - 1 <= DECIMAL_DIGITS;
    }
}
