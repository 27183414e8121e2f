/*
 * Attaches the views of the record detail screen's layout to the activity's fields, and later
 * detaches them. The one-argument constructor passes the window's decor view as the root. The
 * two-argument constructor then finds each id under that root, checks its type and assigns it to
 * the activity. unbind sets the same fields back to null and works only once for each binding.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMHistoryRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value means the bindings are already cleared, and
   * unbind checks for that.
   */
  private BMHistoryRecordDetailActivity target;

  public BMHistoryRecordDetailActivity_ViewBinding(BMHistoryRecordDetailActivity target) {
    // The decor view is the top of the activity's window, so every id in its content layout can be
    // found under it; the content view must already be set, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public BMHistoryRecordDetailActivity_ViewBinding(BMHistoryRecordDetailActivity target,
      View source) {
    // The target is stored before any lookup, so unbind can reach the activity even though the
    // constructor assigns each field directly.
    this.target = target;

    // Fails at once if the id is missing under source or the view is not of the given class; the
    // quoted text names the field in the failure message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mTvPatientReadme = Utils.findRequiredViewAsType(source, R.id.tv_patient_readme, "field 'mTvPatientReadme'", TextView.class);
    target.mTvChildBearingHistory = Utils.findRequiredViewAsType(source, R.id.tv_patient_childbearing_history, "field 'mTvChildBearingHistory'", TextView.class);
    target.mTvAllergyHistory = Utils.findRequiredViewAsType(source, R.id.tv_patient_allergy_history, "field 'mTvAllergyHistory'", TextView.class);
    target.mTvPastHistory = Utils.findRequiredViewAsType(source, R.id.tv_patient_past_history, "field 'mTvPastHistory'", TextView.class);
    target.mTvFamilyHistory = Utils.findRequiredViewAsType(source, R.id.tv_patient_family_history, "field 'mTvFamilyHistory'", TextView.class);
    // Only the RecyclerView objects are looked up here; adapters and layout managers are not set
    // in this class.
    target.mRlvRecordImage = Utils.findRequiredViewAsType(source, R.id.rlv_record_image, "field 'mRlvRecordImage'", RecyclerView.class);
    target.mRlvFacePhoto = Utils.findRequiredViewAsType(source, R.id.rlv_face_photo, "field 'mRlvFacePhoto'", RecyclerView.class);
    target.mLlFaceRoot = Utils.findRequiredViewAsType(source, R.id.ll_face_root, "field 'mLlFaceRoot'", LinearLayout.class);
    target.mLlBabyHistoryRoot = Utils.findRequiredViewAsType(source, R.id.ll_baby_history_root, "field 'mLlBabyHistoryRoot'", LinearLayout.class);
    target.mTvOutpatientNumber = Utils.findRequiredViewAsType(source, R.id.tv_outpatient_number, "field 'mTvOutpatientNumber'", TextView.class);
    target.mTvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mTvPatientName'", TextView.class);
    target.mTvPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'mTvPatientSex'", TextView.class);
    target.mTvPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'mTvPatientAge'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'mTvDateTime'", TextView.class);
    target.mTvPatientCurrentMedicalHistory = Utils.findRequiredViewAsType(source, R.id.tv_patient_current_medical_history, "field 'mTvPatientCurrentMedicalHistory'", TextView.class);
    target.mTvPreliminaryDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_preliminary_diagnosis, "field 'mTvPreliminaryDiagnosis'", TextView.class);
    target.mTvHandlingOpinions = Utils.findRequiredViewAsType(source, R.id.tv_handling_opinions, "field 'mTvHandlingOpinions'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before the views are cleared, so a second call
    // fails with the exception instead of clearing again.
    BMHistoryRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor assigned; any field added there must also be nulled
    // here, or the activity keeps that view after unbind.
    target.uniteTitle = null;
    target.mTvPatientReadme = null;
    target.mTvChildBearingHistory = null;
    target.mTvAllergyHistory = null;
    target.mTvPastHistory = null;
    target.mTvFamilyHistory = null;
    target.mRlvRecordImage = null;
    target.mRlvFacePhoto = null;
    target.mLlFaceRoot = null;
    target.mLlBabyHistoryRoot = null;
    target.mTvOutpatientNumber = null;
    target.mTvPatientName = null;
    target.mTvPatientSex = null;
    target.mTvPatientAge = null;
    target.mTvDepartment = null;
    target.mTvDateTime = null;
    target.mTvPatientCurrentMedicalHistory = null;
    target.mTvPreliminaryDiagnosis = null;
    target.mTvHandlingOpinions = null;
  }
}
