/*
 * Binds the activity's title bar, info input, hint text and save button fields to views in its
 * layout, and clears those fields again on unbind.
 */
package com.talnozo.doctor.ui.doctor.authority.goodat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMAuthorityGoodAtActivity_ViewBinding implements Unbinder {
  private BMAuthorityGoodAtActivity target;

  public BMAuthorityGoodAtActivity_ViewBinding(BMAuthorityGoodAtActivity target) {
    // Views are looked up under the window's decor view, so the activity's content view must
    // already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BMAuthorityGoodAtActivity_ViewBinding(BMAuthorityGoodAtActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type. The error message
    // names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    BMAuthorityGoodAtActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etInfo = null;
    target.tvHint = null;
    target.btnSave = null;
  }
}
