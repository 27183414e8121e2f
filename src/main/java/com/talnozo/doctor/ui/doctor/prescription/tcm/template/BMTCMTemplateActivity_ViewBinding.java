/*
 * Binds the title, tab layout and view pager of the template screen to the activity's fields, and
 * clears them on unbind. Lookups fail at once if an id is missing or the view has another type.
 * unbind nulls its target first, so calling it twice throws IllegalStateException.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMTCMTemplateActivity_ViewBinding implements Unbinder {
  private BMTCMTemplateActivity target;

  public BMTCMTemplateActivity_ViewBinding(BMTCMTemplateActivity target) {
    // The window's decor view is the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BMTCMTemplateActivity_ViewBinding(BMTCMTemplateActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tcm_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BMTCMTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
