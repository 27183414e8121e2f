/*
 * Looks up each widget of the prescription check screen by resource id and stores it in the
 * matching field of the activity, then sets all those fields back to null on unbind. The
 * one-argument constructor searches from the window's decor view, so it has to run after the
 * activity's content view is set. Every lookup is required: if an id is absent or the view has the
 * wrong class, binding throws, and the message names the field. unbind works once; a second call
 * throws.
 */
package com.talnozo.doctor.ui.doctor.verified.submit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMPrescriptionSubmitCheckActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null on unbind, which is how a repeated unbind is
   * detected.
   */
  private BMPrescriptionSubmitCheckActivity target;

  @UiThread
  public BMPrescriptionSubmitCheckActivity_ViewBinding(
      BMPrescriptionSubmitCheckActivity target) {
    // Delegates with the decor view as the root, so lookups cover the whole window, including the
    // layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BMPrescriptionSubmitCheckActivity_ViewBinding(
      BMPrescriptionSubmitCheckActivity target, View source) {
    this.target = target;

    // The string argument is used only in the error message when the lookup fails.
    // findRequiredViewAsType also casts the found view to the class passed last.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.textPrescriptionType = Utils.findRequiredViewAsType(source, R.id.textPrescriptionType, "field 'textPrescriptionType'", TextView.class);
    target.textNo = Utils.findRequiredViewAsType(source, R.id.textNo, "field 'textNo'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.textSex, "field 'textSex'", TextView.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.textAge, "field 'textAge'", TextView.class);
    target.textOffice = Utils.findRequiredViewAsType(source, R.id.textOffice, "field 'textOffice'", TextView.class);
    target.textAllergicHistory = Utils.findRequiredViewAsType(source, R.id.textAllergicHistory, "field 'textAllergicHistory'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textMedicalNo = Utils.findRequiredViewAsType(source, R.id.textMedicalNo, "field 'textMedicalNo'", TextView.class);
    target.textDiagnose = Utils.findRequiredViewAsType(source, R.id.textDiagnose, "field 'textDiagnose'", TextView.class);
    // view1 to view4 are bound with findRequiredView and no cast, so any widget type under these
    // ids is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.textRp = Utils.findRequiredViewAsType(source, R.id.textRp, "field 'textRp'", TextView.class);
    // The field name mRecyclerView differs from the id recyclerView. The message uses the field
    // name, so a failure report points to the Java field, not the layout id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.textHint = Utils.findRequiredViewAsType(source, R.id.textHint, "field 'textHint'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.textPhysician = Utils.findRequiredViewAsType(source, R.id.textPhysician, "field 'textPhysician'", TextView.class);
    target.imgPhysician = Utils.findRequiredViewAsType(source, R.id.imgPhysician, "field 'imgPhysician'", ImageView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'buttonSubmit'", Button.class);
    target.textUse = Utils.findRequiredViewAsType(source, R.id.textUse, "field 'textUse'", TextView.class);
    target.textUseDesc = Utils.findRequiredViewAsType(source, R.id.textUseDesc, "field 'textUseDesc'", TextView.class);
    target.textMethod = Utils.findRequiredViewAsType(source, R.id.textMethod, "field 'textMethod'", TextView.class);
    target.textMethodDesc = Utils.findRequiredViewAsType(source, R.id.textMethodDesc, "field 'textMethodDesc'", TextView.class);
    target.textAdvice = Utils.findRequiredViewAsType(source, R.id.textAdvice, "field 'textAdvice'", TextView.class);
    // The layout id rl_chinese binds to the field rlChinese. Renaming either side means changing
    // this line.
    target.rlChinese = Utils.findRequiredViewAsType(source, R.id.rl_chinese, "field 'rlChinese'", RelativeLayout.class);
    target.llTextSupplement = Utils.findRequiredViewAsType(source, R.id.llTextSupplement, "field 'llTextSupplement'", LinearLayout.class);
    target.textSupplement = Utils.findRequiredViewAsType(source, R.id.textSupplement, "field 'textSupplement'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so the fields can still be cleared after this.target is
    // reset.
    BMPrescriptionSubmitCheckActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Resetting the reference before clearing marks the binding as spent. Any later unbind then
    // hits the exception above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbind. Any field added to the constructor needs a matching line in this list.
    target.uniteTitle = null;
    target.textPrescriptionType = null;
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
    target.buttonSubmit = null;
    target.textUse = null;
    target.textUseDesc = null;
    target.textMethod = null;
    target.textMethodDesc = null;
    target.textAdvice = null;
    target.rlChinese = null;
    target.llTextSupplement = null;
    target.textSupplement = null;
  }
}
