/*
 * Binds the history screen's views by id onto the activity's fields and clears them again on
 * unbind. A missing id or a view of the wrong type makes construction fail with the quoted field
 * name, so the history layout and these ids must stay in step.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMOfflineTreatmentHistoryActivity_ViewBinding implements Unbinder {
  private BMOfflineTreatmentHistoryActivity target;

  public BMOfflineTreatmentHistoryActivity_ViewBinding(BMOfflineTreatmentHistoryActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public BMOfflineTreatmentHistoryActivity_ViewBinding(BMOfflineTreatmentHistoryActivity target,
      View source) {
    this.target = target;

    // vBar and the two selection markers are bound as plain Views, so any view type is accepted at
    // those ids.
    target.mVBar = Utils.findRequiredView(source, R.id.vBar, "field 'mVBar'");
    target.imgGoBack = Utils.findRequiredViewAsType(source, R.id.img_go_back, "field 'imgGoBack'", ImageView.class);
    target.mRvPatientList = Utils.findRequiredViewAsType(source, R.id.rv_patient_list, "field 'mRvPatientList'", RecyclerView.class);
    target.mClNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'mClNoData'", ConstraintLayout.class);
    target.mLlShowData = Utils.findRequiredViewAsType(source, R.id.ll_show_data, "field 'mLlShowData'", LinearLayout.class);
    target.mTvRightTime = Utils.findRequiredViewAsType(source, R.id.tv_right_time, "field 'mTvRightTime'", TextView.class);
    target.mTvClassService = Utils.findRequiredViewAsType(source, R.id.tv_class_service, "field 'mTvClassService'", TextView.class);
    target.mTvClassPrescription = Utils.findRequiredViewAsType(source, R.id.tv_class_prescription, "field 'mTvClassPrescription'", TextView.class);
    target.vServiceSelected = Utils.findRequiredView(source, R.id.v_service_selected, "field 'vServiceSelected'");
    target.vPrescriptionSelected = Utils.findRequiredView(source, R.id.v_prescription_selected, "field 'vPrescriptionSelected'");
  }

  @Override
  public void unbind() {
    BMOfflineTreatmentHistoryActivity target = this.target;
    // Throws on a second unbind because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so callbacks that arrive later must not
    // touch them.
    target.mVBar = null;
    target.imgGoBack = null;
    target.mRvPatientList = null;
    target.mClNoData = null;
    target.mLlShowData = null;
    target.mTvRightTime = null;
    target.mTvClassService = null;
    target.mTvClassPrescription = null;
    target.vServiceSelected = null;
    target.vPrescriptionSelected = null;
  }
}
