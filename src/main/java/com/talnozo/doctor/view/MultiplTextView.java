/*
 * Keeps any text on a single line and cuts the end with an ellipsis when it does not fit; init
 * runs after each superclass constructor, so these settings replace any line or ellipsis values
 * given in XML.
 */
package com.talnozo.doctor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 同一行并排显示多段信息（姓名、科室、医院）的TextView：单行显示，放不下时末尾省略
 */
public class MultiplTextView extends AppCompatTextView {

    public MultiplTextView(Context context) {
        super(context);
        init();
    }

    public MultiplTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiplTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
