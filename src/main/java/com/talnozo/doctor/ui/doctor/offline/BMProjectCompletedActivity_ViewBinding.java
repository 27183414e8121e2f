/*
 * Wires the completed-project screen's views to its activity fields and later releases them. The
 * one-argument constructor searches from the window's decor view, and unbind may run only once;
 * after it, the three fields are null.
 */
package com.talnozo.doctor.ui.doctor.offline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMProjectCompletedActivity_ViewBinding implements Unbinder {
  private BMProjectCompletedActivity target;

  public BMProjectCompletedActivity_ViewBinding(BMProjectCompletedActivity target) {
    // The search root is the whole window, so the layout must already be set on the activity when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BMProjectCompletedActivity_ViewBinding(BMProjectCompletedActivity target, View source) {
    this.target = target;

    target.mVBar = Utils.findRequiredView(source, R.id.vBar, "field 'mVBar'");
    target.mImgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mImgQrCode'", ImageView.class);
    target.mTvPatientProjectCompletedShow = Utils.findRequiredViewAsType(source, R.id.tv_patient_project_completed_show, "field 'mTvPatientProjectCompletedShow'", TextView.class);
  }

  @Override
  public void unbind() {
    BMProjectCompletedActivity target = this.target;
    // Clearing target first means a second unbind call finds null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVBar = null;
    target.mImgQrCode = null;
    target.mTvPatientProjectCompletedShow = null;
  }
}
