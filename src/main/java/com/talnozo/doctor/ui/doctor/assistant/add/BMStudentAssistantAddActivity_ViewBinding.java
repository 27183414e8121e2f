/*
 * Finds each form view by id inside a root view and assigns it to the matching activity field;
 * unbind sets them back to null. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already be set.
 */
package com.talnozo.doctor.ui.doctor.assistant.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMStudentAssistantAddActivity_ViewBinding implements Unbinder {
  private BMStudentAssistantAddActivity target;

  public BMStudentAssistantAddActivity_ViewBinding(BMStudentAssistantAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMStudentAssistantAddActivity_ViewBinding(BMStudentAssistantAddActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // root or its view has another type.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'uniteTitle'", UniteTitle.class);
    target.mEtStudentName = Utils.findRequiredViewAsType(source, R.id.et_student_name, "field 'mEtStudentName'", EditText.class);
    target.mEtStudentPhone = Utils.findRequiredViewAsType(source, R.id.et_student_phone, "field 'mEtStudentPhone'", EditText.class);
    target.mTvGetPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_get_phone_code, "field 'mTvGetPhoneCode'", TextView.class);
    target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'mEtPhoneCode'", EditText.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    BMStudentAssistantAddActivity target = this.target;
    // The target is nulled below, so a second unbind throws here instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mEtStudentName = null;
    target.mEtStudentPhone = null;
    target.mTvGetPhoneCode = null;
    target.mEtPhoneCode = null;
    target.mTvConfirm = null;
  }
}
