/*
 * Binds the six annotated view fields of the main activity by looking up their ids in a root view,
 * and clears them again on unbind.
 */
package com.talnozo.doctor.ui.assistant.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMAssistantMainActivity_ViewBinding implements Unbinder {
  private BMAssistantMainActivity target;

  public BMAssistantMainActivity_ViewBinding(BMAssistantMainActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BMAssistantMainActivity_ViewBinding(BMAssistantMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the description string
    // names the field in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.homeImag = Utils.findRequiredViewAsType(source, R.id.home_imag, "field 'homeImag'", ImageView.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
    target.meImag = Utils.findRequiredViewAsType(source, R.id.me_imag, "field 'meImag'", ImageView.class);
    target.me = Utils.findRequiredViewAsType(source, R.id.me, "field 'me'", LinearLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMAssistantMainActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.homeImag = null;
    target.home = null;
    target.meImag = null;
    target.me = null;
    target.linear = null;
  }
}
