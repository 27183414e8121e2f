/*
 * Binds BMImageGalleryActivity's pager field to its layout view through ButterKnife and clears it
 * again on unbind.
 */
package com.talnozo.doctor.ui.doctor.imagegallery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMImageGalleryActivity_ViewBinding implements Unbinder {
  private BMImageGalleryActivity target;

  public BMImageGalleryActivity_ViewBinding(BMImageGalleryActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BMImageGalleryActivity_ViewBinding(BMImageGalleryActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not an ImageViewPager.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ImageViewPager.class);
  }

  @Override
  public void unbind() {
    BMImageGalleryActivity target = this.target;
    // A second unbind() fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
  }
}
