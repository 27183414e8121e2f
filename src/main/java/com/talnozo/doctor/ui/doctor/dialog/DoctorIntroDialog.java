/*
 * Shows a block of intro text in a centred, content-sized dialog on a transparent background.
 * onCreate inflates the layout, turns off closing on an outside touch, wires the ok view to
 * dismiss, and puts textInfo into the text view.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talnozo.doctor.R;

public class DoctorIntroDialog extends Dialog {
    private String textInfo;

    public DoctorIntroDialog(Context context,String info) {
        super(context);
        this.textInfo=info;
    }

    public DoctorIntroDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The cancelable flag here still allows the back key to close the dialog, even though onCreate
     * blocks outside touches.
     */
    public DoctorIntroDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_doctor_intro);

        setCanceledOnTouchOutside(false);
        final TextView ok = findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A colour of 0 is fully transparent, so only the layout's own background is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        Window dialogWindow = this.getWindow();

        dialogWindow.setGravity(Gravity.CENTER|Gravity.CENTER);

        // 获取窗口属性
        WindowManager.LayoutParams lps = dialogWindow.getAttributes();
        lps.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lps.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lps.gravity = Gravity.CENTER|Gravity.CENTER;
        dialogWindow.setAttributes(lps);

        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvText = findViewById(R.id.intro_text);
        // Dialogs built with the themed constructors have a null textInfo, which leaves the text
        // view empty.
        tvText.setText(textInfo);
    }

    @Override
    public void show() {
        super.show();
    }

}
