/*
 * Loads the face verification URL into a WebView and follows the outcome through the presenter.
 * bm_task is started once at setup, the query button calls bm_queryFaceOauthResult, and both are
 * answered in bm_queryFaceOauthResultSuccess. A success status sets isPassed and calls
 * bm_getDoctorInfo, whose success returns RESULT_OK; a fail status closes the page. isPassed stops
 * a second success answer from fetching again, and bm_onError clears it so a failed fetch can be
 * retried. bm_initWebView is static so BMH5SecondActivity can set up its WebView the same way.
 */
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
import androidx.fragment.app.FragmentActivity;

import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.BMHisDoctorBean;
import com.talnozo.doctor.bean.ca.BMCAPhoneBean;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.inter.BMPermissionCallBack;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
import com.talnozo.doctor.util.BMPermissionShowUtils;
import com.talnozo.doctor.view.title.UniteTitle;

import javax.inject.Inject;

/**
 * 刷脸认证页：在 WebView 中打开 CA 的刷脸认证页面（extra "url"），页面需要摄像头时先申请相机权限。
 * 打开后定时查询刷脸结果，也可点底部按钮手动查询；通过后刷新医生信息并以 RESULT_OK 返回，
 * 未通过时提示并返回（RESULT_CANCELED），可重新发起。
 */
public class BMH5FirstActivity extends BaseActivity implements BMH5FirstContract.View {

    @Inject
    BMH5FirstPresenter mPresenter;
    @Inject
    BMUserStorage mUserStorage;

    private UniteTitle uniteTitle;
    private WebView mWebView;
    private Button buttonQuery;

    private BMLoadingDialog mLoadingDialog;
    //认证已通过，避免轮询和手动查询重复处理
    private boolean isPassed;
    //手动查询时，认证中也给出提示
    private boolean isManualQuery;

    @Override
    protected void bm_initInjector() {
        DaggerBMH5FirstComponent.builder()
                .applicationComponent(bm_getApplicationComponent())
                .activityModule(bm_getActivityModule())
                .build()
                .bm_inject(this);
    }

    @Override
    public int bm_initContentView() {
        return R.layout.activity_h5_first;
    }

    @Override
    protected void bm_initUiAndListener() {
        // The view is attached before any listener or bm_task can trigger a presenter callback.
        mPresenter.attachView(this);
        uniteTitle = findViewById(R.id.uniteTitle);
        mWebView = findViewById(R.id.webView);
        buttonQuery = findViewById(R.id.buttonQuery);

        uniteTitle.setBackListener(-1, v -> finish());
        buttonQuery.setOnClickListener(v -> {
            // The flag is set before the request, so the answer knows it came from the button and
            // reports a pending status.
            isManualQuery = true;
            bm_showLoading();
            mPresenter.bm_queryFaceOauthResult();
        });

        bm_initWebView(this, mWebView);
        String url = getIntent().getStringExtra("url");
        // Without a url extra the WebView stays blank, but result queries still run.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        //页面打开后定时查询刷脸结果
        mPresenter.bm_task();
    }

    /**
     * 刷脸页面用的 WebView（本页和刷脸签署页 BMH5SecondActivity 共用）：http(s) 在页内打开，其他协议交给系统；
     * 页面请求摄像头时按相机权限授予。
     */
    static void bm_initWebView(FragmentActivity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on for the loaded page. Turning off the gesture
        // requirement lets media start without a tap.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                // Returning false lets the WebView load http and https pages itself.
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    return false;
                }
                // 其他协议（拉起认证用的 App 等）交给系统处理，没有可处理的应用时忽略
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception ignored) {
                }
                // true is returned even when no app handled the intent, so the WebView never tries
                // to load a non-web scheme.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // 刷脸页面请求摄像头：已有相机权限直接授予，否则先申请
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    // The full set of requested resources is granted, not only video capture.
                    request.grant(request.getResources());
                    return;
                }
                // The request object is held by the callback and answered later with grant or deny
                // once the user responds.
                BMPermissionShowUtils.showCameraPermissionRequest(activity, new BMPermissionCallBack() {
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
    public void bm_queryFaceOauthResultSuccess(BMCAPhoneBean bean) {
        // The manual flag is read and reset before any early return, so a later poll answer is
        // never treated as manual.
        boolean manual = isManualQuery;
        isManualQuery = false;
        // After a pass, later answers are ignored, e.g. a poll arriving after the button query. A
        // null bean is ignored too.
        if (isPassed || bean == null) {
            return;
        }
        if (BMCAPhoneBean.STATUS_SUCCESS.equals(bean.getStatus())) {
            isPassed = true;
            bm_showLoading();
            mPresenter.bm_getDoctorInfo();
        } else if (BMCAPhoneBean.STATUS_FAIL.equals(bean.getStatus())) {
            // A fail status closes the page without setting a result, so the caller sees
            // RESULT_CANCELED and can start a new flow.
            ToastUtil.showToast("人脸识别未通过，请重新认证");
            finish();
        } else if (manual) {
            ToastUtil.showToast("认证尚未完成，请按页面提示完成刷脸");
        }
    }

    @Override
    public void bm_getDoctorInfoSuccess(BMHisDoctorBean bean) {
        ToastUtil.showToast("刷脸认证通过");
        // An empty intent is enough, because the caller checks only the result code.
        setResult(RESULT_OK, new Intent());
        finish();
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
    public void bm_onError(Throwable th) {
        bm_loadError(th);
        bm_hideLoading();
        // Any failed request clears the manual flag, so the next answer is treated as a poll.
        isManualQuery = false;
        //刷新医生信息失败时可再次查询
        isPassed = false;
    }

    @Override
    public void onBackPressedSupport() {
        // Back steps through the WebView's own history first and leaves the page only when there
        // is none.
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
            // The WebView is stopped and destroyed before super.onDestroy, which releases its page
            // and camera use.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
