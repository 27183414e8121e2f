/*
 * Binds the TCM summary activity's seven @BindView fields to views found by id, and clears them on
 * unbind. The single-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws an exception naming the field if an id is missing or has the wrong view type.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.tcm;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMTCMSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, and that is how a second unbind is detected.
   */
  private BMTCMSummaryActivity target;

  public BMTCMSummaryActivity_ViewBinding(BMTCMSummaryActivity target) {
    // Uses the whole window as the search root, so the content view must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public BMTCMSummaryActivity_ViewBinding(BMTCMSummaryActivity target, View source) {
    this.target = target;

    target.mTvPatientNo = Utils.findRequiredViewAsType(source, R.id.tv_patient_no, "field 'mTvPatientNo'", TextView.class);
    target.mTvTreatmentTime = Utils.findRequiredViewAsType(source, R.id.tv_treatment_time, "field 'mTvTreatmentTime'", TextView.class);
    target.mTvpatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'mTvpatientInfo'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mEtDialecticalInput = Utils.findRequiredViewAsType(source, R.id.et_dialectical_input, "field 'mEtDialecticalInput'", EditText.class);
    target.mEtDebatingIllnessInput = Utils.findRequiredViewAsType(source, R.id.et_debating_illness_input, "field 'mEtDebatingIllnessInput'", EditText.class);
    target.mBtnAffirmSubmit = Utils.findRequiredViewAsType(source, R.id.btn_affirm_submit, "field 'mBtnAffirmSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    BMTCMSummaryActivity target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.mTvPatientNo = null;
    target.mTvTreatmentTime = null;
    target.mTvpatientInfo = null;
    target.mTvDepartment = null;
    target.mEtDialecticalInput = null;
    target.mEtDebatingIllnessInput = null;
    target.mBtnAffirmSubmit = null;
  }
}
