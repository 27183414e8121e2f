/*
 * Binds the activity's view fields by resource id and later clears them. The constructor looks up
 * every id under the given root (the window's decor view by default) and stores each view, typed,
 * into the matching field. unbind nulls every field and detaches from the activity.
 */
package com.talnozo.doctor.ui.doctor.patient.record.detail.prescription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMHistoryPrescriptionDetailActivity_ViewBinding implements Unbinder {
  private BMHistoryPrescriptionDetailActivity target;

  public BMHistoryPrescriptionDetailActivity_ViewBinding(
      BMHistoryPrescriptionDetailActivity target) {
    // Uses the whole window as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BMHistoryPrescriptionDetailActivity_ViewBinding(
      BMHistoryPrescriptionDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong type. The quoted field
    // name identifies which binding failed.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mTvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'mTvDetailTitle'", TextView.class);
    target.mTvDetailPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_detail_patient_info, "field 'mTvDetailPatientInfo'", TextView.class);
    target.mTvDetailDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_detail_diagnosis, "field 'mTvDetailDiagnosis'", TextView.class);
    target.mTvDrugShop = Utils.findRequiredViewAsType(source, R.id.tv_drugs_shop, "field 'mTvDrugShop'", TextView.class);
    target.mTvDrugsDetail = Utils.findRequiredViewAsType(source, R.id.tv_drugs_detail, "field 'mTvDrugsDetail'", TextView.class);
    target.mTvDrugsUse = Utils.findRequiredViewAsType(source, R.id.tv_drugs_use, "field 'mTvDrugsUse'", TextView.class);
    target.mTvMedicalExpenses = Utils.findRequiredViewAsType(source, R.id.tv_medical_expenses, "field 'mTvMedicalExpenses'", TextView.class);
    target.mTvDiagnoseGold = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_gold, "field 'mTvDiagnoseGold'", TextView.class);
    target.mTvManageGold = Utils.findRequiredViewAsType(source, R.id.tv_manage_gold, "field 'mTvManageGold'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mLlTcmDrugsRoot = Utils.findRequiredViewAsType(source, R.id.ll_tcm_drugs_root, "field 'mLlTcmDrugsRoot'", LinearLayout.class);
    target.mLlDrugsRoot = Utils.findRequiredViewAsType(source, R.id.ll_drugs_root, "field 'mLlDrugsRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMHistoryPrescriptionDetailActivity target = this.target;
    // A second unbind throws, because target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to views.
    target.uniteTitle = null;
    target.mTvDetailTitle = null;
    target.mTvDetailPatientInfo = null;
    target.mTvDetailDiagnosis = null;
    target.mTvDrugShop = null;
    target.mTvDrugsDetail = null;
    target.mTvDrugsUse = null;
    target.mTvMedicalExpenses = null;
    target.mTvDiagnoseGold = null;
    target.mTvManageGold = null;
    target.mTvTotalPrice = null;
    target.mLlTcmDrugsRoot = null;
    target.mLlDrugsRoot = null;
  }
}
