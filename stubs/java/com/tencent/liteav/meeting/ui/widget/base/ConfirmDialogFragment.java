// Stand-in for the TRTC meeting component's ConfirmDialogFragment
// (com.tencent.liteav.meeting.ui.widget.base), which no registry serves: a framework
// (android.app) DialogFragment showing a message with a positive and an optional negative button.
package com.tencent.liteav.meeting.ui.widget.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class ConfirmDialogFragment extends DialogFragment {

    public interface PositiveClickListener {
        void onClick();
    }

    public interface NegativeClickListener {
        void onClick();
    }

    private String mMessage;
    private String mPositiveText;
    private String mNegativeText;
    private PositiveClickListener mPositiveClickListener;
    private NegativeClickListener mNegativeClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage(mMessage);
        if (mPositiveText != null) {
            builder.setPositiveButton(mPositiveText, (dialog, which) -> {
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick();
                }
            });
        }
        // The negative button exists only when a text was given for it.
        if (mNegativeText != null) {
            builder.setNegativeButton(mNegativeText, (dialog, which) -> {
                if (mNegativeClickListener != null) {
                    mNegativeClickListener.onClick();
                }
            });
        }
        return builder.create();
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setPositiveText(String positiveText) {
        mPositiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        mNegativeText = negativeText;
    }

    public void setPositiveClickListener(PositiveClickListener listener) {
        mPositiveClickListener = listener;
    }

    public void setNegativeClickListener(NegativeClickListener listener) {
        mNegativeClickListener = listener;
    }
}
