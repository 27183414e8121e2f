/*
 * Looks up the title bar and head image views in the activity's layout and assigns them to its
 * fields. unbind() clears those fields again.
 */
package com.talnozo.doctor.ui.doctor.headimg;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMDoctorHeadActivity_ViewBinding implements Unbinder {
  private BMDoctorHeadActivity target;

  public BMDoctorHeadActivity_ViewBinding(BMDoctorHeadActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BMDoctorHeadActivity_ViewBinding(BMDoctorHeadActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    BMDoctorHeadActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.imgHead = null;
  }
}
