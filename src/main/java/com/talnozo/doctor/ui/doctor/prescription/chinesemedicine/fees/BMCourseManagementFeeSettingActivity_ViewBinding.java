/*
 * Binds the activity's five view fields by id, casting each to its declared type, and nulls them
 * all again on unbind.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.fees;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMCourseManagementFeeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here marks the bindings as already cleared.
   */
  private BMCourseManagementFeeSettingActivity target;

  public BMCourseManagementFeeSettingActivity_ViewBinding(BMCourseManagementFeeSettingActivity target) {
    // Looks up views from the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree contains all five ids; the one-argument constructor
   * passes the window's decor view.
   */
  public BMCourseManagementFeeSettingActivity_ViewBinding(BMCourseManagementFeeSettingActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or of another type, naming the field in the message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mSwitchCmfState = Utils.findRequiredViewAsType(source, R.id.switch_cmf_state, "field 'mSwitchCmfState'", SwitchCompat.class);
    target.mTvDrugCost = Utils.findRequiredViewAsType(source, R.id.tv_drug_cost, "field 'mTvDrugCost'", TextView.class);
    target.mTvManageGold = Utils.findRequiredViewAsType(source, R.id.tv_manage_gold, "field 'mTvManageGold'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    BMCourseManagementFeeSettingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches a second call even though the field
    // nulling below does not fail.
    this.target = null;

    // After this, the activity's view fields are null, so any code that touches them has to run
    // before unbind.
    target.uniteTitle = null;
    target.mSwitchCmfState = null;
    target.mTvDrugCost = null;
    target.mTvManageGold = null;
    target.mTvConfirm = null;
  }
}
