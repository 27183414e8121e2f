/*
 * Shows a centred confirmation dialog that lists herbs from the given OppositeBean as one line
 * joined by "、". Confirm is forwarded to the listener only while the agree box is checked, and
 * cancel is always forwarded. Neither button dismisses the dialog itself, so the listener decides
 * when it closes.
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
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.OppositeBean;

public class BMHerbsConfirmDialog extends Dialog implements View.OnClickListener {

    private CheckedTextView ct_agree;
    private TextView tv_herbs;
    /**
     * Holds the herb text built in onCreate; it starts empty and is only ever appended to.
     */
    private StringBuilder herbs = new StringBuilder("");
    private OppositeBean oppositeBean;
    private  TextView tv_cancel;
    private  TextView tv_confirm;
    private ItemClickListener mItemClickListener;

    public BMHerbsConfirmDialog(@NonNull Context context, int themeResId, OppositeBean oppositeBean, ItemClickListener itemClickListener) {
        super(context, themeResId);
        this.oppositeBean = oppositeBean;
        this.mItemClickListener = itemClickListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_herbs_confirm);
        // Window size and gravity are applied right after the content view is set and before the
        // child views are looked up.
        setAttributes();
        ct_agree = findViewById(R.id.ct_agree);
        tv_herbs = findViewById(R.id.tv_herbs);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        ct_agree.setOnClickListener(this);
        // With a null list the herb text stays empty.
        if (oppositeBean.pharmacyExcessOrOppositeList!=null){
            for (int i=0;i<oppositeBean.pharmacyExcessOrOppositeList.size();i++){
                OppositeBean.PharmacyExcessOrOppositeListBean bean=oppositeBean.pharmacyExcessOrOppositeList.get(i);
                // Each entry is name, amount and units with no separator; for example two entries
                // give "A10g、B5g", with "、" between entries but none after the last.
                herbs.append(bean.phamName + bean.amount + bean.units);
                if (i!=oppositeBean.pharmacyExcessOrOppositeList.size()-1) {
                    herbs.append("、");
                }
            }
        }
        tv_herbs.setText(herbs);


    }


    public void setAttributes() {
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Window window2 = getWindow();
        // The first block is superseded: the final width is the screen width minus 80dp, for
        // example 1080 − 240 = 840 pixels at density 3, and the height wraps its content.
        WindowManager.LayoutParams lp = window2.getAttributes();
        window2.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window2.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);


    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ct_agree) {
            // The checked state is toggled here by hand, and the confirm button's enabled state
            // and colour follow it.
            if (ct_agree.isChecked()) {
                ct_agree.setChecked(false);
                tv_confirm.setEnabled(false);
                tv_confirm.setTextColor(ct_agree.getContext().getResources().getColor(R.color.dBa_grey));
            } else {
                ct_agree.setChecked(true);
                tv_confirm.setEnabled(true);
                tv_confirm.setTextColor(ct_agree.getContext().getResources().getColor(R.color.orange));
            }
        } else if (id == R.id.tv_cancel) {
            if (mItemClickListener!=null){
                mItemClickListener.bm_cancel();
            }
        } else if (id == R.id.tv_confirm) {
            // Guards confirm even if the button was left enabled, for example before the agree box
            // was ever tapped.
            if (!ct_agree.isChecked()) {
                return;
            }
            if (mItemClickListener!=null){
                mItemClickListener.bm_confirm();
            }
        }
    }

    /**
     * Replaces the listener passed to the constructor.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener){
        this.mItemClickListener=itemClickListener;
    }

    public interface ItemClickListener{
        void bm_confirm();
        void bm_cancel();
    }

}
