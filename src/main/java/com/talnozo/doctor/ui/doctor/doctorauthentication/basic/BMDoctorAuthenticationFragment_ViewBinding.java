/*
 * Connects the widgets of the doctor basic-information layout to fields of
 * BMDoctorAuthenticationFragment. The constructor looks up each view by its resource id under the
 * given root and assigns it to the matching field. unbind clears the same fields and can run once
 * per binding. Every field set in the constructor has a matching null assignment in unbind, and
 * the two lists must be kept in step.
 */
package com.talnozo.doctor.ui.doctor.doctorauthentication.basic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMDoctorAuthenticationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null value marks a binding that has already
     * been released.
     */
    private BMDoctorAuthenticationFragment target;

    /**
     * source must be the root the fragment's layout was inflated into. Binding fails as soon as
     * any single lookup fails, so no partly bound fragment is returned.
     */
    public BMDoctorAuthenticationFragment_ViewBinding(BMDoctorAuthenticationFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field in quotes if the
        // id is missing under source or the view is not of the requested class. Renaming a field
        // or changing a widget type means updating both the id and the class here.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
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
        // The save button is bound as a Button, so the layout element with this id must be a
        // Button or a subclass of it.
        target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);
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
        // The ScrollView wrapping the form, bound like the other widgets; it too is required to
        // exist in the layout.
        target.scrollViewBasic = Utils.findRequiredViewAsType(source, R.id.scrollViewBasic, "field 'scrollViewBasic'", ScrollView.class);

        // These three image views use their own ids, apart from imgDoctorP, imgDoctorZ and
        // imgDoctorT above. Each is still required, so a layout without them fails to bind.
        target.imageDoctorP = Utils.findRequiredViewAsType(source, R.id.imageDoctorP, "field 'imageDoctorP'", ImageView.class);
        target.imageDoctorZ = Utils.findRequiredViewAsType(source, R.id.imageDoctorZ, "field 'imageDoctorZ'", ImageView.class);
        target.imageDoctorT = Utils.findRequiredViewAsType(source, R.id.imageDoctorT, "field 'imageDoctorT'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the fields below can
        // still be reset through it.
        BMDoctorAuthenticationFragment target = this.target;
        // A second unbind call finds target already null and throws, rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even if a later line failed, the binding would still count
        // as released.
        this.target = null;

        // All thirty views bound in the constructor are set back to null, in the same order, so
        // the fragment no longer keeps the view tree alive after unbinding.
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
        target.buttonSave = null;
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
        target.scrollViewBasic = null;
        target.imageDoctorP = null;
        target.imageDoctorZ = null;
        target.imageDoctorT = null;


    }
}
