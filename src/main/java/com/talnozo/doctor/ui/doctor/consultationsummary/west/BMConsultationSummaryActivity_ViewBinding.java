/*
 * Finds the consultation summary screen's views under a root view and assigns them to the
 * activity's fields. unbind() sets those fields back to null. Every lookup is required: a missing
 * id or a view of the wrong class throws at bind time, and the message names the field. A binding
 * can be cleared only once.
 */
package com.talnozo.doctor.ui.doctor.consultationsummary.west;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMConsultationSummaryActivity_ViewBinding implements Unbinder {
  private BMConsultationSummaryActivity target;

  public BMConsultationSummaryActivity_ViewBinding(BMConsultationSummaryActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs. Otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public BMConsultationSummaryActivity_ViewBinding(BMConsultationSummaryActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class. The layout must therefore contain every id below with a matching view
    // type.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.textNo = Utils.findRequiredViewAsType(source, R.id.textNo, "field 'textNo'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textSex = Utils.findRequiredViewAsType(source, R.id.textSex, "field 'textSex'", TextView.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.textAge, "field 'textAge'", TextView.class);
    target.textDepartment = Utils.findRequiredViewAsType(source, R.id.textDepartment, "field 'textDepartment'", TextView.class);
    target.textViewPreliminaryDiagnosisChoose = Utils.findRequiredViewAsType(source, R.id.textViewPreliminaryDiagnosisChoose, "field 'textViewPreliminaryDiagnosisChoose'", TextView.class);
    target.editTextPatient = Utils.findRequiredViewAsType(source, R.id.editTextPatient, "field 'editTextPatient'", EditText.class);
    target.textViewPatientWordCount = Utils.findRequiredViewAsType(source, R.id.textViewPatientWordCount, "field 'textViewPatientWordCount'", TextView.class);
    // Bound as a RelativeLayout, so the view with this id in the layout must be a RelativeLayout,
    // or the lookup throws.
    target.linearLayoutPreliminaryDiagnosisChoose = Utils.findRequiredViewAsType(source, R.id.linearLayoutPreliminaryDiagnosisChoose, "field 'linearLayoutPreliminaryDiagnosisChoose'", RelativeLayout.class);
    target.editTextSuggest = Utils.findRequiredViewAsType(source, R.id.editTextSuggest, "field 'editTextSuggest'", EditText.class);
    target.textViewSuggestWordCount = Utils.findRequiredViewAsType(source, R.id.textViewSuggestWordCount, "field 'textViewSuggestWordCount'", TextView.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);
  }

  @Override
  public void unbind() {
    BMConsultationSummaryActivity target = this.target;
    // target is cleared on the next line, so a second unbind() call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these view fields in the activity gets null.
    target.uniteTitle = null;
    target.textNo = null;
    target.textTime = null;
    target.textName = null;
    target.textSex = null;
    target.textAge = null;
    target.textDepartment = null;
    target.textViewPreliminaryDiagnosisChoose = null;
    target.editTextPatient = null;
    target.textViewPatientWordCount = null;
    target.linearLayoutPreliminaryDiagnosisChoose = null;
    target.editTextSuggest = null;
    target.textViewSuggestWordCount = null;
    target.buttonSave = null;
  }
}
