/*
 * Shows a full-screen confirm dialog with a message and two buttons, and forwards each button tap
 * to an ItemClickListener. The constructors only store the message, tip mode and confirm label;
 * onCreate reads them when it inflates the layout, so they take effect only if set before the
 * dialog is first shown. In tip mode the cancel button and its divider are hidden, leaving a
 * single confirm button. onClick never dismisses the dialog itself, so the listener has to close
 * it.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talnozo.doctor.R;

public class BMCommonDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String mContent;
    private ItemClickListener mItemClickListener;
    private boolean isTipDialog = false;
    private String confirmButton;

    public BMCommonDialog(Context context) {
        super(context);
        mContext = context;
    }

    public BMCommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public BMCommonDialog(Context context, String content, int themeResId) {
        super(context, themeResId);
        mContext = context;
        mContent = content;
    }

    /**
     * Unlike the other constructors, this one leaves mContext and mContent unset, so the message
     * view gets null text.
     */
    protected BMCommonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BMCommonDialog(Context context, String content, boolean isTipDialog, String confirmButton, int themeResId) {
        super(context, themeResId);
        mContext = context;
        this.mContent = content;
        this.isTipDialog = isTipDialog;
        this.confirmButton = confirmButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView content = (TextView) findViewById(R.id.textContent);
        TextView tvSure = (TextView) findViewById(R.id.tv_save);
        View viewLine = (View) findViewById(R.id.v_line);

        // Hiding the divider along with the cancel button keeps a lone line from showing beside
        // the single confirm button.
        if (isTipDialog) {
            viewLine.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }
        // A null or empty label keeps the confirm text defined in the layout.
        if (!TextUtils.isEmpty(confirmButton)) {
            tvSure.setText(confirmButton);
        }

        content.setText(mContent);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }


    /**
     * The window is resized after super.show(), once onCreate has set the content view. Both
     * dimensions are set to MATCH_PARENT and the decor padding is zeroed, so the layout fills the
     * screen edge to edge.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Taps are matched by view id. When no listener is set, either button does nothing and the
        // dialog stays open.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (null != mItemClickListener) {
                mItemClickListener.bm_cancel();
            }
        } else if (id == R.id.tv_save) {
            if (null != mItemClickListener) {
                mItemClickListener.bm_save();
            }
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * bm_cancel answers the cancel button and bm_save the confirm button.
     */
    public interface ItemClickListener {
        void bm_cancel();
        void bm_save();
    }
}
