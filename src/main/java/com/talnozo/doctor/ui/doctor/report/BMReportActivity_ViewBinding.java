/*
 * Binds the activity's report list and feedback field to their views and clears them on unbind.
 */
package com.talnozo.doctor.ui.doctor.report;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMReportActivity_ViewBinding implements Unbinder {
  private BMReportActivity target;

  public BMReportActivity_ViewBinding(BMReportActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BMReportActivity_ViewBinding(BMReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type.
    target.mRlvReportList = Utils.findRequiredViewAsType(source, R.id.rlv_report_list, "field 'mRlvReportList'", RecyclerView.class);
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
  }

  @Override
  public void unbind() {
    BMReportActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvReportList = null;
    target.mEtFeedback = null;
  }
}
