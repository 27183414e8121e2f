/*
 * Binds the authority-one activity's layout views to its fields with ButterKnife and releases them
 * again. The constructor looks up each of 43 views by id in a source view and casts it to the
 * field's type, and unbind nulls every one of those fields. Unbind can succeed only once. All
 * lookups happen in one pass during construction, so the layout must already be on the activity
 * when the binding is created.
 */
package com.talnozo.doctor.ui.doctor.authority.one;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMAuthorityOneActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, and that null is how a second unbind is
     * detected.
     */
    private BMAuthorityOneActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found, including the content layout.
     */
    public BMAuthorityOneActivity_ViewBinding(BMAuthorityOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another type throws an
     * IllegalStateException that carries the quoted field description, for example "field
     * 'etName'" names the failing field.
     */
    public BMAuthorityOneActivity_ViewBinding(BMAuthorityOneActivity target, View source) {
        this.target = target;

        // The title is a custom view type, so this lookup fails in the same way if the layout puts
        // a view of another type under this id.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
        target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
        target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
        target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
        // The two free-text entries; like every field set here, they are assigned directly and so
        // cannot be private in the activity.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
        // From here, rows come in pairs: a TextView and a RelativeLayout sharing one suffix. There
        // are five pairs from address to good, with the hospital entry placed between the first
        // two.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.etHospital = Utils.findRequiredViewAsType(source, R.id.et_hospital, "field 'etHospital'", EditText.class);
        target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
        target.rlOffice = Utils.findRequiredViewAsType(source, R.id.rl_office, "field 'rlOffice'", RelativeLayout.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.rlJob = Utils.findRequiredViewAsType(source, R.id.rl_job, "field 'rlJob'", RelativeLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
        target.rlGood = Utils.findRequiredViewAsType(source, R.id.rl_good, "field 'rlGood'", RelativeLayout.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        // The images come in five groups of four views: image, add image, hint text and upload
        // text, one group each for idf, idb, doctorP, doctorZ and doctorT.
        target.imgIdf = Utils.findRequiredViewAsType(source, R.id.img_idf, "field 'imgIdf'", ImageView.class);
        target.imgAddIdf = Utils.findRequiredViewAsType(source, R.id.img_add_idf, "field 'imgAddIdf'", ImageView.class);
        target.tvIdfUpload = Utils.findRequiredViewAsType(source, R.id.tv_idf_upload, "field 'tvIdfUpload'", TextView.class);
        target.tvHintIdf = Utils.findRequiredViewAsType(source, R.id.tv_hint_idf, "field 'tvHintIdf'", TextView.class);
        target.imgIdb = Utils.findRequiredViewAsType(source, R.id.img_idb, "field 'imgIdb'", ImageView.class);
        target.imgAddIdb = Utils.findRequiredViewAsType(source, R.id.img_add_idb, "field 'imgAddIdb'", ImageView.class);
        target.tvHintIdb = Utils.findRequiredViewAsType(source, R.id.tv_hint_idb, "field 'tvHintIdb'", TextView.class);
        target.tvIdbUpload = Utils.findRequiredViewAsType(source, R.id.tv_idb_upload, "field 'tvIdbUpload'", TextView.class);
        // The doctor group ids contain a capital letter, for example img_doctorP, so the layout
        // ids must match that case exactly.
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
        // One more image view per doctor group, bound apart from the four-view groups.
        target.imageDoctorP = Utils.findRequiredViewAsType(source, R.id.imageDoctorP, "field 'imageDoctorP'", ImageView.class);
        target.imageDoctorZ = Utils.findRequiredViewAsType(source, R.id.imageDoctorZ, "field 'imageDoctorZ'", ImageView.class);
        target.imageDoctorT = Utils.findRequiredViewAsType(source, R.id.imageDoctorT, "field 'imageDoctorT'", ImageView.class);
        // The checkbox and its label text are bound as two separate views.
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    }

    /**
     * Releases the activity's view references so the views are no longer reachable through the
     * activity after unbind.
     */
    @Override
    public void unbind() {
        BMAuthorityOneActivity target = this.target;
        // The field was copied to a local first, so it can be cleared before the views are; a
        // second unbind finds it null and fails with "Bindings already cleared."
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same 43 fields the constructor set, in the same order; a field added to the
        // constructor needs a matching line here, or it stays referenced.
        target.title = null;
        target.image1 = null;
        target.image2 = null;
        target.image3 = null;
        target.etName = null;
        target.etIdcard = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.etHospital = null;
        target.tvOffice = null;
        target.rlOffice = null;
        target.tvJob = null;
        target.rlJob = null;
        target.tvInfo = null;
        target.rlInfo = null;
        target.tvGood = null;
        target.rlGood = null;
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
    }
}
