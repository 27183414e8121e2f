/*
 * Connects the four view fields of BMShowStaticImagePageActivity to views looked up by id under a
 * root view. unbind() sets them back to null. Each description string names its field so that a
 * lookup failure can report which one failed.
 */
package com.talnozo.doctor.ui.doctor.train;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMShowStaticImagePageActivity_ViewBinding implements Unbinder {
  private BMShowStaticImagePageActivity target;

  @UiThread
  public BMShowStaticImagePageActivity_ViewBinding(BMShowStaticImagePageActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BMShowStaticImagePageActivity_ViewBinding(BMShowStaticImagePageActivity target,
      View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'uniteTitle'", UniteTitle.class);
    target.mImgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'mImgShow'", ImageView.class);
    target.cardBottom = Utils.findRequiredViewAsType(source, R.id.card_bottom, "field 'cardBottom'", CardView.class);
    target.mIvClick = Utils.findRequiredViewAsType(source, R.id.iv_click, "field 'mIvClick'", ImageView.class);
  }

  @Override
  public void unbind() {
    BMShowStaticImagePageActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mImgShow = null;
    target.cardBottom = null;
    target.mIvClick = null;
  }
}
