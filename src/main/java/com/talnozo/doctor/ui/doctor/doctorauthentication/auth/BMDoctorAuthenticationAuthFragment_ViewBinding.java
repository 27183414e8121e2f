/*
 * Binds the fragment's seventeen view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. The constructor uses Butter Knife's findRequiredViewAsType, which
 * throws if a view is missing or has the wrong class. The fragment keeps this object, and unbind
 * may run only once.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMDoctorAuthenticationAuthFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the flag that detects a second unbind call.
   */
  private BMDoctorAuthenticationAuthFragment target;

  public BMDoctorAuthenticationAuthFragment_ViewBinding(BMDoctorAuthenticationAuthFragment target,
      View source) {
    this.target = target;

    // The description string names the field in the failure message, so a layout that lacks the id
    // reports which binding broke.
    target.imgIdf = Utils.findRequiredViewAsType(source, R.id.img_idf, "field 'imgIdf'", ImageView.class);
    target.tvIdfUpload = Utils.findRequiredViewAsType(source, R.id.tv_idf_upload, "field 'tvIdfUpload'", TextView.class);
    target.imgIdb = Utils.findRequiredViewAsType(source, R.id.img_idb, "field 'imgIdb'", ImageView.class);
    target.tvIdbUpload = Utils.findRequiredViewAsType(source, R.id.tv_idb_upload, "field 'tvIdbUpload'", TextView.class);
    target.imgDoctorP = Utils.findRequiredViewAsType(source, R.id.img_doctorP, "field 'imgDoctorP'", ImageView.class);
    target.tvDoctorPUpload = Utils.findRequiredViewAsType(source, R.id.tv_doctorP_upload, "field 'tvDoctorPUpload'", TextView.class);
    target.imgDoctorZ = Utils.findRequiredViewAsType(source, R.id.img_doctorZ, "field 'imgDoctorZ'", ImageView.class);
    target.tvDoctorZUpload = Utils.findRequiredViewAsType(source, R.id.tv_doctorZ_upload, "field 'tvDoctorZUpload'", TextView.class);
    target.imgDoctorT = Utils.findRequiredViewAsType(source, R.id.img_doctorT, "field 'imgDoctorT'", ImageView.class);
    target.imgAddDoctorT = Utils.findRequiredViewAsType(source, R.id.img_add_doctorT, "field 'imgAddDoctorT'", ImageView.class);
    target.tvHintDoctorT = Utils.findRequiredViewAsType(source, R.id.tv_hint_doctorT, "field 'tvHintDoctorT'", TextView.class);
    target.tvDoctorTUpload = Utils.findRequiredViewAsType(source, R.id.tv_doctorT_upload, "field 'tvDoctorTUpload'", TextView.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);
    target.scrollViewBasic = Utils.findRequiredViewAsType(source, R.id.scrollViewBasic, "field 'scrollViewBasic'", ScrollView.class);
    // imageDoctorP, imageDoctorZ and imageDoctorT are views distinct from imgDoctorP, imgDoctorZ
    // and imgDoctorT, bound to different ids.
    target.imageDoctorP = Utils.findRequiredViewAsType(source, R.id.imageDoctorP, "field 'imageDoctorP'", ImageView.class);
    target.imageDoctorZ = Utils.findRequiredViewAsType(source, R.id.imageDoctorZ, "field 'imageDoctorZ'", ImageView.class);
    target.imageDoctorT = Utils.findRequiredViewAsType(source, R.id.imageDoctorT, "field 'imageDoctorT'", ImageView.class);
  }

  @Override
  public void unbind() {
    BMDoctorAuthenticationAuthFragment target = this.target;
    // A second unbind throws rather than doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding drops its own reference to the fragment.
    this.target = null;

    // Nulling every field releases the views, so the fragment no longer holds the old view tree;
    // any later use of these fields sees null.
    target.imgIdf = null;
    target.tvIdfUpload = null;
    target.imgIdb = null;
    target.tvIdbUpload = null;
    target.imgDoctorP = null;
    target.tvDoctorPUpload = null;
    target.imgDoctorZ = null;
    target.tvDoctorZUpload = null;
    target.imgDoctorT = null;
    target.imgAddDoctorT = null;
    target.tvHintDoctorT = null;
    target.tvDoctorTUpload = null;
    target.buttonSave = null;
    target.scrollViewBasic = null;
    target.imageDoctorP = null;
    target.imageDoctorZ = null;
    target.imageDoctorT = null;
  }
}
