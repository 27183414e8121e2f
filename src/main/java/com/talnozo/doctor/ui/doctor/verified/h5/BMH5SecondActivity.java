package com.talnozo.doctor.ui.doctor.verified.h5;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.talnozo.doctor.R;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.util.BMPermissionShowUtils;
import com.talnozo.doctor.view.title.UniteTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 刷脸签署处方：以处方 id（extra "prescriptionId"）发起意愿签署，后台返回意愿认证（刷脸）页面地址，
 * 在 WebView 中完成刷脸后点底部按钮，以 RESULT_OK（带 prescriptionId）返回。
 * 后台返回的不是网页地址时表示无需刷脸、已签署，直接返回。
 */
public class BMH5SecondActivity extends BaseActivity implements BMH5SecondContract.View {

    @Inject
    BMH5SecondPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    private UniteTitle uniteTitle;
    private WebView mWebView;
    private Button buttonFinish;

    private BMLoadingDialog mLoadingDialog;
    private int prescriptionId;

    @Override
    protected void bm_initInjector() {
        DaggerBMH5SecondComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_h5_second;
    }

    @Override
    protected void bm_initUiAndListener() {
        mPresenter.attachView(this);
        uniteTitle = findViewById(R.id.uniteTitle);
        mWebView = findViewById(R.id.webView);
        buttonFinish = findViewById(R.id.buttonFinish);
        uniteTitle.setBackListener(-1, v -> finish());
        prescriptionId = getIntent().getIntExtra("prescriptionId", -1);

        //页面加载出来之前不能确认完成
        buttonFinish.setEnabled(false);
        buttonFinish.setOnClickListener(v -> bm_finishSigned());
        bm_initWebView();

        List<Integer> prescriptionIds = new ArrayList<>();
        prescriptionIds.add(prescriptionId);
        Map<String, Object> map = new HashMap<>();
        map.put("prescriptionIds", prescriptionIds);
        bm_showLoading();
        mPresenter.bm_caFaceThirdCode(map);
    }

    private void bm_initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception ignored) {
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (ContextCompat.checkSelfPermission(BMH5SecondActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    request.grant(request.getResources());
                    return;
                }
                BMPermissionShowUtils.showCameraPermissionRequest(BMH5SecondActivity.this, new BMPermissionCallBack() {
                    @Override
                    public void onAgree() {
                        request.grant(request.getResources());
                    }

                    @Override
                    public void onRefuse() {
                        request.deny();
                    }
                });
            }
        });
    }

    @Override
    public void bm_caFaceThirdCodeSuccess(String bm_code) {
        if (!TextUtils.isEmpty(bm_code) && (bm_code.startsWith("http://") || bm_code.startsWith("https://"))) {
            mWebView.loadUrl(bm_code);
            buttonFinish.setEnabled(true);
        } else {
            bm_finishSigned();
        }
    }

    private void bm_finishSigned() {
        Intent intent = new Intent();
        intent.putExtra("prescriptionId", prescriptionId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void bm_onError(Throwable e) {
        bm_loadError(e);
        bm_hideLoading();
    }

    @Override
    public void bm_showLoading() {
        if (mLoadingDialog != null) {
            bm_hideLoading();
        }
        mLoadingDialog = BMLoadingDialog.show(this, "");
    }

    @Override
    public void bm_hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
