/*
 * Connects the eleven view fields of BMTrainClassDetailActivity to views looked up by id under a
 * root view. unbind() sets every one of them back to null. The content fields, the WebView, the
 * video container, the scroll layout and the bottom card are all bound here, and MyWebChromeClient
 * toggles the visibility of several of them. Each description string names its field so that a
 * lookup failure can report which one failed.
 */
package com.talnozo.doctor.ui.doctor.train;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMTrainClassDetailActivity_ViewBinding implements Unbinder {
  private BMTrainClassDetailActivity target;

  @UiThread
  public BMTrainClassDetailActivity_ViewBinding(BMTrainClassDetailActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BMTrainClassDetailActivity_ViewBinding(BMTrainClassDetailActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.ivPremiumPhoto = Utils.findRequiredViewAsType(source, R.id.iv_class_header, "field 'ivPremiumPhoto'", ImageView.class);
    target.ivLineType = Utils.findRequiredViewAsType(source, R.id.iv_line_type, "field 'ivLineType'", ImageView.class);
    target.mTvPremiumTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvPremiumTitle'", TextView.class);
    target.mTvPremiumTime = Utils.findRequiredViewAsType(source, R.id.tv_lecture_time, "field 'mTvPremiumTime'", TextView.class);
    target.mTvPremiumPeople = Utils.findRequiredViewAsType(source, R.id.tv_lecture_people, "field 'mTvPremiumPeople'", TextView.class);
    target.mIvRegisterNow = Utils.findRequiredViewAsType(source, R.id.iv_register_now, "field 'mIvRegisterNow'", ImageView.class);
    // The WebView bound here is the one that bm_initUiAndListener configures and onDestroy
    // destroys.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // mFlVideoContainer and mScrollLayout are the two views swapped when a full-screen video is
    // shown or hidden.
    target.mFlVideoContainer = Utils.findRequiredViewAsType(source, R.id.web_video_container, "field 'mFlVideoContainer'", FrameLayout.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", NestedScrollView.class);
    target.cardBottom = Utils.findRequiredViewAsType(source, R.id.card_bottom, "field 'cardBottom'", CardView.class);
  }

  @Override
  public void unbind() {
    BMTrainClassDetailActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are cleared, including mWebView, so no reference to a view outlives the
    // unbind.
    target.uniteTitle = null;
    target.ivPremiumPhoto = null;
    target.ivLineType = null;
    target.mTvPremiumTitle = null;
    target.mTvPremiumTime = null;
    target.mTvPremiumPeople = null;
    target.mIvRegisterNow = null;
    target.mWebView = null;
    target.mFlVideoContainer = null;
    target.mScrollLayout = null;
    target.cardBottom = null;
  }
}
