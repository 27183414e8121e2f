/*
 * Asks the doctor to accept two service agreements before continuing with credential verification.
 * onCreate fills the message view with fixed text in which two stretches are clickable links.
 * Tapping either link hands its agreement constant to the registered listener, and tapping confirm
 * calls onAgreeClick. The dialog itself never dismisses or navigates, so the listener decides what
 * follows, and with no listener set every tap does nothing.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnozo.doctor.BMConstants;
import com.talnozo.doctor.R;

public class BMAgreeAuthenticationDialog extends Dialog {

    private Context mContext;
    private onDialogContentClickListener onDialogContentClickListener;

    public void setOnDialogContentClickListener(BMAgreeAuthenticationDialog.onDialogContentClickListener onDialogContentClickListener) {
        this.onDialogContentClickListener = onDialogContentClickListener;
    }

    public BMAgreeAuthenticationDialog(@NonNull Context context) {
        super(context);
        mContext=context;
    }

    public BMAgreeAuthenticationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext=context;
    }

    protected BMAgreeAuthenticationDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agree_authentication);
        TextView dialogContent = findViewById(R.id.tv_dialog_content);
        SpannableString spanText = new SpannableString("医生您好，您已授权平台工作人员协助您完成资质认证流程，请您阅读并同意《工作室服务协议》、《医师注册协议》，立即开启您的线上工作室吧。");
        // Offsets 34 to 43 (end exclusive) cover the first bracketed agreement title, indexes 34
        // through 42 with the brackets included. Editing the text before or within it means
        // recomputing both ranges.
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (onDialogContentClickListener!=null){
                    onDialogContentClickListener.onAgreementClick(BMConstants.WEB_001);
                }
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline and paints the span in a fixed blue.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#1982F5"));
            }
        }, 34, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span covers indexes 44 through 51, the other bracketed title, skipping the
        // separator at 43 between the two titles.
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (onDialogContentClickListener!=null){
                    onDialogContentClickListener.onAgreementClick(BMConstants.WEB_007);
                }
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#1982F5"));
            }
        }, 44, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogContent.setText(spanText);
        // Without LinkMovementMethod the text view would not route touches to the clickable spans,
        // so neither agreement link would respond.
        dialogContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogContentClickListener!=null){
                    onDialogContentClickListener.onAgreeClick();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public interface onDialogContentClickListener{
        public void onAgreementClick(String url);
        public void onAgreeClick();
    }
}
