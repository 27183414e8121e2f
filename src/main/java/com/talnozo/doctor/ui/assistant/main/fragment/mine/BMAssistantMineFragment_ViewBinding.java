/*
 * Binds three views from the inflated layout onto the fragment's fields by id.
 * findRequiredViewAsType throws when an id is missing or the view has the wrong type. unbind nulls
 * the fields so the views are not held.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMAssistantMineFragment_ViewBinding implements Unbinder {
  private BMAssistantMineFragment target;

  public BMAssistantMineFragment_ViewBinding(BMAssistantMineFragment target, View source) {
    this.target = target;

    target.mTvAssistantName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'mTvAssistantName'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.textHospitalName, "field 'mTvHospital'", TextView.class);
    target.mClSetting = Utils.findRequiredViewAsType(source, R.id.constraintLayoutSetting, "field 'mClSetting'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BMAssistantMineFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAssistantName = null;
    target.mTvHospital = null;
    target.mClSetting = null;
  }
}
