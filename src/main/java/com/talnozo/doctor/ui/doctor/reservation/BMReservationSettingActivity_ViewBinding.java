/*
 * Binds views from the reservation setting layout onto the activity's fields, and clears them
 * again. The one-argument constructor searches the window's decor view and the two-argument one
 * searches any given root. Every lookup is required, so a missing id or a view of the wrong class
 * fails during construction. unbind works once: it drops the target, nulls each bound field, and a
 * second call throws IllegalStateException.
 */
package com.talnozo.doctor.ui.doctor.reservation;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;
import com.talnozo.doctor.view.DrawableCenterTextView;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMReservationSettingActivity_ViewBinding implements Unbinder {
  private BMReservationSettingActivity target;

  @UiThread
  public BMReservationSettingActivity_ViewBinding(BMReservationSettingActivity target) {
    // Views are looked up under the decor view, so the layout must already be set on the activity
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BMReservationSettingActivity_ViewBinding(BMReservationSettingActivity target,
      View source) {
    this.target = target;

    // The quoted description names the field in the error that is thrown when the id is absent or
    // the view is of another class.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mRvDateSet = Utils.findRequiredViewAsType(source, R.id.rv_date_set, "field 'mRvDateSet'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mTvAddNew = Utils.findRequiredViewAsType(source, R.id.tv_add_new_reservation, "field 'mTvAddNew'", DrawableCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BMReservationSettingActivity target = this.target;
    // The target is nulled before the fields are, so a repeated unbind sees null here and throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mPtrLayout = null;
    target.mRvDateSet = null;
    target.mRlNoData = null;
    target.mTvAddNew = null;
  }
}
