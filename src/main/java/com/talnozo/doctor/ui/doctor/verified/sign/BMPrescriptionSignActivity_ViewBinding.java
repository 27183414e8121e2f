/*
 * Looks up each view of the prescription-signing screen by resource id and stores it in the
 * matching field of the activity, then clears those fields again on unbind. The one-argument
 * constructor resolves the activity's window decor view and hands it to the two-argument
 * constructor, which does all the lookups. The held target reference marks whether bindings are
 * live, so unbind may be called at most once after construction.
 */
package com.talnozo.doctor.ui.doctor.verified.sign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMPrescriptionSignActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and nulled by unbind, which
   * relies on that null to detect a second call.
   */
  private BMPrescriptionSignActivity target;

  /**
   * Binds against the whole window, so the activity's content view must already be in place, or
   * the required lookups below throw.
   */
  public BMPrescriptionSignActivity_ViewBinding(BMPrescriptionSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMPrescriptionSignActivity_ViewBinding(BMPrescriptionSignActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id under source and casts it to the given
    // class. It throws if the id is absent or the type differs, and the quoted text names the
    // field in that error message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.textNo = Utils.findRequiredViewAsType(source, R.id.textNo, "field 'textNo'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.textSex, "field 'textSex'", TextView.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.textAge, "field 'textAge'", TextView.class);
    target.textOffice = Utils.findRequiredViewAsType(source, R.id.textOffice, "field 'textOffice'", TextView.class);
    target.textAllergicHistory = Utils.findRequiredViewAsType(source, R.id.textAllergicHistory, "field 'textAllergicHistory'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textMedicalNo = Utils.findRequiredViewAsType(source, R.id.textMedicalNo, "field 'textMedicalNo'", TextView.class);
    target.textDiagnose = Utils.findRequiredViewAsType(source, R.id.textDiagnose, "field 'textDiagnose'", TextView.class);
    // The view1 to view4 fields are bound as plain View, so no cast is made and any widget with
    // that id is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.textRp = Utils.findRequiredViewAsType(source, R.id.textRp, "field 'textRp'", TextView.class);
    // The resource id here is recyclerView while the field is mRecyclerView, so a search by one
    // name will not find the other.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.textHint = Utils.findRequiredViewAsType(source, R.id.textHint, "field 'textHint'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.textPhysician = Utils.findRequiredViewAsType(source, R.id.textPhysician, "field 'textPhysician'", TextView.class);
    target.imgPhysician = Utils.findRequiredViewAsType(source, R.id.imgPhysician, "field 'imgPhysician'", ImageView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.imgSignature = Utils.findRequiredViewAsType(source, R.id.imgSignature, "field 'imgSignature'", ImageView.class);
    target.textSignature = Utils.findRequiredViewAsType(source, R.id.textSignature, "field 'textSignature'", TextView.class);
    target.imgSignaturePhoto = Utils.findRequiredViewAsType(source, R.id.imgSignaturePhoto, "field 'imgSignaturePhoto'", ImageView.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
    target.textUse = Utils.findRequiredViewAsType(source, R.id.textUse, "field 'textUse'", TextView.class);
    target.textUseDesc = Utils.findRequiredViewAsType(source, R.id.textUseDesc, "field 'textUseDesc'", TextView.class);
    target.textMethod = Utils.findRequiredViewAsType(source, R.id.textMethod, "field 'textMethod'", TextView.class);
    target.textMethodDesc = Utils.findRequiredViewAsType(source, R.id.textMethodDesc, "field 'textMethodDesc'", TextView.class);
    target.textAdvice = Utils.findRequiredViewAsType(source, R.id.textAdvice, "field 'textAdvice'", TextView.class);
    // The resource id rl_chinese uses underscores while the field is rlChinese.
    target.rlChinese = Utils.findRequiredViewAsType(source, R.id.rl_chinese, "field 'rlChinese'", RelativeLayout.class);
    target.llTextSupplement = Utils.findRequiredViewAsType(source, R.id.llTextSupplement, "field 'llTextSupplement'", LinearLayout.class);
    target.textSupplement = Utils.findRequiredViewAsType(source, R.id.textSupplement, "field 'textSupplement'", TextView.class);
    target.textDiagnoseTip = Utils.findRequiredViewAsType(source, R.id.textDiagnoseTip, "field 'textDiagnoseTip'", TextView.class);
  }

  /**
   * Releases every view reference so the activity no longer holds its views after the screen is
   * torn down.
   */
  @Override
  public void unbind() {
    BMPrescriptionSignActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself also drops its reference to the activity.
    this.target = null;

    // The fields are nulled in the same order they were bound, covering every field set in the
    // constructor.
    target.uniteTitle = null;
    target.textNo = null;
    target.textName = null;
    target.textSex = null;
    target.textAge = null;
    target.textOffice = null;
    target.textAllergicHistory = null;
    target.textDate = null;
    target.textMedicalNo = null;
    target.textDiagnose = null;
    target.view1 = null;
    target.textRp = null;
    target.mRecyclerView = null;
    target.view2 = null;
    target.textHint = null;
    target.view3 = null;
    target.textPhysician = null;
    target.imgPhysician = null;
    target.view4 = null;
    target.imgSignature = null;
    target.textSignature = null;
    target.imgSignaturePhoto = null;
    target.buttonSubmit = null;
    target.textUse = null;
    target.textUseDesc = null;
    target.textMethod = null;
    target.textMethodDesc = null;
    target.textAdvice = null;
    target.rlChinese = null;
    target.llTextSupplement = null;
    target.textSupplement = null;
    target.textDiagnoseTip = null;
  }
}
