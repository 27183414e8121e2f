/*
 * Binds five views of BMVerifiedPhoneActivity by id and clears them again on unbind. Each lookup
 * is required, so a missing id or a view of the wrong type fails at bind time rather than on first
 * use.
 */
package com.talnozo.doctor.ui.doctor.verified.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMVerifiedPhoneActivity_ViewBinding implements Unbinder {
  private BMVerifiedPhoneActivity target;

  public BMVerifiedPhoneActivity_ViewBinding(BMVerifiedPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BMVerifiedPhoneActivity_ViewBinding(BMVerifiedPhoneActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    // The etName view is bound as a TextView, not an EditText, unlike the other two input fields.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", Button.class);
  }

  @Override
  public void unbind() {
    BMVerifiedPhoneActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a failure while nulling the fields still leaves this binding
    // marked as cleared.
    this.target = null;

    target.uniteTitle = null;
    target.etName = null;
    target.etIdCard = null;
    target.etPhone = null;
    target.buttonNext = null;
  }
}
