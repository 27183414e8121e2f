/*
 * Shows a modal loading dialog in the MyDialog style, with an optional message. The static show
 * builds the dialog, stops taps outside it from cancelling it, displays it and returns it so the
 * caller can dismiss it later.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talnozo.doctor.R;

/**
 * 弹出框
 */
public class BMLoadingDialog extends Dialog {

    private String mContent;

    public BMLoadingDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    public BMLoadingDialog(Context context, String content) {
        super(context, R.style.MyDialog);
        this.mContent = content;
    }

    public static BMLoadingDialog show(Context context, String content) {
        BMLoadingDialog dialog = new BMLoadingDialog(context, content);
        // Only outside taps are blocked; cancelability is left unchanged, so the back key can
        // still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
        TextView dialog_loading_text = (TextView) findViewById(R.id.dialog_loading_text);
        // A null or empty message keeps the layout's own text.
        if (!TextUtils.isEmpty(mContent))
            dialog_loading_text.setText(mContent);
    }
}
