/*
 * Looks up each view the edit activity needs from a root view by resource id, casts it to the
 * expected class and stores it in the matching activity field, then sets those fields back to null
 * on unbind. The one-argument constructor searches the window's decor view, so it must run after
 * the activity's content view has been set. Each binding can be unbound once; a second unbind
 * throws.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.record;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMHistoryRecordDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks this binding as already cleared.
   */
  private BMHistoryRecordDetailEditActivity target;

  public BMHistoryRecordDetailEditActivity_ViewBinding(BMHistoryRecordDetailEditActivity target) {
    // Passes the window's decor view as the root, so every id below is searched across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public BMHistoryRecordDetailEditActivity_ViewBinding(BMHistoryRecordDetailEditActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field when the id is missing from source
    // or the view has another class. A layout that lacks any of these twelve views therefore fails
    // here instead of leaving a null field.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mTvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_detail_patient_info, "field 'mTvPatientInfo'", TextView.class);
    target.mEtPatientReadme = Utils.findRequiredViewAsType(source, R.id.et_patient_readme, "field 'mEtPatientReadme'", EditText.class);
    target.mEtAllergyHistory = Utils.findRequiredViewAsType(source, R.id.et_patient_allergy_history, "field 'mEtAllergyHistory'", EditText.class);
    target.mEtPastHistory = Utils.findRequiredViewAsType(source, R.id.et_patient_past_history, "field 'mEtPastHistory'", EditText.class);
    target.mEtFamilyHistory = Utils.findRequiredViewAsType(source, R.id.et_patient_family_history, "field 'mEtFamilyHistory'", EditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRlvRecordImage = Utils.findRequiredViewAsType(source, R.id.rlv_record_image, "field 'mRlvRecordImage'", RecyclerView.class);
    target.mRlvFacePhoto = Utils.findRequiredViewAsType(source, R.id.rlv_face_photo, "field 'mRlvFacePhoto'", RecyclerView.class);
    target.mLlFaceRoot = Utils.findRequiredViewAsType(source, R.id.ll_face_root, "field 'mLlFaceRoot'", LinearLayout.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mLlBabyHistoryRoot = Utils.findRequiredViewAsType(source, R.id.ll_baby_history_root, "field 'mLlBabyHistoryRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMHistoryRecordDetailEditActivity target = this.target;
    // The field is copied to a local and nulled before the views are released, so a repeated
    // unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be garbage-collected even if the activity object
    // outlives its window.
    target.uniteTitle = null;
    target.mTvPatientInfo = null;
    target.mEtPatientReadme = null;
    target.mEtAllergyHistory = null;
    target.mEtPastHistory = null;
    target.mEtFamilyHistory = null;
    target.mRadioGroup = null;
    target.mRlvRecordImage = null;
    target.mRlvFacePhoto = null;
    target.mLlFaceRoot = null;
    target.mBtnConfirm = null;
    target.mLlBabyHistoryRoot = null;
  }
}
