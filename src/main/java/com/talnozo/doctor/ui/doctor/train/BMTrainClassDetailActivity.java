package com.talnozo.doctor.ui.doctor.train;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talnozo.doctor.R;
import com.talnozo.doctor.bean.train.TrainPageListInfoBean;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import org.greenrobot.eventbus.EventBus;

public class BMTrainClassDetailActivity extends BaseActivity {

  @BindView(R.id.uniteTitle)
  UniteTitle uniteTitle;
  @BindView(R.id.iv_class_header)
  ImageView ivPremiumPhoto;
  @BindView(R.id.iv_line_type)
  ImageView ivLineType;
  @BindView(R.id.tv_class_name)
  TextView mTvPremiumTitle;
  @BindView(R.id.tv_lecture_time)
  TextView mTvPremiumTime;
  @BindView(R.id.tv_lecture_people)
  TextView mTvPremiumPeople;
  @BindView(R.id.iv_register_now)
  ImageView mIvRegisterNow;
  @BindView(R.id.web_view)
  WebView mWebView;
  @BindView(R.id.web_video_container)
  FrameLayout mFlVideoContainer;
  @BindView(R.id.scroll_layout)
  NestedScrollView mScrollLayout;
  @BindView(R.id.card_bottom)
  CardView cardBottom;
  /**
   * Stays null when the extra is missing. In that case bm_initUiAndListener finishes the activity
   * without setting up any content.
   */
  private TrainPageListInfoBean.RowsDTO detailData;
  @Override
  protected void bm_initInjector() {

  }

