/*
 * Looks up the title, view pager and two text views of BMMyOrderActivity by resource id and stores
 * them in the activity's fields. unbind clears those fields again, and it may be called only once
 * per binding.
 */
package com.talnozo.doctor.ui.doctor.myorder;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMMyOrderActivity_ViewBinding implements Unbinder {
  private BMMyOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups below fail.
   */
  public BMMyOrderActivity_ViewBinding(BMMyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMMyOrderActivity_ViewBinding(BMMyOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv001 = Utils.findRequiredViewAsType(source, R.id.tv001, "field 'tv001'", TextView.class);
    target.tv002 = Utils.findRequiredViewAsType(source, R.id.tv002, "field 'tv002'", TextView.class);
  }

  @Override
  public void unbind() {
    BMMyOrderActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.viewpager = null;
    target.tv001 = null;
    target.tv002 = null;
  }
}
