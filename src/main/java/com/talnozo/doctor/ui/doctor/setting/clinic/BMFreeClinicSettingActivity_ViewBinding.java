/*
 * Binds the activity's title bar and its two text fields to views by id, and unbind clears those
 * references again.
 */
package com.talnozo.doctor.ui.doctor.setting.clinic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMFreeClinicSettingActivity_ViewBinding implements Unbinder {
  private BMFreeClinicSettingActivity target;

  public BMFreeClinicSettingActivity_ViewBinding(BMFreeClinicSettingActivity target) {
    // Looks the views up in the window's decor view, so the activity's content layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BMFreeClinicSettingActivity_ViewBinding(BMFreeClinicSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and
    // names the field in its message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.mTvClinicTime = Utils.findRequiredViewAsType(source, R.id.tv_clinic_time, "field 'mTvClinicTime'", TextView.class);
    target.mTvClinicSize = Utils.findRequiredViewAsType(source, R.id.tv_clinic_size, "field 'mTvClinicSize'", TextView.class);
  }

  @Override
  public void unbind() {
    BMFreeClinicSettingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mTvClinicTime = null;
    target.mTvClinicSize = null;
  }
}
