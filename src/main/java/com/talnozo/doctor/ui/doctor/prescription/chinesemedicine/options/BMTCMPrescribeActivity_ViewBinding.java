/*
 * Looks up the prescription screen's views by resource id, stores them in the activity's fields,
 * and clears those fields again on unbind. The constructor runs every lookup against a root view,
 * which is the window's decor view by default. unbind may be called once and sets each of the same
 * fields back to null, so the activity no longer holds its views. The two methods must stay in
 * step: a field added to only one of them either stays unset or keeps its view after unbinding.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.WordWrapView;

public class BMTCMPrescribeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the binding as cleared.
   */
  private BMTCMPrescribeActivity target;

  /**
   * Uses the activity's window decor view as the root, so the content view must already be set or
   * the required lookups fail.
   */
  public BMTCMPrescribeActivity_ViewBinding(BMTCMPrescribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMTCMPrescribeActivity_ViewBinding(BMTCMPrescribeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is not found under source or the view
    // is not of the given class, and the quoted field name appears in that message. The first two
    // fields are the add-medicine text and the drug contraindications text.
    target.mTvAddMedicine = Utils.findRequiredViewAsType(source, R.id.tv_add_medicine, "field 'mTvAddMedicine'", TextView.class);
    target.mTvDrug = Utils.findRequiredViewAsType(source, R.id.tv_drug_contraindications, "field 'mTvDrug'", TextView.class);
    // Usage row one: a container, inputs for total amount, time count and multiple times, and a
    // usage label.
    target.mLlItemType1 = Utils.findRequiredViewAsType(source, R.id.ll_item_type1, "field 'mLlItemType1'", LinearLayout.class);
    target.mEtMeteTotal = Utils.findRequiredViewAsType(source, R.id.et_mete_total, "field 'mEtMeteTotal'", EditText.class);
    target.mEtTimeCount = Utils.findRequiredViewAsType(source, R.id.et_time_count, "field 'mEtTimeCount'", EditText.class);
    target.mEtMultipleTime = Utils.findRequiredViewAsType(source, R.id.et_multiple_times, "field 'mEtMultipleTime'", EditText.class);
    target.mTvTypeOneUse = Utils.findRequiredViewAsType(source, R.id.tv_type_one_use, "field 'mTvTypeOneUse'", TextView.class);
    // Rows two and three each bind a container with frequency, consumption and days inputs. Row
    // three also adds a usage label.
    target.mLlItemType2 = Utils.findRequiredViewAsType(source, R.id.ll_item_type2, "field 'mLlItemType2'", LinearLayout.class);
    target.mEtFrequency2 = Utils.findRequiredViewAsType(source, R.id.et_frequency2, "field 'mEtFrequency2'", EditText.class);
    target.mEtConsumption2 = Utils.findRequiredViewAsType(source, R.id.et_consumption2, "field 'mEtConsumption2'", EditText.class);
    target.mEtDays2 = Utils.findRequiredViewAsType(source, R.id.et_days2, "field 'mEtDays2'", EditText.class);
    target.mLlItemType3 = Utils.findRequiredViewAsType(source, R.id.ll_item_type3, "field 'mLlItemType3'", LinearLayout.class);
    target.mEtFrequency3 = Utils.findRequiredViewAsType(source, R.id.et_frequency3, "field 'mEtFrequency3'", EditText.class);
    target.mEtConsumption3 = Utils.findRequiredViewAsType(source, R.id.et_consumption3, "field 'mEtConsumption3'", EditText.class);
    target.mEtDays3 = Utils.findRequiredViewAsType(source, R.id.et_days3, "field 'mEtDays3'", EditText.class);
    target.mTvTypeThreeUse = Utils.findRequiredViewAsType(source, R.id.tv_type_three_use, "field 'mTvTypeThreeUse'", TextView.class);
    // Row four binds frequency and consumption inputs but no days input.
    target.mLlItemType4 = Utils.findRequiredViewAsType(source, R.id.ll_item_type4, "field 'mLlItemType4'", LinearLayout.class);
    target.mEtFrequency4 = Utils.findRequiredViewAsType(source, R.id.et_frequency4, "field 'mEtFrequency4'", EditText.class);
    target.mEtConsumption4 = Utils.findRequiredViewAsType(source, R.id.et_consumption4, "field 'mEtConsumption4'", EditText.class);
    // Pharmacy block: a container, the logo, the processing mode label and the pharmacy name. The
    // mFlowLayout id is bound as a WordWrapView.
    target.mRlPharmacyRoot = Utils.findRequiredViewAsType(source, R.id.rl_pharmacy, "field 'mRlPharmacyRoot'", RelativeLayout.class);
    target.mImgPharmacyLogo = Utils.findRequiredViewAsType(source, R.id.img_pharmacy_logo, "field 'mImgPharmacyLogo'", ImageView.class);
    target.mTvProcessingMode = Utils.findRequiredViewAsType(source, R.id.tv_processing_mode, "field 'mTvProcessingMode'", TextView.class);
    target.mTvPharmacyName = Utils.findRequiredViewAsType(source, R.id.tv_pharmacy_name, "field 'mTvPharmacyName'", TextView.class);
    target.mWrapView = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mWrapView'", WordWrapView.class);
    target.mBtnAffirmSubmit = Utils.findRequiredViewAsType(source, R.id.btn_affirm_submit, "field 'mBtnAffirmSubmit'", Button.class);
    // Patient details. The class argument, not the id prefix, decides the type. For example,
    // et_patient_sex is read as a TextView, and the same holds later for
    // et_prescription_protection and et_see_detail.
    target.mEtPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'mEtPatientName'", EditText.class);
    target.mTvPatientSex = Utils.findRequiredViewAsType(source, R.id.et_patient_sex, "field 'mTvPatientSex'", TextView.class);
    target.mEtPatientAge = Utils.findRequiredViewAsType(source, R.id.et_patient_age, "field 'mEtPatientAge'", EditText.class);
    target.mEtPatientDisease = Utils.findRequiredViewAsType(source, R.id.et_disease, "field 'mEtPatientDisease'", EditText.class);
    target.mTvPatientSyndrome = Utils.findRequiredViewAsType(source, R.id.tv_syndrome, "field 'mTvPatientSyndrome'", TextView.class);
    // Scroll root and the price detail section, including its open and close toggles, the expenses
    // text, the diagnosis fee input and the fee labels.
    target.mScrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'mScrollRoot'", NestedScrollView.class);
    target.mTvOpenDetail = Utils.findRequiredViewAsType(source, R.id.tv_open_detail, "field 'mTvOpenDetail'", TextView.class);
    target.mLlTotalPriceRoot = Utils.findRequiredViewAsType(source, R.id.ll_total_price_root, "field 'mLlTotalPriceRoot'", LinearLayout.class);
    target.mTvCloseDetail = Utils.findRequiredViewAsType(source, R.id.tv_close_detail, "field 'mTvCloseDetail'", TextView.class);
    target.mTvMedicalExpenses = Utils.findRequiredViewAsType(source, R.id.tv_medical_expenses, "field 'mTvMedicalExpenses'", TextView.class);
    target.mEtDiagnoseGold = Utils.findRequiredViewAsType(source, R.id.et_diagnose_gold, "field 'mEtDiagnoseGold'", EditText.class);
    target.mEtPrescriptionProtection = Utils.findRequiredViewAsType(source, R.id.et_prescription_protection, "field 'mEtPrescriptionProtection'", TextView.class);
    target.mTvDiagnoseGold = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_gold, "field 'mTvDiagnoseGold'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    // Tip text, location input, and the management fee state and amount labels.
    target.mTvTipData = Utils.findRequiredViewAsType(source, R.id.tv_tip_data, "field 'mTvTipData'", TextView.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", EditText.class);
    target.mTvManageGoldState = Utils.findRequiredViewAsType(source, R.id.tv_manage_gold_state, "field 'mTvManageGoldState'", TextView.class);
    target.mTvManageGold = Utils.findRequiredViewAsType(source, R.id.tv_manage_gold, "field 'mTvManageGold'", TextView.class);
    // The usage radio group comes first. The frying container is bound from ll_value4, followed by
    // its radio group and the substitute frying button.
    target.mRgUseRoot = Utils.findRequiredViewAsType(source, R.id.rg_use_root, "field 'mRgUseRoot'", RadioGroup.class);
    target.mLlFryingRoot = Utils.findRequiredViewAsType(source, R.id.ll_value4, "field 'mLlFryingRoot'", LinearLayout.class);
    target.mRgFryingRoot = Utils.findRequiredViewAsType(source, R.id.rg_frying_root, "field 'mRgFryingRoot'", RadioGroup.class);
    target.mRbSubstituteFrying = Utils.findRequiredViewAsType(source, R.id.rb_substitute_frying, "field 'mRbSubstituteFrying'", RadioButton.class);
    target.mTvSeeDetail = Utils.findRequiredViewAsType(source, R.id.et_see_detail, "field 'mTvSeeDetail'", TextView.class);
    // Cost rows for production cost and agent frying fee, each a container plus its amount label,
    // followed by the free shipping tip and the shipping price.
    target.mLlProductionCostRoot = Utils.findRequiredViewAsType(source, R.id.ll_production_cost_root, "field 'mLlProductionCostRoot'", LinearLayout.class);
    target.mTvProductionCost = Utils.findRequiredViewAsType(source, R.id.tv_production_cost, "field 'mTvProductionCost'", TextView.class);
    target.mLLAgentFryingFeeRoot = Utils.findRequiredViewAsType(source, R.id.ll_agent_frying_fee_root, "field 'mLLAgentFryingFeeRoot'", LinearLayout.class);
    target.mTvAgentFryingFee = Utils.findRequiredViewAsType(source, R.id.tv_agent_frying_fee, "field 'mTvAgentFryingFee'", TextView.class);
    target.mTvFreeShipTip = Utils.findRequiredViewAsType(source, R.id.tv_free_ship_tip, "field 'mTvFreeShipTip'", TextView.class);
    target.mTvShipPrice = Utils.findRequiredViewAsType(source, R.id.tv_ship_price, "field 'mTvShipPrice'", TextView.class);
    // Row containers around the patient name, sex and age inputs, plus the detail-setting
    // container.
    target.mLlPatientNameRoot = Utils.findRequiredViewAsType(source, R.id.ll_patient_name_root, "field 'mLlPatientNameRoot'", LinearLayout.class);
    target.mLlPatientSexRoot = Utils.findRequiredViewAsType(source, R.id.ll_patient_sex_root, "field 'mLlPatientSexRoot'", LinearLayout.class);
    target.mLlPatientAgeRoot = Utils.findRequiredViewAsType(source, R.id.ll_patient_age_root, "field 'mLlPatientAgeRoot'", LinearLayout.class);
    target.mLlShowDetailSetting = Utils.findRequiredViewAsType(source, R.id.ll_show_detail_setting, "field 'mLlShowDetailSetting'", LinearLayout.class);
    // Take-orally and external radio buttons, then the chief complaint container and its input.
    target.mRbTakeOrally = Utils.findRequiredViewAsType(source, R.id.rb_take_orally, "field 'mRbTakeOrally'", RadioButton.class);
    target.mRbExternal = Utils.findRequiredViewAsType(source, R.id.rb_external, "field 'mRbExternal'", RadioButton.class);
    target.mLlPatientChiefComplaintRoot = Utils.findRequiredViewAsType(source, R.id.ll_patient_chief_complaint_root, "field 'mLlPatientChiefComplaintRoot'", LinearLayout.class);
    target.mEtPatientChief = Utils.findRequiredViewAsType(source, R.id.et_patient_chief, "field 'mEtPatientChief'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind fails fast
    // with IllegalStateException instead of clearing twice.
    BMTCMPrescribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, in the same order, so the activity keeps no view
    // reference after unbinding. Any of these fields read afterwards is null.
    target.mTvAddMedicine = null;
    target.mTvDrug = null;
    target.mLlItemType1 = null;
    target.mEtMeteTotal = null;
    target.mEtTimeCount = null;
    target.mEtMultipleTime = null;
    target.mTvTypeOneUse = null;
    target.mLlItemType2 = null;
    target.mEtFrequency2 = null;
    target.mEtConsumption2 = null;
    target.mEtDays2 = null;
    target.mLlItemType3 = null;
    target.mEtFrequency3 = null;
    target.mEtConsumption3 = null;
    target.mEtDays3 = null;
    target.mTvTypeThreeUse = null;
    target.mLlItemType4 = null;
    target.mEtFrequency4 = null;
    target.mEtConsumption4 = null;
    target.mRlPharmacyRoot = null;
    target.mImgPharmacyLogo = null;
    target.mTvProcessingMode = null;
    target.mTvPharmacyName = null;
    target.mWrapView = null;
    target.mBtnAffirmSubmit = null;
    target.mEtPatientName = null;
    target.mTvPatientSex = null;
    target.mEtPatientAge = null;
    target.mEtPatientDisease = null;
    target.mTvPatientSyndrome = null;
    target.mScrollRoot = null;
    target.mTvOpenDetail = null;
    target.mLlTotalPriceRoot = null;
    target.mTvCloseDetail = null;
    target.mTvMedicalExpenses = null;
    target.mEtDiagnoseGold = null;
    target.mEtPrescriptionProtection = null;
    target.mTvDiagnoseGold = null;
    target.mTvTotalPrice = null;
    target.mTvTipData = null;
    target.etLocation = null;
    target.mTvManageGoldState = null;
    target.mTvManageGold = null;
    target.mRgUseRoot = null;
    target.mLlFryingRoot = null;
    target.mRgFryingRoot = null;
    target.mRbSubstituteFrying = null;
    target.mTvSeeDetail = null;
    target.mLlProductionCostRoot = null;
    target.mTvProductionCost = null;
    target.mLLAgentFryingFeeRoot = null;
    target.mTvAgentFryingFee = null;
    target.mTvFreeShipTip = null;
    target.mTvShipPrice = null;
    target.mLlPatientNameRoot = null;
    target.mLlPatientSexRoot = null;
    target.mLlPatientAgeRoot = null;
    target.mLlShowDetailSetting = null;
    target.mRbTakeOrally = null;
    target.mRbExternal = null;
    target.mLlPatientChiefComplaintRoot = null;
    target.mEtPatientChief = null;
  }
}
