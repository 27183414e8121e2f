/*
 * Uses ButterKnife to look up twelve views of the add-prescription screen by resource ID and store
 * them in the activity's fields, then clears those fields again on unbind. Construction fails if
 * any listed view is absent from the layout or has another type, so the layout and these IDs must
 * change together, and unbind may be called only once.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.prescription;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.WordWrapView;

public class BMTCMAddPrescriptionActivity_ViewBinding implements Unbinder {
  private BMTCMAddPrescriptionActivity target;

  public BMTCMAddPrescriptionActivity_ViewBinding(BMTCMAddPrescriptionActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window content,
    // and the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BMTCMAddPrescriptionActivity_ViewBinding(BMTCMAddPrescriptionActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error thrown when the view is missing or has the
    // wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRightEnd, "field 'mTvRight'", TextView.class);
    target.mTvDrug = Utils.findRequiredViewAsType(source, R.id.tv_drug_contraindications, "field 'mTvDrug'", TextView.class);
    target.mEtTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'mEtTemplateName'", EditText.class);
    target.mTvAddMedicine = Utils.findRequiredViewAsType(source, R.id.tv_add_medicine, "field 'mTvAddMedicine'", TextView.class);
    target.mEtMeteTotal = Utils.findRequiredViewAsType(source, R.id.et_mete_total, "field 'mEtMeteTotal'", EditText.class);
    target.mEtTimeCount = Utils.findRequiredViewAsType(source, R.id.et_time_count, "field 'mEtTimeCount'", EditText.class);
    target.mEtMultipleTime = Utils.findRequiredViewAsType(source, R.id.et_multiple_times, "field 'mEtMultipleTime'", EditText.class);
    target.mBtnAffirmSave = Utils.findRequiredViewAsType(source, R.id.btn_affirm_save, "field 'mBtnAffirmSave'", Button.class);
    target.mWrapView = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mWrapView'", WordWrapView.class);
    target.mLlFlowRoot = Utils.findRequiredViewAsType(source, R.id.ll_flow_root, "field 'mLlFlowRoot'", LinearLayout.class);
    target.mRvTabMenu = Utils.findRequiredViewAsType(source, R.id.rlv_tab_menu, "field 'mRvTabMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMTCMAddPrescriptionActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding twice is treated as a
    // caller error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object itself lives on.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvDrug = null;
    target.mEtTemplateName = null;
    target.mTvAddMedicine = null;
    target.mEtMeteTotal = null;
    target.mEtTimeCount = null;
    target.mEtMultipleTime = null;
    target.mBtnAffirmSave = null;
    target.mWrapView = null;
    target.mLlFlowRoot = null;
    target.mRvTabMenu = null;
  }
}
