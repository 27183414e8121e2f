/*
 * Shows the first-launch privacy notice with two tappable agreement titles and two buttons.
 * onCreate builds the text and marks each title with a clickable span that opens its page in
 * BMWebActivity. onClick only reports the choice to the listener set through
 * setOnItemClickListener, so the caller decides what agreeing or refusing does.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import com.talnozo.doctor.BMConstants;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.doctor.web.BMWebActivity;

/**
 * 首次启动的隐私协议提示：同意后才会开启数据采集并初始化第三方 SDK，不同意则退出。
 * The buttons only forward to the listener; the listener dismisses the dialog.
 */
public class BMAgreementTipsDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so the spans can start BMWebActivity.
     */
    private final Context mContext;
    private ItemClickListener mItemClickListener;

    public BMAgreementTipsDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public BMAgreementTipsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement_tips);
        TextView content = findViewById(R.id.tv_agreement_content);
        String first = "《工作室服务协议》";
        String second = "《医师注册协议》";
        String head = "感谢您使用医生工作室！为了向您提供问诊、处方、消息推送等服务，我们会在您同意后收集和使用必要的信息。请您在使用前仔细阅读";
        String text = head + first + "和" + second
                + "，了解我们如何收集、使用、存储您的信息以及您享有的权利。点击“同意”即表示您已阅读并同意上述协议；如不同意，将无法使用本应用。";
        SpannableString spanText = new SpannableString(text);
        // Span offsets follow the concatenation: the first title starts right after head.
        int firstStart = head.length();
        spanText.setSpan(new AgreementSpan(BMConstants.WEB_001, "工作室服务协议"), firstStart, firstStart + first.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The +1 skips the single character 和 between the titles. If that joining text changes,
        // this offset must change with it.
        int secondStart = firstStart + first.length() + 1;
        spanText.setSpan(new AgreementSpan(BMConstants.WEB_007, "医师注册协议"), secondStart, secondStart + second.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(spanText);
        // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
        // highlight stops a tapped title from being painted with a selection background.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(Color.TRANSPARENT);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_agree).setOnClickListener(this);
    }

    /**
     * An inner class rather than a static one, so onClick can use the dialog's mContext.
     */
    private class AgreementSpan extends ClickableSpan {
        private final String mUrl;
        private final String mTitle;

        AgreementSpan(String url, String title) {
            mUrl = url;
            mTitle = title;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(mContext, BMWebActivity.class);
            intent.putExtra("url", mUrl);
            intent.putExtra("title", mTitle);
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Drawn without the default underline and in a fixed colour instead of the theme's
            // link colour.
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#1982F5"));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            // With no listener set, the buttons do nothing and the dialog stays open.
            if (mItemClickListener != null) {
                mItemClickListener.bm_cancel();
            }
        } else if (id == R.id.tv_agree) {
            if (mItemClickListener != null) {
                mItemClickListener.bm_choose();
            }
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface ItemClickListener {
        /** 不同意 */
        void bm_cancel();

        /** 同意 */
        void bm_choose();
    }
}
