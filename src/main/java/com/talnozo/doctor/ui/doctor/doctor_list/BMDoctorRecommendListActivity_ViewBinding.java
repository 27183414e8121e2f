/*
 * Binds the activity's two RecyclerView fields by view id, failing at bind time if either view is
 * missing or has the wrong type, and nulls them again on unbind.
 */
package com.talnozo.doctor.ui.doctor.doctor_list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMDoctorRecommendListActivity_ViewBinding implements Unbinder {
  private BMDoctorRecommendListActivity target;

  public BMDoctorRecommendListActivity_ViewBinding(BMDoctorRecommendListActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public BMDoctorRecommendListActivity_ViewBinding(BMDoctorRecommendListActivity target,
      View source) {
    this.target = target;

    target.mRlvDoctorGroup = Utils.findRequiredViewAsType(source, R.id.rlv_doctor_group, "field 'mRlvDoctorGroup'", RecyclerView.class);
    target.mRlvDoctorInfo = Utils.findRequiredViewAsType(source, R.id.rlv_doctor_info, "field 'mRlvDoctorInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMDoctorRecommendListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvDoctorGroup = null;
    target.mRlvDoctorInfo = null;
  }
}
