/*
 * Binds four views from BMAuthorityInfoActivity's layout to its fields by id, and clears them
 * again on unbind. The single-argument constructor searches for the views under the window's decor
 * view.
 */
package com.talnozo.doctor.ui.doctor.authority.info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMAuthorityInfoActivity_ViewBinding implements Unbinder {
  private BMAuthorityInfoActivity target;

  public BMAuthorityInfoActivity_ViewBinding(BMAuthorityInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMAuthorityInfoActivity_ViewBinding(BMAuthorityInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has a different type, and
    // the quoted field name is used in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    BMAuthorityInfoActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etInfo = null;
    target.tvHint = null;
    target.btnSave = null;
  }
}
