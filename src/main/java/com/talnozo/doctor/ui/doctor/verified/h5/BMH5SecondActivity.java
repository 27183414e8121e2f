/*
 * Signs one prescription through a face-recognition page. It asks the presenter for a signing
 * address for the prescription id, loads that address in a WebView and lets the doctor confirm
 * with the bottom button, which returns RESULT_OK with the id. A returned value that is not an
 * http or https address ends the page at once with the same result. The presenter is attached
 * before the request and detached in onDestroy, where the WebView is also stopped and destroyed.
 */
package com.talnozo.doctor.ui.doctor.verified.h5;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Button;

import com.talnozo.doctor.R;
import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.ui.doctor.dialog.BMLoadingDialog;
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
        // The value is -1 when the extra is missing. It is still sent in the request and returned
        // in the result unchanged.
        prescriptionId = getIntent().getIntExtra("prescriptionId", -1);

        //页面加载出来之前不能确认完成
        buttonFinish.setEnabled(false);
        buttonFinish.setOnClickListener(v -> bm_finishSigned());
        BMH5FirstActivity.bm_initWebView(this, mWebView);

        // The request takes a list of ids even though this page signs a single prescription, e.g.
        // an id of 123 is sent as prescriptionIds [123].
        List<Integer> prescriptionIds = new ArrayList<>();
        prescriptionIds.add(prescriptionId);
        Map<String, Object> map = new HashMap<>();
        map.put("prescriptionIds", prescriptionIds);
        bm_showLoading();
        mPresenter.bm_caFaceThirdCode(map);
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

    /**
     * Shared by the button and the no-address case, so both paths give the caller the same
     * RESULT_OK with the prescriptionId.
     */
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
        // Dismisses any dialog still shown, so repeated calls leave only one. bm_hideLoading
        // clears the field only when the dialog is showing.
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
        // Back first walks the WebView history, so leaving mid-flow takes one press per loaded
        // page. Only when there is no history does the activity close, and then it sets no result.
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
