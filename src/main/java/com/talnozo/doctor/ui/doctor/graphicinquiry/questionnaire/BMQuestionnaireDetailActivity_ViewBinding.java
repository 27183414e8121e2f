/*
 * Binds the activity's list view field to the view with id rlv_detail_list and clears it again on
 * unbind. One instance serves one activity, and unbinding it twice throws.
 */
package com.talnozo.doctor.ui.doctor.graphicinquiry.questionnaire;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMQuestionnaireDetailActivity_ViewBinding implements Unbinder {
  private BMQuestionnaireDetailActivity target;

  public BMQuestionnaireDetailActivity_ViewBinding(BMQuestionnaireDetailActivity target) {
    // With no source view given, the search starts from the window's decor view, so it covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BMQuestionnaireDetailActivity_ViewBinding(BMQuestionnaireDetailActivity target,
      View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the layout has no view with this id, so the list
    // field is never left null after binding.
    target.mRlvDetail = Utils.findRequiredViewAsType(source, R.id.rlv_detail_list, "field 'mRlvDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMQuestionnaireDetailActivity target = this.target;
    // Clearing target first marks the binding as used, so a second unbind call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlvDetail = null;
  }
}
