/*
 * Binds the activity's three view fields to views found under a root view, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType throws if an id is absent or has the wrong type.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.remind;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMTCMAddRemindActivity_ViewBinding implements Unbinder {
  private BMTCMAddRemindActivity target;

  public BMTCMAddRemindActivity_ViewBinding(BMTCMAddRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMTCMAddRemindActivity_ViewBinding(BMTCMAddRemindActivity target, View source) {
    this.target = target;

    target.mRlvTaboo = Utils.findRequiredViewAsType(source, R.id.rlv_medication_taboo, "field 'mRlvTaboo'", RecyclerView.class);
    target.mRlvTime = Utils.findRequiredViewAsType(source, R.id.rlv_medication_time, "field 'mRlvTime'", RecyclerView.class);
    target.mEtReplenish = Utils.findRequiredViewAsType(source, R.id.et_replenish, "field 'mEtReplenish'", EditText.class);
  }

  @Override
  public void unbind() {
    BMTCMAddRemindActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvTaboo = null;
    target.mRlvTime = null;
    target.mEtReplenish = null;
  }
}
