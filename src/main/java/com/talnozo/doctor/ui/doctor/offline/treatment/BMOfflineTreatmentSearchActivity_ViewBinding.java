/*
 * ButterKnife binding that looks up the search screen's five views by id, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.talnozo.doctor.ui.doctor.offline.treatment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;

public class BMOfflineTreatmentSearchActivity_ViewBinding implements Unbinder {
  private BMOfflineTreatmentSearchActivity target;

  public BMOfflineTreatmentSearchActivity_ViewBinding(BMOfflineTreatmentSearchActivity target) {
    // Without a given root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BMOfflineTreatmentSearchActivity_ViewBinding(BMOfflineTreatmentSearchActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws when an id is absent; the field text only labels that error.
    target.mVBar = Utils.findRequiredView(source, R.id.vBar, "field 'mVBar'");
    // The typed lookups also check each view's class, so a layout with a different widget type
    // fails here.
    target.imgGoBack = Utils.findRequiredViewAsType(source, R.id.img_go_back, "field 'imgGoBack'", ImageView.class);
    target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
    target.mClNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'mClNoData'", ConstraintLayout.class);
    target.mEtInputSearch = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'mEtInputSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    BMOfflineTreatmentSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mVBar = null;
    target.imgGoBack = null;
    target.mRvSearchResult = null;
    target.mClNoData = null;
    target.mEtInputSearch = null;
  }
}
