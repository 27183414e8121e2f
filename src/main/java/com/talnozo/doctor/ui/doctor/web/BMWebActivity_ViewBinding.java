/*
 * Implements ButterKnife view binding for the web activity by looking up four views by id and
 * assigning them to its fields. Unbinding nulls those fields so the activity no longer holds the
 * views.
 */
package com.talnozo.doctor.ui.doctor.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMWebActivity_ViewBinding implements Unbinder {
  private BMWebActivity target;

  public BMWebActivity_ViewBinding(BMWebActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BMWebActivity_ViewBinding(BMWebActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws when the id is missing or the view has another type, so
    // a layout change fails here at bind time.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.cardBottom = Utils.findRequiredViewAsType(source, R.id.card_bottom, "field 'cardBottom'", CardView.class);
    target.mIvClick = Utils.findRequiredViewAsType(source, R.id.iv_click, "field 'mIvClick'", ImageView.class);
  }

  @Override
  public void unbind() {
    BMWebActivity target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.webView = null;
    target.cardBottom = null;
    target.mIvClick = null;
  }
}
