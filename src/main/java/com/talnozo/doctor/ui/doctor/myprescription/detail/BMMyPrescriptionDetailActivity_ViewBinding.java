/*
 * Looks up every view of the prescription detail screen and stores it in the matching field of
 * BMMyPrescriptionDetailActivity, then clears those same fields on unbind. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * given root view. All lookups run once, during construction. Each lookup is required: a missing
 * id, or a view of another type, stops binding with an exception that names the field. unbind
 * nulls the fields in the same order and may run only once.
 */
package com.talnozo.doctor.ui.doctor.myprescription.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMMyPrescriptionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private BMMyPrescriptionDetailActivity target;

  public BMMyPrescriptionDetailActivity_ViewBinding(BMMyPrescriptionDetailActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set; otherwise the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public BMMyPrescriptionDetailActivity_ViewBinding(BMMyPrescriptionDetailActivity target,
      View source) {
    // Kept only for unbind; the lookups below write straight into the target's fields.
    this.target = target;

    // Header and patient block: title bar, state, number, time, name, sex, age, department,
    // allergic history, diagnosis and result texts. The quoted text is used only in the exception
    // message when the id is missing or the view has another type.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.textState, "field 'textState'", TextView.class);
    target.textNo = Utils.findRequiredViewAsType(source, R.id.textNo, "field 'textNo'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.textSex, "field 'textSex'", TextView.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.textAge, "field 'textAge'", TextView.class);
    target.textDepartment = Utils.findRequiredViewAsType(source, R.id.textDepartment, "field 'textDepartment'", TextView.class);
    target.textAllergicHistory = Utils.findRequiredViewAsType(source, R.id.textAllergicHistory, "field 'textAllergicHistory'", TextView.class);
    target.textDiagnose = Utils.findRequiredViewAsType(source, R.id.textDiagnose, "field 'textDiagnose'", TextView.class);
    target.textResult = Utils.findRequiredViewAsType(source, R.id.textResult, "field 'textResult'", TextView.class);
    target.textViewPatientTitle = Utils.findRequiredViewAsType(source, R.id.textViewPatientTitle, "field 'textViewPatientTitle'", TextView.class);
    // Two RecyclerViews, named West and Chinese; this class only finds them and attaches no
    // adapter or layout manager.
    target.recyclerViewWest = Utils.findRequiredViewAsType(source, R.id.recyclerViewWest, "field 'recyclerViewWest'", RecyclerView.class);
    target.recyclerViewChinese = Utils.findRequiredViewAsType(source, R.id.recyclerViewChinese, "field 'recyclerViewChinese'", RecyclerView.class);
    target.textDoctorsHint = Utils.findRequiredViewAsType(source, R.id.textDoctorsHint, "field 'textDoctorsHint'", TextView.class);
    target.textDoctors = Utils.findRequiredViewAsType(source, R.id.textDoctors, "field 'textDoctors'", TextView.class);
    // The supplement row and the no-pass-result row each bind both a LinearLayout wrapper and a
    // TextView, giving separate handles for the row and its text.
    target.llTextSupplement = Utils.findRequiredViewAsType(source, R.id.llTextSupplement, "field 'llTextSupplement'", LinearLayout.class);
    target.textSupplement = Utils.findRequiredViewAsType(source, R.id.textSupplement, "field 'textSupplement'", TextView.class);
    target.textPharmacistHint = Utils.findRequiredViewAsType(source, R.id.textPharmacistHint, "field 'textPharmacistHint'", TextView.class);
    target.textPharmacist = Utils.findRequiredViewAsType(source, R.id.textPharmacist, "field 'textPharmacist'", TextView.class);
    target.textRecheckPharmacist = Utils.findRequiredViewAsType(source, R.id.textRecheckPharmacist, "field 'textRecheckPharmacist'", TextView.class);
    target.textNoPassResult = Utils.findRequiredViewAsType(source, R.id.textNoPassResult, "field 'textNoPassResult'", TextView.class);
    target.llNoPassResult = Utils.findRequiredViewAsType(source, R.id.llNoPassResult, "field 'llNoPassResult'", LinearLayout.class);
    // textOrder1 to textOrder4 alternate in lookup order with the number, time, state and price
    // texts. llOrderInfo is bound as a RelativeLayout even though its name starts with ll, so
    // declaring that field as LinearLayout would fail the type check at bind time.
    target.textOrderInfo = Utils.findRequiredViewAsType(source, R.id.textOrderInfo, "field 'textOrderInfo'", TextView.class);
    target.textOrder1 = Utils.findRequiredViewAsType(source, R.id.textOrder1, "field 'textOrder1'", TextView.class);
    target.textOrderNo = Utils.findRequiredViewAsType(source, R.id.textOrderNo, "field 'textOrderNo'", TextView.class);
    target.textOrder2 = Utils.findRequiredViewAsType(source, R.id.textOrder2, "field 'textOrder2'", TextView.class);
    target.textOrderTime = Utils.findRequiredViewAsType(source, R.id.textOrderTime, "field 'textOrderTime'", TextView.class);
    target.textOrder3 = Utils.findRequiredViewAsType(source, R.id.textOrder3, "field 'textOrder3'", TextView.class);
    target.textOrderState = Utils.findRequiredViewAsType(source, R.id.textOrderState, "field 'textOrderState'", TextView.class);
    target.textOrder4 = Utils.findRequiredViewAsType(source, R.id.textOrder4, "field 'textOrder4'", TextView.class);
    target.textOrderPrice = Utils.findRequiredViewAsType(source, R.id.textOrderPrice, "field 'textOrderPrice'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.llOrderInfo, "field 'llOrderInfo'", RelativeLayout.class);
    // This class attaches no click listener to the button.
    target.buttonRestart = Utils.findRequiredViewAsType(source, R.id.buttonRestart, "field 'buttonRestart'", Button.class);
    // Method, use and advice each bind a label text and a Desc text, followed by the rl_chinese
    // RelativeLayout. From here on, resource ids use underscore names while fields keep camel
    // case, so id and field name differ.
    target.textMethod = Utils.findRequiredViewAsType(source, R.id.textMethod, "field 'textMethod'", TextView.class);
    target.textMethodDesc = Utils.findRequiredViewAsType(source, R.id.textMethodDesc, "field 'textMethodDesc'", TextView.class);
    target.textUse = Utils.findRequiredViewAsType(source, R.id.textUse, "field 'textUse'", TextView.class);
    target.textUseDesc = Utils.findRequiredViewAsType(source, R.id.textUseDesc, "field 'textUseDesc'", TextView.class);
    target.textAdvice = Utils.findRequiredViewAsType(source, R.id.textAdvice, "field 'textAdvice'", TextView.class);
    target.textAdviceDesc = Utils.findRequiredViewAsType(source, R.id.textAdviceDesc, "field 'textAdviceDesc'", TextView.class);
    target.rlChinese = Utils.findRequiredViewAsType(source, R.id.rl_chinese, "field 'rlChinese'", RelativeLayout.class);
    // Logistics block: a LinearLayout root, three state texts and the two ImageViews img_line1 and
    // img_line2.
    target.mLlLogisticsRoot = Utils.findRequiredViewAsType(source, R.id.ll_logistics_root, "field 'mLlLogisticsRoot'", LinearLayout.class);
    target.mTvLogisticsState1 = Utils.findRequiredViewAsType(source, R.id.tv_logistics_state1, "field 'mTvLogisticsState1'", TextView.class);
    target.mTvLogisticsState2 = Utils.findRequiredViewAsType(source, R.id.tv_logistics_state2, "field 'mTvLogisticsState2'", TextView.class);
    target.mTvLogisticsState3 = Utils.findRequiredViewAsType(source, R.id.tv_logistics_state3, "field 'mTvLogisticsState3'", TextView.class);
    target.mImgLine1 = Utils.findRequiredViewAsType(source, R.id.img_line1, "field 'mImgLine1'", ImageView.class);
    target.mImgLine2 = Utils.findRequiredViewAsType(source, R.id.img_line2, "field 'mImgLine2'", ImageView.class);
    // Price block: the root and production-cost row layouts, then the production-cost,
    // medical-expenses, manage-gold, diagnose-gold and total-price texts, and finally the
    // complaint text.
    target.mLlPriceDetailRoot = Utils.findRequiredViewAsType(source, R.id.ll_price_detail_root, "field 'mLlPriceDetailRoot'", LinearLayout.class);
    target.mLlProductionCostRoot = Utils.findRequiredViewAsType(source, R.id.ll_production_cost_root, "field 'mLlProductionCostRoot'", LinearLayout.class);
    target.mTvProductionCost = Utils.findRequiredViewAsType(source, R.id.tv_production_cost, "field 'mTvProductionCost'", TextView.class);
    target.mTvMedicalExpenses = Utils.findRequiredViewAsType(source, R.id.tv_medical_expenses, "field 'mTvMedicalExpenses'", TextView.class);
    target.mTvManageGold = Utils.findRequiredViewAsType(source, R.id.tv_manage_gold, "field 'mTvManageGold'", TextView.class);
    target.mTvDiagnoseGold = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_gold, "field 'mTvDiagnoseGold'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvComplaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'mTvComplaint'", TextView.class);
  }

  @Override
  public void unbind() {
    BMMyPrescriptionDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its own reference to the activity as well as the
    // activity's references to its views.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the activity no longer holds
    // its views; any of these fields read after unbind is null.
    target.uniteTitle = null;
    target.textState = null;
    target.textNo = null;
    target.textTime = null;
    target.textName = null;
    target.textSex = null;
    target.textAge = null;
    target.textDepartment = null;
    target.textAllergicHistory = null;
    target.textDiagnose = null;
    target.textResult = null;
    target.textViewPatientTitle = null;
    target.recyclerViewWest = null;
    target.recyclerViewChinese = null;
    target.textDoctorsHint = null;
    target.textDoctors = null;
    target.llTextSupplement = null;
    target.textSupplement = null;
    target.textPharmacistHint = null;
    target.textPharmacist = null;
    target.textRecheckPharmacist = null;
    target.textNoPassResult = null;
    target.llNoPassResult = null;
    target.textOrderInfo = null;
    target.textOrder1 = null;
    target.textOrderNo = null;
    target.textOrder2 = null;
    target.textOrderTime = null;
    target.textOrder3 = null;
    target.textOrderState = null;
    target.textOrder4 = null;
    target.textOrderPrice = null;
    target.llOrderInfo = null;
    target.buttonRestart = null;
    target.textMethod = null;
    target.textMethodDesc = null;
    target.textUse = null;
    target.textUseDesc = null;
    target.textAdvice = null;
    target.textAdviceDesc = null;
    target.rlChinese = null;
    target.mLlLogisticsRoot = null;
    target.mTvLogisticsState1 = null;
    target.mTvLogisticsState2 = null;
    target.mTvLogisticsState3 = null;
    target.mImgLine1 = null;
    target.mImgLine2 = null;
    target.mLlPriceDetailRoot = null;
    target.mLlProductionCostRoot = null;
    target.mTvProductionCost = null;
    target.mTvMedicalExpenses = null;
    target.mTvManageGold = null;
    target.mTvDiagnoseGold = null;
    target.mTvTotalPrice = null;
    target.mTvComplaint = null;
  }
}
