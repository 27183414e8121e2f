/*
 * ButterKnife binding for BMPrescriptionWaitSendActivity. It looks up the title bar and the two
 * send buttons under a root view and assigns them to the activity's fields. unbind() then nulls
 * those fields and can run only once.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMPrescriptionWaitSendActivity_ViewBinding implements Unbinder {
  private BMPrescriptionWaitSendActivity target;

  public BMPrescriptionWaitSendActivity_ViewBinding(BMPrescriptionWaitSendActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BMPrescriptionWaitSendActivity_ViewBinding(BMPrescriptionWaitSendActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // The quoted field name appears in that error message.
    target.mUniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'mUniteTitle'", UniteTitle.class);
    target.mTvSendWechat = Utils.findRequiredViewAsType(source, R.id.tv_send_wechat, "field 'mTvSendWechat'", TextView.class);
    target.mTvSendScan = Utils.findRequiredViewAsType(source, R.id.tv_send_scan, "field 'mTvSendScan'", TextView.class);
  }

  @Override
  public void unbind() {
    BMPrescriptionWaitSendActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUniteTitle = null;
    target.mTvSendWechat = null;
    target.mTvSendScan = null;
  }
}
