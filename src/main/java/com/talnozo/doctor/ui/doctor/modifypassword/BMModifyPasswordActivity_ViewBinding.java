/*
 * Binds the password-change screen's title bar, phone and code inputs, get-code and hint texts,
 * and save button to the activity's fields by looking each one up by resource ID. Every lookup is
 * required, so a missing view or a view of the wrong type fails during construction. The binding
 * holds the activity only until unbind clears it.
 */
package com.talnozo.doctor.ui.doctor.modifypassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMModifyPasswordActivity_ViewBinding implements Unbinder {
  private BMModifyPasswordActivity target;

  public BMModifyPasswordActivity_ViewBinding(BMModifyPasswordActivity target) {
    // The one-argument form searches the activity's whole decor view, so the content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BMModifyPasswordActivity_ViewBinding(BMModifyPasswordActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.textViewGetCode = Utils.findRequiredViewAsType(source, R.id.textViewGetCode, "field 'textViewGetCode'", TextView.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editTextCode, "field 'editTextCode'", EditText.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);
    target.textViewModifyText = Utils.findRequiredViewAsType(source, R.id.textViewModifyText, "field 'textViewModifyText'", TextView.class);
    target.textViewModifyTextPhone = Utils.findRequiredViewAsType(source, R.id.textViewModifyTextPhone, "field 'textViewModifyTextPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    BMModifyPasswordActivity target = this.target;
    // A second unbind throws rather than passing silently, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.textViewGetCode = null;
    target.editTextPhone = null;
    target.editTextCode = null;
    target.buttonSave = null;
    target.textViewModifyText = null;
    target.textViewModifyTextPhone = null;
  }
}
