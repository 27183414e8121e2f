/*
 * Binds BMTeamIntroduceActivity's title, info input, hint text and save button to views looked up
 * by id, and clears those fields again in unbind.
 */
package com.talnozo.doctor.ui.doctor.team.introduce;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMTeamIntroduceActivity_ViewBinding implements Unbinder {
  private BMTeamIntroduceActivity target;

  public BMTeamIntroduceActivity_ViewBinding(BMTeamIntroduceActivity target) {
    // With no view given, lookups search the activity window's decor view, which covers the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BMTeamIntroduceActivity_ViewBinding(BMTeamIntroduceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    BMTeamIntroduceActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etInfo = null;
    target.tvHint = null;
    target.btnSave = null;
  }
}
