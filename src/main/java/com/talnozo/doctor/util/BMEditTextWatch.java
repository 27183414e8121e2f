/*
 * Clamps the number typed into an EditText to the range min to max by rewriting the text after
 * each edit.
 */
package com.talnozo.doctor.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框数值范围限制：超过最大值时改为最大值，小于最小值时改为最小值
 */
public class BMEditTextWatch implements TextWatcher {

    private final EditText editText;
    private final int max;
    private final int min;

    public BMEditTextWatch(EditText editText, int max, int min) {
        this.editText = editText;
        this.max = max;
        this.min = min;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        // An empty field or a lone "." is left alone, so the user can go on to type something like
        // ".5".
        if (TextUtils.isEmpty(text) || ".".equals(text)) {
            return;
        }
        double value;
        try {
            // Text that does not parse, such as a lone "-", is left as typed.
            value = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return;
        }
        String replace = null;
        if (value > max) {
            // With max 100, typing 150 becomes "100"; a value like 100.5 also loses its fraction,
            // because the int bound is written back.
            replace = String.valueOf(max);
        } else if (value < min) {
            replace = String.valueOf(min);
        }
        if (replace != null) {
            // setText calls afterTextChanged again, but the new text lies within the range, so the
            // second pass changes nothing.
            editText.setText(replace);
            // Places the cursor after the rewritten number.
            editText.setSelection(replace.length());
        }
    }
}
