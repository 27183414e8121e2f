/*
 * Binds the main activity's frame layout, container, four tab labels and dot view to its fields,
 * and clears them again on unbind.
 */
package com.talnozo.doctor.ui.doctor.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMMainActivity_ViewBinding implements Unbinder {
  private BMMainActivity target;

  public BMMainActivity_ViewBinding(BMMainActivity target) {
    // Uses the window's decor view as the search root, so the content must already be set when
    // this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public BMMainActivity_ViewBinding(BMMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or, for the typed ones, if the view is of another
    // class. The quoted field name appears in that message.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.mTvTabMain = Utils.findRequiredViewAsType(source, R.id.tv_tab_main, "field 'mTvTabMain'", TextView.class);
    target.mTvTabSession = Utils.findRequiredViewAsType(source, R.id.tv_tab_session, "field 'mTvTabSession'", TextView.class);
    target.mTvTabMail = Utils.findRequiredViewAsType(source, R.id.tv_tab_mail, "field 'mTvTabMail'", TextView.class);
    target.mTvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'mTvTabMine'", TextView.class);
    target.mVDot = Utils.findRequiredView(source, R.id.v_dot, "field 'mVDot'");
  }

  @Override
  public void unbind() {
    BMMainActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.linear = null;
    target.mTvTabMain = null;
    target.mTvTabSession = null;
    target.mTvTabMail = null;
    target.mTvTabMine = null;
    target.mVDot = null;
  }
}
