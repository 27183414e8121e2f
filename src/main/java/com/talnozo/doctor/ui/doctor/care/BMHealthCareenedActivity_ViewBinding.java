/*
 * Butter Knife binder that finds twelve views of the health care result screen and stores them in
 * the activity's package-visible fields, then clears those same fields on unbind. All lookups run
 * in the constructor, so the activity's layout must already be set when the binder is created.
 * Each binder can be unbound only once.
 */
package com.talnozo.doctor.ui.doctor.care;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMHealthCareenedActivity_ViewBinding implements Unbinder {
  private BMHealthCareenedActivity target;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's whole window
   * hierarchy can be found.
   */
  public BMHealthCareenedActivity_ViewBinding(BMHealthCareenedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMHealthCareenedActivity_ViewBinding(BMHealthCareenedActivity target, View source) {
    this.target = target;

    // mVBar is bound as a plain View with no type check. Every other field goes through
    // findRequiredViewAsType, which fails at bind time if the id is missing or the view is of
    // another class. The quoted field name appears only in that failure message.
    target.mVBar = Utils.findRequiredView(source, R.id.vBar, "field 'mVBar'");
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvDosageForm = Utils.findRequiredViewAsType(source, R.id.tv_dosage_form, "field 'mTvDosageForm'", TextView.class);
    target.mTvProjectDes = Utils.findRequiredViewAsType(source, R.id.tv_project_des, "field 'mTvProjectDes'", TextView.class);
    target.mTvUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'mTvUsage'", TextView.class);
    target.mTvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'mTvDiagnosis'", TextView.class);
    target.mTvDoctorAdvice = Utils.findRequiredViewAsType(source, R.id.tv_doctor_advice, "field 'mTvDoctorAdvice'", TextView.class);
    target.mTvMedicinalMaterials = Utils.findRequiredViewAsType(source, R.id.tv_medicinal_materials, "field 'mTvMedicinalMaterials'", TextView.class);
    target.mTvProjectPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_price, "field 'mTvProjectPrice'", TextView.class);
    target.mImgResultPayQrCode = Utils.findRequiredViewAsType(source, R.id.img_result_pay_qr_code, "field 'mImgResultPayQrCode'", ImageView.class);
    target.mBtSaveToAlbum = Utils.findRequiredViewAsType(source, R.id.btn_save_to_album, "field 'mBtSaveToAlbum'", Button.class);
    target.mClTopDetail = Utils.findRequiredViewAsType(source, R.id.cl_top_detail, "field 'mClTopDetail'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BMHealthCareenedActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVBar = null;
    target.mTvProjectName = null;
    target.mTvDosageForm = null;
    target.mTvProjectDes = null;
    target.mTvUsage = null;
    target.mTvDiagnosis = null;
    target.mTvDoctorAdvice = null;
    target.mTvMedicinalMaterials = null;
    target.mTvProjectPrice = null;
    target.mImgResultPayQrCode = null;
    target.mBtSaveToAlbum = null;
    target.mClTopDetail = null;
  }
}
