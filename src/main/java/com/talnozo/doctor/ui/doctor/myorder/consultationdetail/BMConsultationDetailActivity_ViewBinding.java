/*
 * Binds the consultation-detail activity's title bar, order text views and error layout to views
 * in a root, and clears those fields on unbind. The constructor finds each view under the root and
 * stores it in the matching activity field. Unbind must run at most once, because it nulls the
 * stored target and a second call throws.
 */
package com.talnozo.doctor.ui.doctor.myorder.consultationdetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMConsultationDetailActivity_ViewBinding implements Unbinder {
  private BMConsultationDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required lookups below throw.
   */
  public BMConsultationDetailActivity_ViewBinding(BMConsultationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMConsultationDetailActivity_ViewBinding(BMConsultationDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // only labels that error.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'orderType'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
    target.orderFee = Utils.findRequiredViewAsType(source, R.id.orderFee, "field 'orderFee'", TextView.class);
    target.orderPersonInfo = Utils.findRequiredViewAsType(source, R.id.orderPersonInfo, "field 'orderPersonInfo'", TextView.class);
    target.orderInfoDetail = Utils.findRequiredViewAsType(source, R.id.orderInfoDetail, "field 'orderInfoDetail'", TextView.class);
    target.orderHappening = Utils.findRequiredViewAsType(source, R.id.orderHappening, "field 'orderHappening'", TextView.class);
    target.orderError = Utils.findRequiredViewAsType(source, R.id.orderError, "field 'orderError'", TextView.class);
    target.rlError = Utils.findRequiredViewAsType(source, R.id.rlError, "field 'rlError'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BMConsultationDetailActivity target = this.target;
    // A second call finds target already null and throws here, because the reference is cleared
    // before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.orderType = null;
    target.orderNo = null;
    target.orderTime = null;
    target.orderFee = null;
    target.orderPersonInfo = null;
    target.orderInfoDetail = null;
    target.orderHappening = null;
    target.orderError = null;
    target.rlError = null;
  }
}
