/*
 * Looks up the edit screen's image, three action labels and bottom bar by resource id, and stores
 * them on the activity until unbind releases them.
 */
package com.talnozo.doctor.ui.doctor.authority.editphoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMEditPhotoActivity_ViewBinding implements Unbinder {
  private BMEditPhotoActivity target;

  public BMEditPhotoActivity_ViewBinding(BMEditPhotoActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the activity's whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BMEditPhotoActivity_ViewBinding(BMEditPhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field name appears in that error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvRotate = Utils.findRequiredViewAsType(source, R.id.tv_rotate, "field 'tvRotate'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMEditPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail with the exception above.
    this.target = null;

    target.img = null;
    target.tvCancel = null;
    target.tvRotate = null;
    target.tvConfirm = null;
    target.llBottom = null;
  }
}
