/*
 * Binds the four annotated views of the start activity by looking each id up under a root view, by
 * default the window's decor view. Each findRequiredViewAsType call fails if the view is missing
 * or of another type. unbind clears the activity's fields and the stored target.
 */
package com.talnozo.doctor.ui.doctor.verified.start;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMVerifiedStartActivity_ViewBinding implements Unbinder {
  private BMVerifiedStartActivity target;

  public BMVerifiedStartActivity_ViewBinding(BMVerifiedStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMVerifiedStartActivity_ViewBinding(BMVerifiedStartActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvLaw = Utils.findRequiredViewAsType(source, R.id.tv_law, "field 'tvLaw'", TextView.class);
  }

  @Override
  public void unbind() {
    BMVerifiedStartActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.buttonSubmit = null;
    target.cbAgree = null;
    target.tvLaw = null;
  }
}
