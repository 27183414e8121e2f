/*
 * Shows one image, loaded with Glide from a URL passed in the intent, under a title that is also
 * passed in the intent. forward() puts the title, customType and imageUrl extras into the intent,
 * and bm_initUiAndListener reads them back under the same keys. The bottom card is shown only for
 * the two customType values checked below. Clicking the icon on that card posts "WebView_Custom_"
 * plus the type on the default EventBus and closes the page.
 */
package com.talnozo.doctor.ui.doctor.train;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.BaseActivity;
import com.talnozo.doctor.view.title.UniteTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 展示静态图片页面
 */
public class BMShowStaticImagePageActivity extends BaseActivity {
  @BindView(R.id.title)
  UniteTitle uniteTitle;            // 自定义标题
  @BindView(R.id.img_show)
  ImageView mImgShow;        // 图片显示
  @BindView(R.id.card_bottom)
  CardView cardBottom;
  @BindView(R.id.iv_click)
  ImageView mIvClick;
  /**
   * Starts this page. The extra keys written here must match the keys read in
   * bm_initUiAndListener, or the values arrive as null.
   */
  public static void forward(Context context, String title, String customType, String imageUrl) {
    Intent intent = new Intent(context, BMShowStaticImagePageActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("imageUrl", imageUrl);
    intent.putExtra("customType", customType);
    context.startActivity(intent);
  }

  @Override
  protected void bm_initInjector() {
  }

  @Override
  protected void bm_initUiAndListener() {
    String title = getIntent().getStringExtra("title");
    String imageUrl = getIntent().getStringExtra("imageUrl");
    String customType = getIntent().getStringExtra("customType");
    // The null check comes first so equals is never called on null. For any other value, including
    // null, the card keeps the visibility the layout gives it and no click listener is set.
    if (customType != null && (customType.equals("TaxPreparation") || customType.equals("PatientEducationArticles"))) {
      cardBottom.setVisibility(View.VISIBLE);
      mIvClick.setOnClickListener(v -> {
        // For customType "TaxPreparation" the posted event is the string
        // "WebView_Custom_TaxPreparation". Subscribers on the default bus match on that text.
        EventBus.getDefault().post("WebView_Custom_"+customType);
        finish();
      });
    }

    uniteTitle.setBackListener(-1, view -> {
      finish();
    });
    uniteTitle.setTitleName(title);
    // The image is loaded asynchronously into mImgShow, using the view context as the Glide
    // lifecycle owner.
    Glide.with(getViewContext()).load(imageUrl).into(mImgShow);
  }

  /**
   * 初始化内容试图
   *
   * @return int 布局文件
   */
  @Override
  public int bm_initContentView() {
    return R.layout.activity_static_image;
  }
}
