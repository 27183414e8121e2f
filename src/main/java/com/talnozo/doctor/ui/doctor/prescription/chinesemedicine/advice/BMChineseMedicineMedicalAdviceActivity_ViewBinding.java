/*
 * Looks up six views of the advice screen by id and stores them in the activity's fields, then
 * clears those fields on unbind. Each lookup goes through findRequiredViewAsType, which fails when
 * the id is absent or the view has another type, and names the field in its error message. A
 * binding object can be unbound only once.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.advice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BMChineseMedicineMedicalAdviceActivity_ViewBinding implements Unbinder {
  private BMChineseMedicineMedicalAdviceActivity target;

  public BMChineseMedicineMedicalAdviceActivity_ViewBinding(
      BMChineseMedicineMedicalAdviceActivity target) {
    // With no explicit source, the views are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BMChineseMedicineMedicalAdviceActivity_ViewBinding(
      BMChineseMedicineMedicalAdviceActivity target, View source) {
    this.target = target;

    // The views are looked up in this fixed order, and lookup stops at the first one that fails.
    target.flowLayoutTime = Utils.findRequiredViewAsType(source, R.id.flowLayoutTime, "field 'flowLayoutTime'", TagFlowLayout.class);
    target.flowLayoutTaboo = Utils.findRequiredViewAsType(source, R.id.flowLayoutTaboo, "field 'flowLayoutTaboo'", TagFlowLayout.class);
    target.editTextAdvice = Utils.findRequiredViewAsType(source, R.id.editTextAdvice, "field 'editTextAdvice'", EditText.class);
    target.textViewAdvice = Utils.findRequiredViewAsType(source, R.id.textViewAdvice, "field 'textViewAdvice'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    BMChineseMedicineMedicalAdviceActivity target = this.target;
    // A second unbind throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.flowLayoutTime = null;
    target.flowLayoutTaboo = null;
    target.editTextAdvice = null;
    target.textViewAdvice = null;
    target.tvBack = null;
    target.tvSave = null;
  }
}
