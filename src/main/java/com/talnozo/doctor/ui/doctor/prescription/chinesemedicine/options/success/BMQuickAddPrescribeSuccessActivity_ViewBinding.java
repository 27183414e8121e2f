/*
 * Looks up the activity's nine view fields by id from a root view, and clears them again on
 * unbind. A missing id or a view of the wrong type makes findRequiredViewAsType throw during
 * binding, so the layout must contain every id with the matching type. Once unbind has run, this
 * binder cannot be used again.
 */
package com.talnozo.doctor.ui.doctor.prescription.chinesemedicine.options.success;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMQuickAddPrescribeSuccessActivity_ViewBinding implements Unbinder {
  private BMQuickAddPrescribeSuccessActivity target;

  public BMQuickAddPrescribeSuccessActivity_ViewBinding(BMQuickAddPrescribeSuccessActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted field names only label the exception raised when a lookup fails.
   */
  public BMQuickAddPrescribeSuccessActivity_ViewBinding(BMQuickAddPrescribeSuccessActivity target,
      View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mTvSendWeChat = Utils.findRequiredViewAsType(source, R.id.tv_send_wechat, "field 'mTvSendWeChat'", TextView.class);
    target.mTvSendScan = Utils.findRequiredViewAsType(source, R.id.tv_send_scan, "field 'mTvSendScan'", TextView.class);
    target.mTvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'mTvPatientInfo'", TextView.class);
    target.mTvPatientPhone = Utils.findRequiredViewAsType(source, R.id.tv_patient_phone, "field 'mTvPatientPhone'", TextView.class);
    target.mTvPatientDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_patient_diagnosis, "field 'mTvPatientDiagnosis'", TextView.class);
    target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'mTvTip1'", TextView.class);
    target.mTvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'mTvTip2'", TextView.class);
    target.mLlShowPhoneRoot = Utils.findRequiredViewAsType(source, R.id.ll_show_phone_root, "field 'mLlShowPhoneRoot'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because the target reference is cleared before the
   * fields are.
   */
  @Override
  public void unbind() {
    BMQuickAddPrescribeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.uniteTitle = null;
    target.mTvSendWeChat = null;
    target.mTvSendScan = null;
    target.mTvPatientInfo = null;
    target.mTvPatientPhone = null;
    target.mTvPatientDiagnosis = null;
    target.mTvTip1 = null;
    target.mTvTip2 = null;
    target.mLlShowPhoneRoot = null;
  }
}
