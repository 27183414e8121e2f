/*
 * Shows a fixed-layout dialog centered on screen and sized to its content, which a touch outside
 * the window does not dismiss.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnozo.doctor.R;

public class AiPreDialog extends  Dialog{
    public AiPreDialog(@NonNull Context context) {
        super(context);
    }

    public AiPreDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public AiPreDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_aipre);
        setCanceledOnTouchOutside(false);
        // The window's default frame is replaced with a transparent drawable, so only the layout's
        // own background and shape are visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Wrap-content width and height with centered gravity keep the window only as large as the
        // layout and in the middle of the screen. The attributes take effect only once they are
        // passed back through setAttributes.
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
    }
}
