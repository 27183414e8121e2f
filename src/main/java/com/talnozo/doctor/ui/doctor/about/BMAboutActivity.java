/*
 * Shows the app version and a line with two agreement links. Each link is a clickable span that
 * opens the web screen with that agreement's URL and title. This screen needs no injection of its
 * own.
 */
package com.talnozo.doctor.ui.doctor.about;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.talnozo.doctor.BMConstants;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.web.BMWebActivity;
import com.talnozo.doctor.view.title.UniteTitle;

/**
 * 关于我们：版本号和协议链接
 */
public class BMAboutActivity extends BaseActivity {

    @BindView(R.id.title)
    UniteTitle title;
    @BindView(R.id.tvVersionCode)
    TextView tvVersionCode;
    @BindView(R.id.tv_law)
    TextView tvLaw;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void bm_initInjector() {

    }

    @Override
    protected void bm_initUiAndListener() {
        title.setBackListener(-1, v -> finish());
        // The installed version name is read at runtime and shown with a V in front.
        tvVersionCode.setText(String.format("版本号：V%s", AppUtils.getAppVersionName()));

        String first = "《工作室服务协议》";
        String second = "《医师注册协议》";
        SpannableString spanText = new SpannableString(first + "  " + second);
        spanText.setSpan(new LawSpan(BMConstants.WEB_001, "工作室服务协议"), 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first agreement covers characters 0–9 (nine characters), and the two spaces at 9–11
        // stay plain. The second agreement covers 11–19, so these offsets must change if either
        // text changes.
        int start = first.length() + 2;
        spanText.setSpan(new LawSpan(BMConstants.WEB_007, "医师注册协议"), start, start + second.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLaw.setText(spanText);
        // LinkMovementMethod routes taps to the ClickableSpans. The transparent highlight hides
        // the colour flash on a tapped link.
        tvLaw.setMovementMethod(LinkMovementMethod.getInstance());
        tvLaw.setHighlightColor(Color.TRANSPARENT);
    }

    private class LawSpan extends ClickableSpan {
        private final String mUrl;
        private final String mTitle;

        LawSpan(String url, String title) {
            mUrl = url;
            mTitle = title;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(BMAboutActivity.this, BMWebActivity.class);
            intent.putExtra("url", mUrl);
            intent.putExtra("title", mTitle);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces the default link look, which is an underline in the theme's link colour,
            // with plain blue text.
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#1982F5"));
        }
    }
}
