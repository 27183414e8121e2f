/*
 * Binds the activity's title bar, tab layout and view pager fields to views found by id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * it works only after the content view is set.
 */
package com.talnozo.doctor.ui.doctor.myprescription.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMMyPrescriptionActivity_ViewBinding implements Unbinder {
  private BMMyPrescriptionActivity target;

  public BMMyPrescriptionActivity_ViewBinding(BMMyPrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMMyPrescriptionActivity_ViewBinding(BMMyPrescriptionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the quoted field
    // in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BMMyPrescriptionActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mTabLayout = null;
    target.viewpager = null;
  }
}
