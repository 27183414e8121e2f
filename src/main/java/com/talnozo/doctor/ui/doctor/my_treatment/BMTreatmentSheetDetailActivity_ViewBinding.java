/*
 * Binds the detail activity's annotated view fields by layout id and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * form searches any root view it is given. Each field is set through a type-checked lookup that
 * throws if the view is missing or has the wrong class. unbind nulls every field and the stored
 * target, so a second call throws.
 */
package com.talnozo.doctor.ui.doctor.my_treatment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMTreatmentSheetDetailActivity_ViewBinding implements Unbinder {
  private BMTreatmentSheetDetailActivity target;

  public BMTreatmentSheetDetailActivity_ViewBinding(BMTreatmentSheetDetailActivity target) {
    // The decor view is the window's root, so every view in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public BMTreatmentSheetDetailActivity_ViewBinding(BMTreatmentSheetDetailActivity target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error thrown when its view is missing or mistyped.
    target.mUniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'mUniteTitle'", UniteTitle.class);
    target.mTvPhysicalCode = Utils.findRequiredViewAsType(source, R.id.tv_physical_code, "field 'mTvPhysicalCode'", TextView.class);
    target.mTvPhysicalDate = Utils.findRequiredViewAsType(source, R.id.tv_physical_date, "field 'mTvPhysicalDate'", TextView.class);
    target.mTvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mTvPatientName'", TextView.class);
    target.mTvPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'mTvPatientSex'", TextView.class);
    target.mTvPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'mTvPatientAge'", TextView.class);
    target.mTvDoctorDepartment = Utils.findRequiredViewAsType(source, R.id.tv_doctor_department, "field 'mTvDoctorDepartment'", TextView.class);
    target.mTvDiagnosticResults = Utils.findRequiredViewAsType(source, R.id.tv_diagnostic_results, "field 'mTvDiagnosticResults'", TextView.class);
    target.mTvTreatmentPlan = Utils.findRequiredViewAsType(source, R.id.tv_treatment_plan, "field 'mTvTreatmentPlan'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    BMTreatmentSheetDetailActivity target = this.target;
    // A null target means unbind has already run; throwing reports the repeated call instead of
    // silently ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views, so they can be released
    // along with the layout.
    target.mUniteTitle = null;
    target.mTvPhysicalCode = null;
    target.mTvPhysicalDate = null;
    target.mTvPatientName = null;
    target.mTvPatientSex = null;
    target.mTvPatientAge = null;
    target.mTvDoctorDepartment = null;
    target.mTvDiagnosticResults = null;
    target.mTvTreatmentPlan = null;
    target.mTvTotalPrice = null;
  }
}
