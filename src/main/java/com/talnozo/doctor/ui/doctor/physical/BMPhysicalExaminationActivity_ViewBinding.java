/*
 * Binds the activity's three view fields by ID from a root view and clears them again in unbind.
 * The one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. findRequiredViewAsType throws if an ID is missing or its view has another type.
 */
package com.talnozo.doctor.ui.doctor.physical;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talnozo.doctor.R;
import com.talnozo.doctor.view.CustomScrollViewPager;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMPhysicalExaminationActivity_ViewBinding implements Unbinder {
  private BMPhysicalExaminationActivity target;

  public BMPhysicalExaminationActivity_ViewBinding(BMPhysicalExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMPhysicalExaminationActivity_ViewBinding(BMPhysicalExaminationActivity target,
      View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tcm_viewPager, "field 'mViewPager'", CustomScrollViewPager.class);
  }

  @Override
  public void unbind() {
    BMPhysicalExaminationActivity target = this.target;
    // target is nulled on the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
