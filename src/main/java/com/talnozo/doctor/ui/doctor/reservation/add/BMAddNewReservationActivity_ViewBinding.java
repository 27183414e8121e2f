/*
 * Looks up each view bound with BindView in the layout and assigns it to the matching activity
 * field. unbind nulls those fields once.
 */
package com.talnozo.doctor.ui.doctor.reservation.add;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.DrawableCenterTextView;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMAddNewReservationActivity_ViewBinding implements Unbinder {
  private BMAddNewReservationActivity target;

  public BMAddNewReservationActivity_ViewBinding(BMAddNewReservationActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or every
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public BMAddNewReservationActivity_ViewBinding(BMAddNewReservationActivity target,
      View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name goes into that error message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvInstitutionName = Utils.findRequiredViewAsType(source, R.id.tv_institution_name, "field 'mTvInstitutionName'", TextView.class);
    target.mTvInstitutionNature = Utils.findRequiredViewAsType(source, R.id.tv_institution_nature, "field 'mTvInstitutionNature'", TextView.class);
    target.mTvInstitutionAddress = Utils.findRequiredViewAsType(source, R.id.tv_institution_address, "field 'mTvInstitutionAddress'", TextView.class);
    target.mTvAddFinish = Utils.findRequiredViewAsType(source, R.id.tv_add_finish, "field 'mTvAddFinish'", DrawableCenterTextView.class);
  }

  @Override
  public void unbind() {
    BMAddNewReservationActivity target = this.target;
    // A second unbind call throws because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mTvLocation = null;
    target.mTvInstitutionName = null;
    target.mTvInstitutionNature = null;
    target.mTvInstitutionAddress = null;
    target.mTvAddFinish = null;
  }
}
