/*
 * Binds the detail screen's five view fields by ID and clears them in unbind. The one-argument
 * constructor binds against the window's decor view, so the content view must be set first.
 * findRequiredViewAsType throws when an ID is absent or its view has another type, so every bound
 * ID must exist in the layout. rl_send_root and btn_send are not bound here; the activity looks
 * them up itself.
 */
package com.talnozo.doctor.ui.doctor.physical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMPhysicalExaminationDetailActivity_ViewBinding implements Unbinder {
  private BMPhysicalExaminationDetailActivity target;

  public BMPhysicalExaminationDetailActivity_ViewBinding(
      BMPhysicalExaminationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMPhysicalExaminationDetailActivity_ViewBinding(
      BMPhysicalExaminationDetailActivity target, View source) {
    this.target = target;

    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mTvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mTvPackageName'", TextView.class);
    target.mTvPackageDec = Utils.findRequiredViewAsType(source, R.id.tv_package_dec, "field 'mTvPackageDec'", TextView.class);
    target.mTvSuitabilityPeople = Utils.findRequiredViewAsType(source, R.id.tv_suitability_people, "field 'mTvSuitabilityPeople'", TextView.class);
    target.mLlDetailImage = Utils.findRequiredViewAsType(source, R.id.ll_detail_image, "field 'mLlDetailImage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMPhysicalExaminationDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mTvPackageName = null;
    target.mTvPackageDec = null;
    target.mTvSuitabilityPeople = null;
    target.mLlDetailImage = null;
  }
}
