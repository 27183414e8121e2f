/*
 * Binds BMCodeOneLoginActivity's back icon, phone label, code input and timer label to their
 * layout views, and nulls them again on unbind.
 */
package com.talnozo.doctor.ui.doctor.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMCodeOneLoginActivity_ViewBinding implements Unbinder {
  private BMCodeOneLoginActivity target;

  public BMCodeOneLoginActivity_ViewBinding(BMCodeOneLoginActivity target) {
    // Uses the window's decor view as the root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BMCodeOneLoginActivity_ViewBinding(BMCodeOneLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the layout must
    // contain all four views.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BMCodeOneLoginActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvTime = null;
  }
}
