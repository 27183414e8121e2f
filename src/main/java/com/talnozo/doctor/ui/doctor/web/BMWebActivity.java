/*
 * Shows the web page named by the intent's "url" extra in a WebView, titled from the "title"
 * extra, with the back action closing the screen. A "customType" extra of "TaxPreparation" or
 * "PatientEducationArticles" shows a bottom card whose click posts an EventBus string and closes
 * the activity. Link navigation stays inside the WebView, and SSL errors stop the load. On
 * agreement pages, scrolling to near the bottom stores a "readed" flag in the "bm_data"
 * preferences under a key chosen by the page name.
 */
package com.talnozo.doctor.ui.doctor.web;

import android.content.SharedPreferences;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import org.greenrobot.eventbus.EventBus;

public class BMWebActivity extends BaseActivity {

    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.card_bottom)
    CardView cardBottom;
    @BindView(R.id.iv_click)
    ImageView mIvClick;

    @Override
    protected void bm_initInjector() {

    }

    @Override
    protected void bm_initUiAndListener() {

        uniteTitle.setBackListener(-1, view -> finish());

        // May be null when the caller sets no "customType" extra, which is why the comparison
        // below is guarded.
        String customTag = getIntent().getStringExtra("customType");

        if (customTag != null) {
            // Any other tag leaves the bottom card and its click listener untouched.
            if (customTag.equals("TaxPreparation") ||
                    customTag.equals("PatientEducationArticles")) {
                cardBottom.setVisibility(View.VISIBLE);
                mIvClick.setOnClickListener(v -> {
                    // Subscribers receive a plain string such as "WebView_Custom_TaxPreparation",
                    // so receivers must match this exact prefix plus tag.
                    EventBus.getDefault().post("WebView_Custom_" + customTag);
                    finish();
                });
            }
        }

        String titleName = getIntent().getStringExtra("title");

        uniteTitle.setTitleName(titleName);

        WebSettings webSettings = webView.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //支持viewport
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //缩放操作
        webSettings.setSupportZoom(true); //支持缩放，默认为true。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，
        // 则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        //其他细节操作
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        String url = getIntent().getStringExtra("url");

        System.out.println("加载网页：" + url);

        //加载需要显示的网页
        webView.loadUrl(url);
        //设置Web视图
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling on any certificate error aborts the load rather than proceeding to
                // the page.
                handler.cancel();
            }
        });

        // Each agreement page gets its own listener and preference key. If a URL matched more than
        // one name, the last listener set would replace the earlier ones.
        if (url != null && url.contains("doctorAgree.html")) {
            webView.setOnScrollChangeListener(new android.view.View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Log.e("zz", (webView.getContentHeight() * webView.getScale() + "," + webView.getHeight()) + "," + webView.getScrollY());
                    // Content height is scaled to screen pixels, then compared with the viewport
                    // bottom. For example, content 2000 × scale 1.5 = 3000, view height 1200 and
                    // scrollY 1750 leave 50 pixels, which is under 100, so the page counts as
                    // read. The flag is rewritten on every scroll event inside that zone.
                    if (webView.getContentHeight() * webView.getScale() - (webView.getHeight() + webView.getScrollY()) < 100) {
                        SharedPreferences sp = getSharedPreferences("bm_data", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = sp.edit();
                        editor2.putString("read_status", "readed");
                        editor2.apply();
                        Log.e("chutyudiduab", "1111");
                    }
                }
            });
        }
        if (url != null && url.contains("caAgree.html")) {
            webView.setOnScrollChangeListener(new android.view.View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Same near-bottom test as above, but it records the "realname_status" key.
                    if (webView.getContentHeight() * webView.getScale() - (webView.getHeight() + webView.getScrollY()) < 100) {
                        SharedPreferences sp = getSharedPreferences("bm_data", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = sp.edit();
                        editor2.putString("realname_status", "readed");
                        editor2.apply();
                        Log.e("chutyudiduab", "1111");
                    }
                }
            });
        }

        if (url != null && url.contains("workAgree.html")) {
            webView.setOnScrollChangeListener(new android.view.View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Same near-bottom test again, recording "work_agree_status"; "bm_data" is
                    // shared by all three keys.
                    if (webView.getContentHeight() * webView.getScale() - (webView.getHeight() + webView.getScrollY()) < 100) {
                        SharedPreferences sp = getSharedPreferences("bm_data", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = sp.edit();
                        editor2.putString("work_agree_status", "readed");
                        editor2.apply();
                        Log.e("chutyudiduab", "1111");
                    }
                }
            });
        }

    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_web;
    }
}
