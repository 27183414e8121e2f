/*
 * Finds four required views under a root view and stores them in the activity's fields, then sets
 * those fields back to null on unbind. The one-argument constructor uses the window's decor view
 * as the root, so it must run after the activity's content view is set.
 */
package com.talnozo.doctor.ui.doctor.verified.face;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMVerifiedFaceActivity_ViewBinding implements Unbinder {
  private BMVerifiedFaceActivity target;

  public BMVerifiedFaceActivity_ViewBinding(BMVerifiedFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMVerifiedFaceActivity_ViewBinding(BMVerifiedFaceActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout mismatch fails at bind time.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", TextView.class);
    target.editTextIdCard = Utils.findRequiredViewAsType(source, R.id.editTextIdCard, "field 'editTextIdCard'", TextView.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    BMVerifiedFaceActivity target = this.target;
    // unbind may run only once: the target reference is cleared first, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.editTextName = null;
    target.editTextIdCard = null;
    target.buttonSubmit = null;
  }
}
