/*
 * Looks up the medical record screen's views and stores them in the activity's fields, then sets
 * those fields back to null on unbind. The one-argument constructor searches from the window's
 * decor view, so the activity's content must already be in place. The two-argument form can search
 * any root view. unbind nulls exactly the fields that the constructor fills.
 */
package com.talnozo.doctor.ui.doctor.patient.record;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMPatientMedicalRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and null after unbind; a null value is how a second unbind is detected.
   */
  private BMPatientMedicalRecordActivity target;

  public BMPatientMedicalRecordActivity_ViewBinding(BMPatientMedicalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in declaration order. If one lookup throws, the fields set before it stay set
   * and target is already stored.
   */
  public BMPatientMedicalRecordActivity_ViewBinding(BMPatientMedicalRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted name appears in that error. A layout that lacks any of these ids therefore
    // fails here, not later.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mRlImageRecord1 = Utils.findRequiredViewAsType(source, R.id.rl_image_record1, "field 'mRlImageRecord1'", RelativeLayout.class);
    target.mRlImageRecord2 = Utils.findRequiredViewAsType(source, R.id.rl_image_record2, "field 'mRlImageRecord2'", RelativeLayout.class);
    target.mRlImageAdd = Utils.findRequiredViewAsType(source, R.id.rl_image_add, "field 'mRlImageAdd'", RelativeLayout.class);
    target.mRgHistoryGroup = Utils.findRequiredViewAsType(source, R.id.rg_history_group, "field 'mRgHistoryGroup'", RadioGroup.class);
    target.mRlvHistoryInfo = Utils.findRequiredViewAsType(source, R.id.rlv_history_info, "field 'mRlvHistoryInfo'", RecyclerView.class);
    target.mTvHistoryMoreImage = Utils.findRequiredViewAsType(source, R.id.tv_history_more_image, "field 'mTvHistoryMoreImage'", TextView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", NestedScrollView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mImgRecord1 = Utils.findRequiredViewAsType(source, R.id.img_record1, "field 'mImgRecord1'", ImageView.class);
    target.mImgRecord2 = Utils.findRequiredViewAsType(source, R.id.img_record2, "field 'mImgRecord2'", ImageView.class);
    target.mtvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mtvNoData'", TextView.class);
    target.mTvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'mTvPatientInfo'", TextView.class);
    target.mTvPatientPhone = Utils.findRequiredViewAsType(source, R.id.tv_patient_phone, "field 'mTvPatientPhone'", TextView.class);
    target.mtvPatientPastHistory = Utils.findRequiredViewAsType(source, R.id.tv_patient_past_history, "field 'mtvPatientPastHistory'", TextView.class);
    target.mtvPatientAllergyHistory = Utils.findRequiredViewAsType(source, R.id.tv_patient_allergy_history, "field 'mtvPatientAllergyHistory'", TextView.class);
    target.mtvPatientFamilyHistory = Utils.findRequiredViewAsType(source, R.id.tv_patient_family_history, "field 'mtvPatientFamilyHistory'", TextView.class);
    target.mLlBabyHistoryRoot = Utils.findRequiredViewAsType(source, R.id.ll_baby_history_root, "field 'mLlBabyHistoryRoot'", LinearLayout.class);
    target.mTvPatientBabyHistory = Utils.findRequiredViewAsType(source, R.id.tv_patient_baby_history, "field 'mTvPatientBabyHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    BMPatientMedicalRecordActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the activity object is still
    // referenced elsewhere.
    target.uniteTitle = null;
    target.mRlImageRecord1 = null;
    target.mRlImageRecord2 = null;
    target.mRlImageAdd = null;
    target.mRgHistoryGroup = null;
    target.mRlvHistoryInfo = null;
    target.mTvHistoryMoreImage = null;
    target.mScrollLayout = null;
    target.mBtnConfirm = null;
    target.mImgRecord1 = null;
    target.mImgRecord2 = null;
    target.mtvNoData = null;
    target.mTvPatientInfo = null;
    target.mTvPatientPhone = null;
    target.mtvPatientPastHistory = null;
    target.mtvPatientAllergyHistory = null;
    target.mtvPatientFamilyHistory = null;
    target.mLlBabyHistoryRoot = null;
    target.mTvPatientBabyHistory = null;
  }
}
