/*
 * Finds the four views the activity marks with @BindView and assigns them to its fields, and sets
 * those fields back to null on unbind. The one-argument constructor searches the window's decor
 * view.
 */
package com.talnozo.doctor.ui.doctor.reservation.record;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talnozo.doctor.R;
import com.talnozo.doctor.view.CustomScrollViewPager;

public class BMAppointmentRecordActivity_ViewBinding implements Unbinder {
  private BMAppointmentRecordActivity target;

  public BMAppointmentRecordActivity_ViewBinding(BMAppointmentRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMAppointmentRecordActivity_ViewBinding(BMAppointmentRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error message.
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'mRlHead'", RelativeLayout.class);
    target.mTvBarTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTvBarTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tcm_viewPager, "field 'mViewPager'", CustomScrollViewPager.class);
  }

  @Override
  public void unbind() {
    BMAppointmentRecordActivity target = this.target;
    // A second unbind fails at once, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlHead = null;
    target.mTvBarTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
