/*
 * Shows one job posting passed in the intent under "service_detail_info". It fills the header
 * texts, hides any empty location, experience or education label, builds the tag row, renders the
 * description HTML in a WebView and composes the address line. Tapping navigation opens a bottom
 * sheet with two external map apps, aimed at the posting's coordinates. Tapping communicate posts
 * the bean over EventBus and closes the screen. The chrome client swaps the page for a full-screen
 * video container and forces landscape, while onConfigurationChanged sets the window's full-screen
 * flags to match the orientation.
 */
package com.talnozo.doctor.ui.doctor.recruit;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.RecruitServiceDetailInfoBean;
import com.talnozo.doctor.library.util.ToastUtil;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.WordWrapView;
import com.talnozo.doctor.view.title.UniteTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * 招募详情页面
 */
public class BMRecruitServiceDetailActivity extends BaseActivity {


    /**
     * These fields are filled by the binding class from the ids in the annotations. They are null
     * until binding runs and again after unbind.
     */
    @BindView(R.id.uniteTitle)
    UniteTitle uniteTitle;
    @BindView(R.id.tv_job_name)
    TextView mTvJobName;
    @BindView(R.id.tv_job_salary)
    TextView mTvJobSalary;
    @BindView(R.id.tv_label_location)
    TextView mTvLabelLocation;
    @BindView(R.id.tv_label_experience)
    TextView mTvLabelExperience;
    @BindView(R.id.tv_label_education)
    TextView mTvLabelEducation;
    @BindView(R.id.tv_recruitment_companies)
    TextView mTvRecruitmentCompanies;
    @BindView(R.id.mFlowLayout)
    WordWrapView mWrapView;
    @BindView(R.id.tv_job_address)
    TextView mTvJobAddress;
    @BindView(R.id.tv_navigation_go)
    TextView mTvNavigationGo;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.btn_communicate)
    Button mTbCommunicate;
    /**
     * Hosts the WebView's full-screen custom view. It is visible only during full-screen playback,
     * while the scroll layout, bottom card and title are hidden.
     */
    @BindView(R.id.web_video_container)
    FrameLayout mFlVideoContainer;
    @BindView(R.id.scroll_layout)
    NestedScrollView mScrollLayout;
    @BindView(R.id.card_bottom)
    CardView cardBottom;




    /**
     * Set once from the intent. The click handlers and setLabelData read it without a null check,
     * so they rely on the early finish() when it is missing.
     */
    private RecruitServiceDetailInfoBean detailInfoBean;
    /**
     * Created on the first navigation tap and reused after that, so its listeners are attached
     * only once.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    public int bm_initContentView() {
        return R.layout.activity_recruit_service_detail;
    }

    @Override
    protected void bm_initInjector() {
    }

    /**
     * Reads the bean and wires every view. When the extra is absent, the else branch calls
     * finish() and no listener is set.
     */
    @Override
    protected void bm_initUiAndListener() {

        uniteTitle.setBackListener(-1, v -> finish());


        // getSerializableExtra returns null when the key is absent, which sends control to the
        // final else branch.
        detailInfoBean = (RecruitServiceDetailInfoBean) getIntent().getSerializableExtra("service_detail_info");
        if (detailInfoBean != null) {
            uniteTitle.setTitleName(detailInfoBean.getJobName());
            mTvJobName.setText(detailInfoBean.getJobName());
            mTvJobSalary.setText(detailInfoBean.getSalaryTreatment());
            // Each of the three labels is set to GONE, so it takes no space, when its text is null
            // or empty. Otherwise it is shown with that text.
            if(TextUtils.isEmpty(detailInfoBean.getCityName())){
                mTvLabelLocation.setVisibility(View.GONE);
            }else {
                mTvLabelLocation.setVisibility(View.VISIBLE);
                mTvLabelLocation.setText(detailInfoBean.getCityName());
            }

            if(TextUtils.isEmpty(detailInfoBean.getJobExperienceName())){
                mTvLabelExperience.setVisibility(View.GONE);
            }else {
                mTvLabelExperience.setVisibility(View.VISIBLE);
                mTvLabelExperience.setText(detailInfoBean.getJobExperienceName());
            }

            if(TextUtils.isEmpty(detailInfoBean.getEducationName())){
                mTvLabelEducation.setVisibility(View.GONE);
            }else {
                mTvLabelEducation.setVisibility(View.VISIBLE);
                mTvLabelEducation.setText(detailInfoBean.getEducationName());
            }

            //招聘单位
            mTvRecruitmentCompanies.setText(detailInfoBean.getEmployer());
            //标签列表
            setLabelData();
            // No caching, so every load fetches resources again. JavaScript and DOM storage are on
            // so scripts in the description can run. Mixed content is allowed, and the wide
            // viewport is off with overview mode on, so the content fits the view width.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //所有内容都重新加载
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持自适应
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setUseWideViewPort(false);//关闭wide port
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            // This client handles entering and leaving full-screen video, as below.
            mWebView.setWebChromeClient(new MyWebChromeClient());

            // 职位描述以 base64 形式加载到 WebView
            String html = detailInfoBean.getJobDescription();
            // getBytes uses the platform default charset. The bytes are sent as base64 with the
            // "base64" encoding argument, so characters such as # or % in the markup are not read
            // as URL syntax by loadData.
            byte[] data = html.getBytes();
            String base64 = Base64.encodeToString(data, Base64.NO_PADDING);
            mWebView.loadData(base64, "text/html", "base64");

            //招聘地址
            String jobAddress = "";
            // Example: province "Beijing", city "Beijing" and address "Road 1" give "BeijingRoad
            // 1>". Province "Hebei" with city "Baoding" gives "HebeiBaodingRoad 1>". The trailing
            // ">" is part of the shown text.
            if (detailInfoBean.getProvinceName().equals(detailInfoBean.getCityName())) {
                jobAddress = detailInfoBean.getCityName() + detailInfoBean.getAddress() + ">";
                mTvJobAddress.setText(jobAddress);
            } else {
                jobAddress = detailInfoBean.getProvinceName() + detailInfoBean.getCityName() + detailInfoBean.getAddress() + ">";
                mTvJobAddress.setText(jobAddress);
            }

            // Opens the map choice sheet, creating it on the first tap.
            mTvNavigationGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectMapDialog();
                }
            });

            // Posts the whole bean to any registered EventBus subscriber, then closes this screen.
            mTbCommunicate.setOnClickListener(v -> {
                EventBus.getDefault().post(detailInfoBean);
                finish();
            });

        } else {
            finish();
        }


    }

    /**
     * Rebuilds the tag row from scratch. removeAllViews runs first so a second call does not
     * duplicate tags. Then one styled TextView is added per label entry, in list order. The label
     * list must be non-null; an empty list leaves the row empty.
     */
    public void setLabelData() {
        mWrapView.removeAllViews();
        for (int index = 0; index < detailInfoBean.getJobLableList().size(); index++) {
            RecruitServiceDetailInfoBean.JobLableListDTO labelsBean = detailInfoBean.getJobLableList().get(index);
            TextView textView = new TextView(getViewContext());
            textView.setBackgroundResource(R.drawable.bg_adapter_recruit_detail_label_base);
            textView.setTextColor(Color.parseColor("#A44D1E"));
            // setTextSize(float) takes scaled pixels, so the tags follow the user's font scale.
            textView.setTextSize(13);
            textView.setGravity(Gravity.CENTER);
            textView.setText(labelsBean.getJobLableName());
            mWrapView.addView(textView);
        }
    }

    /**
     * 选择地图
     */
    private void showSelectMapDialog() {
        // Only the first call inflates the layout and wires the three options. Later calls skip
        // straight to showing the same instance.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_select_map, null);
            bottomSheetDialog.setContentView(view);

            TextView tvMapBaidu = view.findViewById(R.id.tv_map_baidu);
            TextView tvMapGaode = view.findViewById(R.id.tv_map_gaode);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);


            // Each map option dismisses the sheet first, then starts navigation. The posting's
            // latitude and longitude are the destination, and its address is the destination name.
            tvMapBaidu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.dismiss();
                    }
                    startBaiduNavigation(detailInfoBean.getLatitude(), detailInfoBean.getLongitude(), detailInfoBean.getAddress());
                }
            });
            tvMapGaode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.dismiss();
                    }
                    startGaodeNavigation(detailInfoBean.getLatitude(), detailInfoBean.getLongitude(), detailInfoBean.getAddress());
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.dismiss();
                    }
                }
            });
        }
        // Skips show() when the sheet is already visible, for example on a quick second tap.
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }

    /**
     * 百度地图
     */
    public void startBaiduNavigation(double endLat, double endLng, String endName) {
        String uriString = "baidumap://map/direction?" +
                "destination=latlng:" + endLat + "," + endLng + "|name:" + endName +
                "&mode=driving";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
        intent.setPackage("com.baidu.BaiduMap");
        // Because the intent is limited to one package, resolveActivity returns null when that app
        // is not installed. In that case a toast replaces startActivity, which would otherwise
        // throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtil.showToast("系统检测到您未安装地图软件，请先安装地图在使用该功能！");
        }
    }


    /**
     * 高德地图
     */
    public void startGaodeNavigation(double endLat, double endLng, String endName) {
        StringBuilder amapUri = new StringBuilder();
        amapUri.append("destination=").append(endLat).append(",").append(endLng);
        String uriString = "amapuri://route?" +
                amapUri +
                "&dname=" + endName +
                "&dev=0&t=0";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
        intent.setPackage("com.autonavi.minimap");
        // Same package-limited check as above: a toast appears when the app cannot be resolved.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtil.showToast("系统检测到您未安装地图软件，请先安装地图在使用该功能！");
        }
    }


    /**
     * 设置横竖屏幕自适应
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Each branch clears the opposite window flag before adding its own, so the full-screen
        // and force-not-full-screen flags are never both set. Any other orientation value leaves
        // the flags unchanged.
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            //竖屏时执行的方法
            case Configuration.ORIENTATION_PORTRAIT:
                //显示状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            //横屏时执行的方法
            case Configuration.ORIENTATION_LANDSCAPE:
                // 隐藏状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }


    /**
     * Holds at most one full-screen custom view. A non-null mCustomView marks full-screen
     * playback, and both callbacks use it as the state flag.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private View mCustomView; // 自定义view（用来显示视频等）
        private CustomViewCallback mCustomViewCallback;


        // 视频播放全屏
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // When a view is already shown, the new request is declined at once through its own
            // callback, and the current view stays.
            if (mCustomView != null) { // 播放视频前，对是否处于全屏进行判断
                callback.onCustomViewHidden();
                return;
            }

            mCustomView = view;
            view.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            // 设置当前显示为全屏
            mFlVideoContainer.addView(mCustomView);
            mFlVideoContainer.setVisibility(View.VISIBLE);
            // Hides the page content so only the video container shows, and raises it above its
            // siblings. The landscape request below then reaches the configuration handler, which
            // makes the window full screen.
            mScrollLayout.setVisibility(View.GONE);
            cardBottom.setVisibility(View.GONE);
            uniteTitle.setVisibility(View.GONE);
            mFlVideoContainer.bringToFront();
            // 横屏显示webView
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // 视频退出全屏播放
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Returns when nothing is shown, so an unmatched hide call changes no layout.
            if (mCustomView == null) { // 不是全屏播放状态
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mFlVideoContainer.removeView(mCustomView);
            // Resetting the state flag here lets a later onShowCustomView be accepted.
            mCustomView = null;
            mFlVideoContainer.setVisibility(View.GONE);
            mScrollLayout.setVisibility(View.VISIBLE);
            cardBottom.setVisibility(View.VISIBLE);
            uniteTitle.setVisibility(View.VISIBLE);
            // An exception from the callback is swallowed so the portrait request after it still
            // runs.
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {
            }
            // 竖屏显示webView
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is set to null after destroy, so any later use of mWebView in this
        // activity gets null instead of a destroyed view.
        mWebView.destroy();
        mWebView = null;
    }




}
