/*
 * Binds views in a BMPrescriptionTemplateActivity's layout to its fields and later clears them.
 * The constructor looks up a title bar, a ViewPager, three tab TextViews and a plain view by id,
 * and unbind sets each field back to null.
 */
package com.talnozo.doctor.ui.doctor.prescription.template;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMPrescriptionTemplateActivity_ViewBinding implements Unbinder {
  private BMPrescriptionTemplateActivity target;

  public BMPrescriptionTemplateActivity_ViewBinding(BMPrescriptionTemplateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BMPrescriptionTemplateActivity_ViewBinding(BMPrescriptionTemplateActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type. The quoted
    // field name only labels that error message.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTab01 = Utils.findRequiredViewAsType(source, R.id.tvTab01, "field 'tvTab01'", TextView.class);
    target.tvTab02 = Utils.findRequiredViewAsType(source, R.id.tvTab02, "field 'tvTab02'", TextView.class);
    target.tvTab03 = Utils.findRequiredViewAsType(source, R.id.tvTab03, "field 'tvTab03'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
  }

  @Override
  public void unbind() {
    BMPrescriptionTemplateActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.viewPager = null;
    target.tvTab01 = null;
    target.tvTab02 = null;
    target.tvTab03 = null;
    target.view3 = null;
  }
}
