/*
 * Looks up the activity's title bar, phone and code inputs, code label and submit button by
 * resource id, stores them in the activity's fields, and clears those fields again on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.talnozo.doctor.ui.doctor.verified.phoneaspiration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMPhoneAspirationActivity_ViewBinding implements Unbinder {
  private BMPhoneAspirationActivity target;

  public BMPhoneAspirationActivity_ViewBinding(BMPhoneAspirationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMPhoneAspirationActivity_ViewBinding(BMPhoneAspirationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
    // contain all five ids with matching view classes.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.textCode, "field 'textCode'", TextView.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    BMPhoneAspirationActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.textPhone = null;
    target.editCode = null;
    target.textCode = null;
    target.buttonSubmit = null;
  }
}
