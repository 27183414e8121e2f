/*
 * Shows a notice about care items with a message and two actions, "go next" and "go edit", each
 * forwarded to the listener, plus a close icon that dismisses the dialog. The message must be set
 * before the dialog is first created, because it is read only once in onCreate.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnozo.doctor.R;

/**
 * 保健项目信息提示框
 *
 */
public class BMSelectCareItemConfirmDialog extends Dialog {

    private Context mContext;

    private TextView mTvMessage;

    private onCarItemConfirmClickListener listener;

    /**
     * Read only in onCreate, so calling setDialogMessage after the first show does not change the
     * text on screen.
     */
    private String mMessage;

    public BMSelectCareItemConfirmDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public BMSelectCareItemConfirmDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected BMSelectCareItemConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public void setListener(onCarItemConfirmClickListener listener) {
        this.listener = listener;
    }

    public void setDialogMessage(String msg) {
        this.mMessage = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_health_care);
        findViewById(R.id.img_dialog_close).setOnClickListener(v -> dismiss());
        // Neither action button dismisses the dialog, and both do nothing when no listener is set.
        findViewById(R.id.tv_go_next).setOnClickListener(v -> {
            if (listener != null) {
                listener.onGoNextClick();
            }
        });
        findViewById(R.id.tv_go_edit).setOnClickListener(v -> {
            if (listener != null) {
                listener.onGoEditClick();
            }
        });
        mTvMessage = findViewById(R.id.tv_dialog_message);
        // A null message is shown as empty text.
        mTvMessage.setText(TextUtils.isEmpty(mMessage) ? "" : mMessage);

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * One method for each action button; closing the dialog is handled inside the dialog and not
     * reported here.
     */
    public interface onCarItemConfirmClickListener {

        void onGoNextClick();

        void onGoEditClick();
    }
}
