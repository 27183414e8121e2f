/*
 * Binds the title, protection row and switch from the layout to the activity's fields by id,
 * searching the given root view. The one-argument constructor searches the window's decor view;
 * unbind clears all three fields.
 */
package com.talnozo.doctor.ui.doctor.setting.prescription;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMPrescriptionSettingActivity_ViewBinding implements Unbinder {
  private BMPrescriptionSettingActivity target;

  public BMPrescriptionSettingActivity_ViewBinding(BMPrescriptionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMPrescriptionSettingActivity_ViewBinding(BMPrescriptionSettingActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.mRlProtectionRoot = Utils.findRequiredViewAsType(source, R.id.rl_prescription_protection_root, "field 'mRlProtectionRoot'", RelativeLayout.class);
    target.mSwitchState = Utils.findRequiredViewAsType(source, R.id.switchState, "field 'mSwitchState'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    BMPrescriptionSettingActivity target = this.target;
    // A second unbind call throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRlProtectionRoot = null;
    target.mSwitchState = null;
  }
}