  @Override
  protected void bm_initUiAndListener() {
    detailData = (TrainPageListInfoBean.RowsDTO) getIntent().getSerializableExtra("class_detail");

    uniteTitle.setBackListener(-1, view -> {
      finish();
    });
    if (detailData != null) {
      uniteTitle.setTitleName(detailData.getTrainTitle());
      mTvPremiumTitle.setText(detailData.getTrainTitle());
      // A missing start time shows "-" and hides the view with INVISIBLE, so the row keeps its
      // space in the layout.
      if (detailData.getTrainStartTime() == null) {
        mTvPremiumTime.setText("-");
        mTvPremiumTime.setVisibility(View.INVISIBLE);
      } else {
        mTvPremiumTime.setText(detailData.getTrainStartTime());
        mTvPremiumTime.setVisibility(View.VISIBLE);
      }
      if (detailData.getEnrollment() == null) {
        mTvPremiumPeople.setText("0人");
        mTvPremiumPeople.setVisibility(View.INVISIBLE);
      } else {
        // For an enrollment of 30 the text is "30人".
        mTvPremiumPeople.setText(detailData.getEnrollment()+"人");
        mTvPremiumPeople.setVisibility(View.VISIBLE);
      }
      Glide.with(getViewContext()).load(detailData.getMantleUrl()).into(ivPremiumPhoto);

      // Picks the type icon for way ids 1, 2 and 3. Any other id leaves whatever image the layout
      // supplies.
      switch (detailData.getTrainWayId()) {
        case 1:
          ivLineType.setImageResource(R.mipmap.icon_lecture_online);
          break;
        case 2:
          ivLineType.setImageResource(R.mipmap.icon_lecture_offline);
          break;
        case 3:
          ivLineType.setImageResource(R.mipmap.icon_famous_doctor);
          break;
      }
      mIvRegisterNow.setOnClickListener(v -> {
        // Posts the very RowsDTO object received from the intent, so subscribers get the class
        // that was shown on this page.
        EventBus.getDefault().post(detailData);
        finish();
      });
      mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
      mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
      mWebView.getSettings().setJavaScriptEnabled(true);
      mWebView.getSettings().setDomStorageEnabled(true);
      // 设置WebView自适应屏幕大小
      mWebView.getSettings().setUseWideViewPort(false);

      // 缩放至屏幕的大小
      mWebView.getSettings().setLoadWithOverviewMode(true);
      mWebView.getSettings().setMixedContentMode(0);
      mWebView.setWebChromeClient(new MyWebChromeClient());

      // The HTML is Base64-encoded and loaded with the "base64" encoding, so loadData decodes it
      // as-is. This keeps characters such as '#' and '%' in raw HTML from being misread.
      // getBytes() uses the platform default charset.
      String encodedTexts = Base64.encodeToString(detailData.getTrainInfo().getBytes(), Base64.NO_PADDING);
      mWebView.loadData(encodedTexts, "text/html", "base64");
    } else {
      finish();
    }

  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Only landscape and portrait change the flags. Any other orientation value leaves the window
    // as it is.
    switch (newConfig.orientation) {
      case Configuration.ORIENTATION_LANDSCAPE:
        //全屏
        //描述当前设备为横屏，横向宽度大于纵向宽度。
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        break;
      case Configuration.ORIENTATION_PORTRAIT:
        //描述当前屏幕方向为竖屏，横向宽度小于纵向宽度。
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The WebView is destroyed after super.onDestroy() and the field is cleared so no later call
    // reaches the destroyed view.
    mWebView.destroy();
    mWebView = null;
  }

  /**
   * Wraps a body fragment in a full HTML document whose viewport meta and styles scale images and
   * .ql-video elements to full width. For example, "<p>x</p>" becomes the head string + "<p>x</p>"
   * + "</body></html>".
   */
  private String getHtmlData(String bodyHTML) {
    String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>" + "" + "<style>img, .ql-video {max-width: 100%; width: 100%;height: auto;position:relative;}" + "* {margin: 0px;}</style>" + "</head><body>";
    String end = "</body></html>";
    return head + bodyHTML + end;
  }


  @Override
  public int bm_initContentView() {
    return R.layout.activity_train_class_detail;
  }

  //Webchrowm 代理
  private class MyWebChromeClient extends WebChromeClient {
    /**
     * Kept from onShowCustomView and told in onHideCustomView that the custom view was hidden.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * A non-null value means a full-screen view is currently showing. Both callbacks use this
     * field as their state flag.
     */
    private View mCustomView;

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
      super.onShowCustomView(view, callback);
      // Refuses a second full-screen request while one is showing, by reporting the new view as
      // already hidden.
      if (mCustomView != null) { // 存在一个进行全屏的视频
        callback.onCustomViewHidden();
        return;
      }
      mCustomView = view;
      mCustomView.setVisibility(View.VISIBLE);
      mCustomViewCallback = callback;
      mFlVideoContainer.addView(mCustomView);
      mFlVideoContainer.setVisibility(View.VISIBLE);
      mScrollLayout.setVisibility(View.GONE);
      cardBottom.setVisibility(View.GONE);
      uniteTitle.setVisibility(View.GONE);
      mFlVideoContainer.bringToFront();
      // Forcing landscape is the step that, when delivered as a configuration change, makes
      // onConfigurationChanged apply FLAG_FULLSCREEN.
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onHideCustomView() {
      super.onHideCustomView();
      // Returns early if no full-screen view is showing, so a hide without a matching show changes
      // nothing.
      if (mCustomView == null) {// 不是全屏播放状态
        return;
      }

      mCustomView.setVisibility(View.GONE);
      mFlVideoContainer.removeView(mCustomView);
      mCustomView = null;
      mFlVideoContainer.setVisibility(View.GONE);
      mScrollLayout.setVisibility(View.VISIBLE);
      cardBottom.setVisibility(View.VISIBLE);
      uniteTitle.setVisibility(View.VISIBLE);
      // The callback is told after the page's views are restored. Any exception it throws is
      // swallowed so that the orientation still returns to portrait.
      try {
        mCustomViewCallback.onCustomViewHidden();
      } catch (Exception ignored) {
      }
      // 恢复可竖屏
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

  }
}
