/*
 * Binds the views of BMTCMAddHerbsActivity by id and releases them later. Construction looks up
 * every view at once and writes it into the activity's fields, and any missing id makes the whole
 * binding fail. unbind clears those same fields and the stored target, and can run only once.
 * Adding a view field means adding both a lookup here and a matching null in unbind.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.herbs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMTCMAddHerbsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BMTCMAddHerbsActivity target;

  public BMTCMAddHerbsActivity_ViewBinding(BMTCMAddHerbsActivity target) {
    // Looks up views from the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root view searched for every id, so the views can come from any view tree, not
   * only the activity window.
   */
  public BMTCMAddHerbsActivity_ViewBinding(BMTCMAddHerbsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or of another type, naming the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRightEnd, "field 'mTvRight'", TextView.class);
    target.mLlFocusInputRoot = Utils.findRequiredViewAsType(source, R.id.ll_focus_input_root, "field 'mLlFocusInputRoot'", LinearLayout.class);
    // Two separate RecyclerViews, rlv_herbs and rlv_input_result, are bound here; each field must
    // stay paired with its own id.
    target.mRlvHerbs = Utils.findRequiredViewAsType(source, R.id.rlv_herbs, "field 'mRlvHerbs'", RecyclerView.class);
    target.mTvHerbsTotalInfo = Utils.findRequiredViewAsType(source, R.id.tv_herbs_total_info, "field 'mTvHerbsTotalInfo'", TextView.class);
    target.mRlvInputResult = Utils.findRequiredViewAsType(source, R.id.rlv_input_result, "field 'mRlvInputResult'", RecyclerView.class);
    target.mRlInputResult = Utils.findRequiredViewAsType(source, R.id.rl_input_result, "field 'mRlInputResult'", RelativeLayout.class);
    target.mLlUseTemplateRoot = Utils.findRequiredViewAsType(source, R.id.ll_use_template_root, "field 'mLlUseTemplateRoot'", LinearLayout.class);
    target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mTvNoResult'", TextView.class);
    // The three radio buttons and their group are bound as separate fields, so each button can be
    // reached without going through the group.
    target.mRbSelectUsedDrugs = Utils.findRequiredViewAsType(source, R.id.rb_select_used_drugs, "field 'mRbSelectUsedDrugs'", RadioButton.class);
    target.mRbSelectKeyboard = Utils.findRequiredViewAsType(source, R.id.rb_select_keyboard, "field 'mRbSelectKeyboard'", RadioButton.class);
    target.mRbSelectRegistration = Utils.findRequiredViewAsType(source, R.id.rb_select_registration, "field 'mRbSelectRegistration'", RadioButton.class);
    target.mRgChangeRoot = Utils.findRequiredViewAsType(source, R.id.rg_Change_root, "field 'mRgChangeRoot'", RadioGroup.class);
    target.mClRegistration = Utils.findRequiredViewAsType(source, R.id.cl_registration, "field 'mClRegistration'", ConstraintLayout.class);
    target.mEtRegistrationInput = Utils.findRequiredViewAsType(source, R.id.et_registration_input, "field 'mEtRegistrationInput'", EditText.class);
    target.mTvSendRegistrationRequest = Utils.findRequiredViewAsType(source, R.id.tv_send_registration_request, "field 'mTvSendRegistrationRequest'", TextView.class);
    // Unlike the snake_case ids above, these two ids use the field names themselves, so the layout
    // must use exactly those names.
    target.mLlScreenRoot = Utils.findRequiredViewAsType(source, R.id.mLlScreenRoot, "field 'mLlScreenRoot'", LinearLayout.class);
    target.mTvScreen = Utils.findRequiredViewAsType(source, R.id.mTvScreen, "field 'mTvScreen'", TextView.class);
    target.mTvPharmacyName = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy_name, "field 'mTvPharmacyName'", TextView.class);
  }

  @Override
  public void unbind() {
    BMTCMAddHerbsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the first unbind already marks this binding as
    // spent.
    this.target = null;

    // Every field set by the constructor is nulled, so after unbind the activity holds no
    // references to these views.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mLlFocusInputRoot = null;
    target.mRlvHerbs = null;
    target.mTvHerbsTotalInfo = null;
    target.mRlvInputResult = null;
    target.mRlInputResult = null;
    target.mLlUseTemplateRoot = null;
    target.mTvNoResult = null;
    target.mRbSelectUsedDrugs = null;
    target.mRbSelectKeyboard = null;
    target.mRbSelectRegistration = null;
    target.mRgChangeRoot = null;
    target.mClRegistration = null;
    target.mEtRegistrationInput = null;
    target.mTvSendRegistrationRequest = null;
    target.mLlScreenRoot = null;
    target.mTvScreen = null;
    target.mTvPharmacyName = null;
  }
}
