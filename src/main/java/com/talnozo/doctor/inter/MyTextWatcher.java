/*
 * Gives TextWatcher's before and on change callbacks empty defaults, which leaves afterTextChanged
 * as the single abstract method, so a lambda can implement it.
 */
package com.talnozo.doctor.inter;

import android.text.Editable;
import android.text.TextWatcher;

public interface MyTextWatcher extends TextWatcher {
    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    void afterTextChanged(Editable s);
}
