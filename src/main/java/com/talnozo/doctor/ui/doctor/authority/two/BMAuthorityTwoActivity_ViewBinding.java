/*
 * Binds 31 views of BMAuthorityTwoActivity's layout to its fields and releases them on unbind.
 * They are the title, three images and the next button; five upload groups; three separate doctor
 * images; and the agreement checkbox with its texts. The constructor sets the fields in
 * declaration order, and unbind clears the same set.
 */
package com.talnozo.doctor.ui.doctor.authority.two;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMAuthorityTwoActivity_ViewBinding implements Unbinder {
  private BMAuthorityTwoActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run. The
   * two-argument form accepts any root view.
   */
  public BMAuthorityTwoActivity_ViewBinding(BMAuthorityTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMAuthorityTwoActivity_ViewBinding(BMAuthorityTwoActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another class throws at once and names
    // the field, and the fields after the failing one are left unset.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // Five upload groups follow: idf, idb, doctorP, doctorZ and doctorT. Each binds an image, an
    // add image, a hint text and an upload text, and the ids differ only by the group part, so a
    // new group needs four matching ids in R.
    target.imgIdf = Utils.findRequiredViewAsType(source, R.id.img_idf, "field 'imgIdf'", ImageView.class);
    target.imgAddIdf = Utils.findRequiredViewAsType(source, R.id.img_add_idf, "field 'imgAddIdf'", ImageView.class);
    target.tvIdfUpload = Utils.findRequiredViewAsType(source, R.id.tv_idf_upload, "field 'tvIdfUpload'", TextView.class);
    target.tvHintIdf = Utils.findRequiredViewAsType(source, R.id.tv_hint_idf, "field 'tvHintIdf'", TextView.class);
    target.imgIdb = Utils.findRequiredViewAsType(source, R.id.img_idb, "field 'imgIdb'", ImageView.class);
    target.imgAddIdb = Utils.findRequiredViewAsType(source, R.id.img_add_idb, "field 'imgAddIdb'", ImageView.class);
    target.tvHintIdb = Utils.findRequiredViewAsType(source, R.id.tv_hint_idb, "field 'tvHintIdb'", TextView.class);
    target.tvIdbUpload = Utils.findRequiredViewAsType(source, R.id.tv_idb_upload, "field 'tvIdbUpload'", TextView.class);
    target.imgDoctorP = Utils.findRequiredViewAsType(source, R.id.img_doctorP, "field 'imgDoctorP'", ImageView.class);
    target.imgAddDoctorP = Utils.findRequiredViewAsType(source, R.id.img_add_doctorP, "field 'imgAddDoctorP'", ImageView.class);
    target.tvHintDoctorP = Utils.findRequiredViewAsType(source, R.id.tv_hint_doctorP, "field 'tvHintDoctorP'", TextView.class);
    target.tvDoctorPUpload = Utils.findRequiredViewAsType(source, R.id.tv_doctorP_upload, "field 'tvDoctorPUpload'", TextView.class);
    target.imgDoctorZ = Utils.findRequiredViewAsType(source, R.id.img_doctorZ, "field 'imgDoctorZ'", ImageView.class);
    target.imgAddDoctorZ = Utils.findRequiredViewAsType(source, R.id.img_add_doctorZ, "field 'imgAddDoctorZ'", ImageView.class);
    target.tvHintDoctorZ = Utils.findRequiredViewAsType(source, R.id.tv_hint_doctorZ, "field 'tvHintDoctorZ'", TextView.class);
    target.tvDoctorZUpload = Utils.findRequiredViewAsType(source, R.id.tv_doctorZ_upload, "field 'tvDoctorZUpload'", TextView.class);
    target.imgDoctorT = Utils.findRequiredViewAsType(source, R.id.img_doctorT, "field 'imgDoctorT'", ImageView.class);
    target.imgAddDoctorT = Utils.findRequiredViewAsType(source, R.id.img_add_doctorT, "field 'imgAddDoctorT'", ImageView.class);
    target.tvHintDoctorT = Utils.findRequiredViewAsType(source, R.id.tv_hint_doctorT, "field 'tvHintDoctorT'", TextView.class);
    target.tvDoctorTUpload = Utils.findRequiredViewAsType(source, R.id.tv_doctorT_upload, "field 'tvDoctorTUpload'", TextView.class);
    // Three more ImageViews with the imageDoctorP, imageDoctorZ and imageDoctorT ids, separate
    // from the img_ fields of the upload groups.
    target.imageDoctorP = Utils.findRequiredViewAsType(source, R.id.imageDoctorP, "field 'imageDoctorP'", ImageView.class);
    target.imageDoctorZ = Utils.findRequiredViewAsType(source, R.id.imageDoctorZ, "field 'imageDoctorZ'", ImageView.class);
    target.imageDoctorT = Utils.findRequiredViewAsType(source, R.id.imageDoctorT, "field 'imageDoctorT'", ImageView.class);
    // The agreement checkbox, its label and the tv_law text are bound last.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvLaw = Utils.findRequiredViewAsType(source, R.id.tv_law, "field 'tvLaw'", TextView.class);
  }

  @Override
  public void unbind() {
    BMAuthorityTwoActivity target = this.target;
    // Guards against a second unbind. target is nulled before the fields, so a repeated call fails
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 31 fields the constructor binds, so the activity holds no view references
    // after unbind. Any field added to the constructor also needs a line here.
    target.title = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.btnNext = null;
    target.imgIdf = null;
    target.imgAddIdf = null;
    target.tvIdfUpload = null;
    target.tvHintIdf = null;
    target.imgIdb = null;
    target.imgAddIdb = null;
    target.tvHintIdb = null;
    target.tvIdbUpload = null;
    target.imgDoctorP = null;
    target.imgAddDoctorP = null;
    target.tvHintDoctorP = null;
    target.tvDoctorPUpload = null;
    target.imgDoctorZ = null;
    target.imgAddDoctorZ = null;
    target.tvHintDoctorZ = null;
    target.tvDoctorZUpload = null;
    target.imgDoctorT = null;
    target.imgAddDoctorT = null;
    target.tvHintDoctorT = null;
    target.tvDoctorTUpload = null;
    target.imageDoctorP = null;
    target.imageDoctorZ = null;
    target.imageDoctorT = null;
    target.cbAgree = null;
    target.tvAgree = null;
    target.tvLaw = null;
  }
}
