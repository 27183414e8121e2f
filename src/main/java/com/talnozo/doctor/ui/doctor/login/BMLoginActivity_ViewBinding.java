/*
 * ButterKnife binding that assigns the login activity's view fields by looking up each id in a
 * source view, and clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument form searches any given view. findRequiredViewAsType
 * throws if an id is absent or the view has another type, so the layout must contain all nine
 * views.
 */
package com.talnozo.doctor.ui.doctor.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMLoginActivity_ViewBinding implements Unbinder {
  private BMLoginActivity target;

  public BMLoginActivity_ViewBinding(BMLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMLoginActivity_ViewBinding(BMLoginActivity target, View source) {
    this.target = target;

    // The quoted field names are used only to build the error message when a lookup fails.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.btnCodeLogin = Utils.findRequiredViewAsType(source, R.id.btn_code_login, "field 'btnCodeLogin'", Button.class);
    target.tvLaw = Utils.findRequiredViewAsType(source, R.id.tv_law, "field 'tvLaw'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.mRgChangeRoot = Utils.findRequiredViewAsType(source, R.id.rg_Change_root, "field 'mRgChangeRoot'", RadioGroup.class);
    target.mRbDoctor = Utils.findRequiredViewAsType(source, R.id.rb_doctor, "field 'mRbDoctor'", RadioButton.class);
    target.mRbAssistant = Utils.findRequiredViewAsType(source, R.id.rb_assistant, "field 'mRbAssistant'", RadioButton.class);
  }

  @Override
  public void unbind() {
    BMLoginActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.cbAgree = null;
    target.tvAgree = null;
    target.btnCodeLogin = null;
    target.tvLaw = null;
    target.imgBack = null;
    target.mRgChangeRoot = null;
    target.mRbDoctor = null;
    target.mRbAssistant = null;
  }
}
