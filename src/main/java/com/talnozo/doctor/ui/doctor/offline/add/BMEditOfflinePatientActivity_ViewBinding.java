/*
 * Connects the offline patient editing form to its activity. The constructor looks up thirty-three
 * views by id and stores them in the activity's fields, and unbind clears those same fields so the
 * activity stops holding the views. Every lookup is required, so a layout missing any id, or
 * holding a view of another type at that id, fails at bind time rather than later when the field
 * is used. Binding must follow setting the layout, and unbind may run only once.
 */
package com.talnozo.doctor.ui.doctor.offline.add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BMEditOfflinePatientActivity_ViewBinding implements Unbinder {
  private BMEditOfflinePatientActivity target;

  public BMEditOfflinePatientActivity_ViewBinding(BMEditOfflinePatientActivity target) {
    // Uses the window's decor view as the search root, so every view placed through the activity's
    // content layout can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public BMEditOfflinePatientActivity_ViewBinding(BMEditOfflinePatientActivity target, View source) {
    this.target = target;

    // findRequiredView returns a plain View and performs no cast, so vBar may be any view type.
    // The string names the field in the error thrown when the id is absent.
    target.mVBar = Utils.findRequiredView(source, R.id.vBar, "field 'mVBar'");
    target.imgGoBack = Utils.findRequiredViewAsType(source, R.id.img_go_back, "field 'imgGoBack'", ImageView.class);
    // The WeChat info block and the phone info block below are both required, so the layout must
    // contain both ids.
    target.llWechatInfo = Utils.findRequiredViewAsType(source, R.id.ll_wechat_info, "field 'llWechatInfo'", LinearLayout.class);
    // Typed as CircleImageView, so the layout must declare that class, or a subclass, at
    // img_wechat_head; a plain ImageView there fails the type check.
    target.imgWechatHead = Utils.findRequiredViewAsType(source, R.id.img_wechat_head, "field 'imgWechatHead'", CircleImageView.class);
    target.tvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'tvWechatName'", TextView.class);
    target.llPhoneInfo = Utils.findRequiredViewAsType(source, R.id.ll_phone_info, "field 'llPhoneInfo'", LinearLayout.class);
    target.etPatientPhone = Utils.findRequiredViewAsType(source, R.id.et_patient_phone, "field 'etPatientPhone'", EditText.class);
    target.vPhoneLine = Utils.findRequiredView(source, R.id.v_phone_line, "field 'vPhoneLine'");
    target.etPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'etPatientName'", EditText.class);
    target.etPatientAge = Utils.findRequiredViewAsType(source, R.id.et_patient_age, "field 'etPatientAge'", EditText.class);
    // The two radio buttons and their RadioGroup are bound separately, so the activity holds each
    // button and the group as distinct fields.
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWomen = Utils.findRequiredViewAsType(source, R.id.rb_women, "field 'rbWomen'", RadioButton.class);
    target.rgSexRoot = Utils.findRequiredViewAsType(source, R.id.rg_sex_root, "field 'rgSexRoot'", RadioGroup.class);
    target.mLlBirthHistoryInfo = Utils.findRequiredViewAsType(source, R.id.ll_birth_history_info, "field 'mLlBirthHistoryInfo'", LinearLayout.class);
    target.etChiefComplaint = Utils.findRequiredViewAsType(source, R.id.et_chief_complaint, "field 'etChiefComplaint'", EditText.class);
    target.tvBirthHistory = Utils.findRequiredViewAsType(source, R.id.tv_birth_history, "field 'tvBirthHistory'", TextView.class);
    target.etPatientAllergyHistory = Utils.findRequiredViewAsType(source, R.id.et_patient_allergy_history, "field 'etPatientAllergyHistory'", EditText.class);
    target.etPatientMedicalHistory = Utils.findRequiredViewAsType(source, R.id.et_patient_medical_history, "field 'etPatientMedicalHistory'", EditText.class);
    target.etPatientFamilyHistory = Utils.findRequiredViewAsType(source, R.id.et_patient_family_history, "field 'etPatientFamilyHistory'", EditText.class);
    target.etPatientDiseases = Utils.findRequiredViewAsType(source, R.id.et_patient_diseases, "field 'etPatientDiseases'", EditText.class);
    target.tvPatientDialectical = Utils.findRequiredViewAsType(source, R.id.tv_patient_dialectical, "field 'tvPatientDialectical'", TextView.class);
    target.tvGoProjectServices = Utils.findRequiredViewAsType(source, R.id.tv_go_project_services, "field 'tvGoProjectServices'", TextView.class);
    target.tvGoStandardPrescription = Utils.findRequiredViewAsType(source, R.id.tv_go_standard_prescription, "field 'tvGoStandardPrescription'", TextView.class);
    target.rlAddImage = Utils.findRequiredViewAsType(source, R.id.rl_add_image, "field 'rlAddImage'", RelativeLayout.class);
    // Must be the androidx RecyclerView; a view of any other RecyclerView class at this id fails
    // the type check.
    target.rlvImageList = Utils.findRequiredViewAsType(source, R.id.rlv_image_list, "field 'rlvImageList'", RecyclerView.class);
    target.imgSwitchAllergy = Utils.findRequiredViewAsType(source, R.id.img_switch_allergy, "field 'imgSwitchAllergy'", ImageView.class);
    // This and the other two Show fields are cast to CheckBox, so each layout view at these ids
    // must be a CheckBox or a subclass. A plain TextView there throws during binding.
    target.tvSwitchAllergyShow = Utils.findRequiredViewAsType(source, R.id.tv_switch_allergy_show, "field 'tvSwitchAllergyShow'", CheckBox.class);
    target.imgSwitchMedical = Utils.findRequiredViewAsType(source, R.id.img_switch_medical, "field 'imgSwitchMedical'", ImageView.class);
    target.tvSwitchMedicalShow = Utils.findRequiredViewAsType(source, R.id.tv_switch_medical_show, "field 'tvSwitchMedicalShow'", CheckBox.class);
    target.imgSwitchFamily = Utils.findRequiredViewAsType(source, R.id.img_switch_family, "field 'imgSwitchFamily'", ImageView.class);
    target.tvSwitchFamilyShow = Utils.findRequiredViewAsType(source, R.id.tv_switch_family_show, "field 'tvSwitchFamilyShow'", CheckBox.class);
    target.mTvSelectedDiseases = Utils.findRequiredViewAsType(source, R.id.tv_selected_diseases, "field 'mTvSelectedDiseases'", TextView.class);
    target.mTvSelectedDialectical = Utils.findRequiredViewAsType(source, R.id.tv_selected_dialectical, "field 'mTvSelectedDialectical'", TextView.class);
  }

  @Override
  public void unbind() {
    BMEditOfflinePatientActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here in the same order. A field added to one
    // list must be added to the other, or the activity keeps a reference to that view.
    target.mVBar = null;
    target.imgGoBack = null;
    target.llWechatInfo = null;
    target.imgWechatHead = null;
    target.tvWechatName = null;
    target.llPhoneInfo = null;
    target.etPatientPhone = null;
    target.vPhoneLine = null;
    target.etPatientName = null;
    target.etPatientAge = null;
    target.rbMan = null;
    target.rbWomen = null;
    target.rgSexRoot = null;
    target.mLlBirthHistoryInfo = null;
    target.etChiefComplaint = null;
    target.tvBirthHistory = null;
    target.etPatientAllergyHistory = null;
    target.etPatientMedicalHistory = null;
    target.etPatientFamilyHistory = null;
    target.etPatientDiseases = null;
    target.tvPatientDialectical = null;
    target.tvGoProjectServices = null;
    target.tvGoStandardPrescription = null;
    target.rlAddImage = null;
    target.rlvImageList = null;
    target.imgSwitchAllergy = null;
    target.tvSwitchAllergyShow = null;
    target.imgSwitchMedical = null;
    target.tvSwitchMedicalShow = null;
    target.imgSwitchFamily = null;
    target.tvSwitchFamilyShow = null;
    target.mTvSelectedDiseases = null;
    target.mTvSelectedDialectical = null;
  }
}
