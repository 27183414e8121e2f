/*
 * Offers three certification choices, and each choice reports one of the TYPE_ codes to the
 * listener. Picking a choice does not close the dialog; only the close icon dismisses it, so the
 * listener must dismiss it if needed.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnozo.doctor.R;

/**
 * 医师选择认证方式
 *
 */
public class BMPhysicianCertificationDialog extends Dialog {

    private Context mContext;
    private onAuthenticationCheckListener listener;

    public void setListener(onAuthenticationCheckListener listener) {
        this.listener = listener;
    }

    public BMPhysicianCertificationDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public BMPhysicianCertificationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * Only subclasses or callers in this package can use this cancel-listener constructor.
     */
    protected BMPhysicianCertificationDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_physician_certification);
        findViewById(R.id.imageViewClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_western_certification).setOnClickListener(v -> {
            // With no listener set, the three choice buttons do nothing.
            if (listener != null) {
                listener.onCheck(TYPE_W);
            }
        });
        findViewById(R.id.tv_tcm_certification).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCheck(TYPE_C);
            }
        });
        findViewById(R.id.tv_cw_certification).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCheck(TYPE_CW);
            }
        });
    }

    /**
     * Codes passed to onCheck: 0 from the western button, 1 from the TCM button and 2 from the CW
     * button.
     */
    public static final int TYPE_W = 0;
    public static final int TYPE_C = 1;
    public static final int TYPE_CW = 2;

    /**
     * Only delegates to Dialog.show.
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * Receives one of TYPE_W, TYPE_C or TYPE_CW.
     */
    public interface onAuthenticationCheckListener {
        void onCheck(int type);
    }
}
