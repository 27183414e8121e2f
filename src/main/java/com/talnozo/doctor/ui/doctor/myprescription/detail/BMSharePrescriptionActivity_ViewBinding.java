/*
 * Connects the nine view fields of BMSharePrescriptionActivity to their layout ids, and clears
 * them again on unbind. The single-argument constructor uses the activity window's decor view as
 * the root for every lookup. Each lookup goes through ButterKnife's findRequiredViewAsType, which
 * needs the id to be present under that root with the given type. The quoted field text is the
 * name that lookup reports on failure.
 */
package com.talnozo.doctor.ui.doctor.myprescription.detail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BMSharePrescriptionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private BMSharePrescriptionActivity target;

  public BMSharePrescriptionActivity_ViewBinding(BMSharePrescriptionActivity target) {
    // Delegates with the decor view, so views anywhere in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BMSharePrescriptionActivity_ViewBinding(BMSharePrescriptionActivity target, View source) {
    this.target = target;

    // All nine fields are assigned here in one pass. If any lookup fails, the binding stops at
    // that field.
    target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQRCode'", ImageView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mImgDoctorHead = Utils.findRequiredViewAsType(source, R.id.img_doctor_head, "field 'mImgDoctorHead'", CircleImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorDept = Utils.findRequiredViewAsType(source, R.id.tv_doctor_dept, "field 'mTvDoctorDept'", TextView.class);
    target.mTvWhoPrescription = Utils.findRequiredViewAsType(source, R.id.tv_who_prescription, "field 'mTvWhoPrescription'", TextView.class);
    target.mTvUse = Utils.findRequiredViewAsType(source, R.id.tv_prescription_use, "field 'mTvUse'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local first so the field can be nulled before the views are
    // released.
    BMSharePrescriptionActivity target = this.target;
    // A second unbind on the same instance throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity release its views after unbinding.
    target.imgQRCode = null;
    target.mBtnSave = null;
    target.mFlContainer = null;
    target.mImgDoctorHead = null;
    target.mTvDoctorName = null;
    target.mTvDoctorDept = null;
    target.mTvWhoPrescription = null;
    target.mTvUse = null;
    target.mTvTotalPrice = null;
  }
}
