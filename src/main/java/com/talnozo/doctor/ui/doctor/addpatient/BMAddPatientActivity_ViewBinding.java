/*
 * Looks up each layout view of BMAddPatientActivity by id inside a source view and assigns it to
 * the matching activity field; unbind sets every one of those fields back to null. The
 * one-argument constructor uses the activity's window decor view as the source, so the content
 * view must be set before binding.
 */
package com.talnozo.doctor.ui.doctor.addpatient;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMAddPatientActivity_ViewBinding implements Unbinder {
  private BMAddPatientActivity target;

  public BMAddPatientActivity_ViewBinding(BMAddPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMAddPatientActivity_ViewBinding(BMAddPatientActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different class. The
    // quoted text names the field in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textJob = Utils.findRequiredViewAsType(source, R.id.textJob, "field 'textJob'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.imgCode, "field 'imgCode'", ImageView.class);
    target.rlALl = Utils.findRequiredViewAsType(source, R.id.rlALl, "field 'rlALl'", RelativeLayout.class);
    target.mTvSavePic = Utils.findRequiredViewAsType(source, R.id.tv_save_pic, "field 'mTvSavePic'", TextView.class);
    target.mClDoctorInfoRoot = Utils.findRequiredViewAsType(source, R.id.cl_doctor_info_root, "field 'mClDoctorInfoRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BMAddPatientActivity target = this.target;
    // A second unbind throws, because target is set to null just below before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgHead = null;
    target.textName = null;
    target.textJob = null;
    target.textAddress = null;
    target.imgCode = null;
    target.rlALl = null;
    target.mTvSavePic = null;
    target.mClDoctorInfoRoot = null;
  }
}
