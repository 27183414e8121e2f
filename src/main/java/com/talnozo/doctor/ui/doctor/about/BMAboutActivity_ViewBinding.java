/*
 * Fills the about screen's title bar, version text and law text fields from the activity's view
 * tree, and clears them on unbind. Either constructor performs the lookups, and unbind may run
 * only once.
 */
package com.talnozo.doctor.ui.doctor.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMAboutActivity_ViewBinding implements Unbinder {
  private BMAboutActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public BMAboutActivity_ViewBinding(BMAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMAboutActivity_ViewBinding(BMAboutActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tvVersionCode, "field 'tvVersionCode'", TextView.class);
    target.tvLaw = Utils.findRequiredViewAsType(source, R.id.tv_law, "field 'tvLaw'", TextView.class);
  }

  @Override
  public void unbind() {
    BMAboutActivity target = this.target;
    // target is null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvVersionCode = null;
    target.tvLaw = null;
  }
}
