/*
 * Fills each view field of a bind-doctor row holder from its row view, and clears those fields
 * again on unbind. The constructor looks up six views by id under the given source view and casts
 * each to the field's type. unbind drops the holder reference and nulls every field, and it may
 * run only once for each binding.
 */
package com.talnozo.doctor.ui.assistant.worksetting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BindDoctorListAdapter$BindDoctorViewHolder_ViewBinding implements Unbinder {
  private BindDoctorListAdapter.BindDoctorViewHolder target;

  public BindDoctorListAdapter$BindDoctorViewHolder_ViewBinding(
      BindDoctorListAdapter.BindDoctorViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing under source
    // or the view has another type. A layout that drops or retypes one of these ids therefore
    // fails when the row is created.
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorHospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'mTvDoctorHospital'", TextView.class);
    target.mTvDoctorDepartment = Utils.findRequiredViewAsType(source, R.id.tv_doctor_department, "field 'mTvDoctorDepartment'", TextView.class);
    target.mTvDoctorPhone = Utils.findRequiredViewAsType(source, R.id.tv_doctor_phone, "field 'mTvDoctorPhone'", TextView.class);
    target.mTvDoctorSetting = Utils.findRequiredViewAsType(source, R.id.tv_doctor_setting, "field 'mTvDoctorSetting'", TextView.class);
    target.mImgDoctorHead = Utils.findRequiredViewAsType(source, R.id.img_doctor_head, "field 'mImgDoctorHead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    BindDoctorListAdapter.BindDoctorViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDoctorName = null;
    target.mTvDoctorHospital = null;
    target.mTvDoctorDepartment = null;
    target.mTvDoctorPhone = null;
    target.mTvDoctorSetting = null;
    target.mImgDoctorHead = null;
  }
}
