/*
 * Finds the title, report-date text and item list views in the activity's layout and stores them
 * in the activity's fields. unbind() sets those fields to null again.
 */
package com.talnozo.doctor.ui.doctor.health;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMHealthReportInfoActivity_ViewBinding implements Unbinder {
  private BMHealthReportInfoActivity target;

  public BMHealthReportInfoActivity_ViewBinding(BMHealthReportInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from the layout or the view has another type, so a
   * layout mismatch shows up as soon as the activity binds.
   */
  public BMHealthReportInfoActivity_ViewBinding(BMHealthReportInfoActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'uniteTitle'", UniteTitle.class);
    target.mTvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'mTvReportDate'", TextView.class);
    target.mRvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'mRvDate'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMHealthReportInfoActivity target = this.target;
    // Guards against unbinding twice, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mTvReportDate = null;
    target.mRvDate = null;
  }
}
