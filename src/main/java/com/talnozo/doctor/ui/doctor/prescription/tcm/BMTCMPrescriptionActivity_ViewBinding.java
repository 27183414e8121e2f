/*
 * Binds the activity's title bar, tab layout and pager to their views by id, and clears them again
 * on unbind. Each lookup throws if the id is absent or the view has another type.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMTCMPrescriptionActivity_ViewBinding implements Unbinder {
  private BMTCMPrescriptionActivity target;

  public BMTCMPrescriptionActivity_ViewBinding(BMTCMPrescriptionActivity target) {
    // Without an explicit root view, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BMTCMPrescriptionActivity_ViewBinding(BMTCMPrescriptionActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tcm_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BMTCMPrescriptionActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
