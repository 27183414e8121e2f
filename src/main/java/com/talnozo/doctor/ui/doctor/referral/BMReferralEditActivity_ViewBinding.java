/*
 * Binds the referral screen's eight annotated view fields by id when constructed and sets them
 * back to null on unbind. It uses ButterKnife's required lookups, so a missing view or a view of
 * the wrong type fails at binding time instead of leaving a null field.
 */
package com.talnozo.doctor.ui.doctor.referral;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMReferralEditActivity_ViewBinding implements Unbinder {
  private BMReferralEditActivity target;

  public BMReferralEditActivity_ViewBinding(BMReferralEditActivity target) {
    // For an activity the decor view is the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public BMReferralEditActivity_ViewBinding(BMReferralEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent and also fails if
    // the view is not of the given class; the quoted field name appears in that message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.textSex, "field 'mTvSex'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.textAge, "field 'mTvAge'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.textDepartment, "field 'mTvDepartment'", TextView.class);
    target.mTvTipTextSize = Utils.findRequiredViewAsType(source, R.id.tv_tip_text_size, "field 'mTvTipTextSize'", TextView.class);
    target.mEtSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'mEtSummary'", AppCompatEditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    BMReferralEditActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvDepartment = null;
    target.mTvTipTextSize = null;
    target.mEtSummary = null;
    target.mBtnSubmit = null;
  }
}
