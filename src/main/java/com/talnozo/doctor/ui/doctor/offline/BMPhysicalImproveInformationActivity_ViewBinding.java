/*
 * Looks up each of the activity's bound views by id and assigns it to the matching field; unbind
 * clears those fields again. The one-argument constructor binds against the activity window's
 * decor view.
 */
package com.talnozo.doctor.ui.doctor.offline;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMPhysicalImproveInformationActivity_ViewBinding implements Unbinder {
  private BMPhysicalImproveInformationActivity target;

  public BMPhysicalImproveInformationActivity_ViewBinding(
      BMPhysicalImproveInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMPhysicalImproveInformationActivity_ViewBinding(
      BMPhysicalImproveInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is missing from
    // the layout or the view has another type, so layout ids and field types must stay in step.
    target.mUniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'mUniteTitle'", UniteTitle.class);
    target.mEtPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'mEtPatientName'", EditText.class);
    target.mTvPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'mTvPatientSex'", TextView.class);
    target.mEtPatientAge = Utils.findRequiredViewAsType(source, R.id.et_patient_age, "field 'mEtPatientAge'", EditText.class);
    target.mEtDiagnosis = Utils.findRequiredViewAsType(source, R.id.et_diagnosis, "field 'mEtDiagnosis'", EditText.class);
    target.mRlvImproveInfo = Utils.findRequiredViewAsType(source, R.id.rlv_improve_info, "field 'mRlvImproveInfo'", RecyclerView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    BMPhysicalImproveInformationActivity target = this.target;
    // A second unbind call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer holds its views after unbinding.
    target.mUniteTitle = null;
    target.mEtPatientName = null;
    target.mTvPatientSex = null;
    target.mEtPatientAge = null;
    target.mEtDiagnosis = null;
    target.mRlvImproveInfo = null;
    target.mBtnSubmit = null;
  }
}
