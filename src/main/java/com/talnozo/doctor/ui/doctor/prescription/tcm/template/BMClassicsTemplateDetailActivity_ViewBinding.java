/*
 * Binds the six views of the classic template detail screen to the activity's fields and clears
 * them again. Each lookup fails at once if the id is missing or the view has the wrong type.
 * unbind works only once: it nulls its target first, so a second call throws
 * IllegalStateException.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.WordWrapView;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMClassicsTemplateDetailActivity_ViewBinding implements Unbinder {
  private BMClassicsTemplateDetailActivity target;

  public BMClassicsTemplateDetailActivity_ViewBinding(BMClassicsTemplateDetailActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BMClassicsTemplateDetailActivity_ViewBinding(BMClassicsTemplateDetailActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", UniteTitle.class);
    target.mTvTemplateFunction = Utils.findRequiredViewAsType(source, R.id.tv_template_function, "field 'mTvTemplateFunction'", TextView.class);
    target.mTvTemplateTreatment = Utils.findRequiredViewAsType(source, R.id.tv_template_treatment, "field 'mTvTemplateTreatment'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'flowLayout'", WordWrapView.class);
    target.mTvTemplateChange = Utils.findRequiredViewAsType(source, R.id.tv_template_change, "field 'mTvTemplateChange'", TextView.class);
    target.mBtUse = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'mBtUse'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable first, so the fields can still be nulled after the
    // binding drops its own reference.
    BMClassicsTemplateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mTvTemplateFunction = null;
    target.mTvTemplateTreatment = null;
    target.flowLayout = null;
    target.mTvTemplateChange = null;
    target.mBtUse = null;
  }
}
