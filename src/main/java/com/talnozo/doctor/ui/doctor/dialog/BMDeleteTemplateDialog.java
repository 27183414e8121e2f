/*
 * Shows a full-screen dialog that asks the user to confirm deleting a template and reports cancel
 * or confirm taps to an ItemClickListener. An optional title from the constructor replaces the
 * layout's title text in onCreate. The window's gravity, offsets and size are also set in
 * onCreate, so they apply from the first display. As in onClick, tapping a button never closes the
 * dialog, so the listener is expected to do so.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talnozo.doctor.R;

public class BMDeleteTemplateDialog extends Dialog implements View.OnClickListener {

    private ItemClickListener mItemClickListener;
    private String currentTitle;

    public BMDeleteTemplateDialog(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets currentTitle; with the others, the layout's own title stays.
     */
    public BMDeleteTemplateDialog(Context context, int themeResId, String title) {
        super(context, themeResId);
        currentTitle=title;
    }

    protected BMDeleteTemplateDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_template);

        TextView tvTitle=findViewById(R.id.tv_title);
        // A null or empty title leaves the title text from the layout unchanged.
        if (!TextUtils.isEmpty(currentTitle)){
            tvTitle.setText(currentTitle);
        }
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        //使dialog位于屏幕的正中央
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        // With both dimensions set to MATCH_PARENT, the window spans the whole screen. The zero
        // offsets and centred gravity then only decide placement if the layout ends up smaller.
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // cancel maps to bm_cancel and confirm to bm_confirm. Without a listener, both taps are
        // ignored.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (mItemClickListener != null) {
                mItemClickListener.bm_cancel();
            }
        } else if (id == R.id.tv_confirm) {
            if (mItemClickListener != null) {
                mItemClickListener.bm_confirm();
            }
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface ItemClickListener {
        void bm_cancel();

        void bm_confirm();
    }
}
