/*
 * ButterKnife binding that looks up the fragment's four annotated views in the inflated layout and
 * assigns them, and clears them again on unbind. The constructor fails if a required view is
 * absent or of the wrong type. unbind may run only once per binding.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMHistoryTemplateFragment_ViewBinding implements Unbinder {
  private BMHistoryTemplateFragment target;

  public BMHistoryTemplateFragment_ViewBinding(BMHistoryTemplateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, naming the field in the message.
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mRlvTabMenu = Utils.findRequiredViewAsType(source, R.id.rlv_tab_menu, "field 'mRlvTabMenu'", RecyclerView.class);
    target.mRlvMedicine = Utils.findRequiredViewAsType(source, R.id.rlv_medicine_template, "field 'mRlvMedicine'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    BMHistoryTemplateFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the fragment is no longer referenced
    // by this binding.
    this.target = null;

    target.mPtrLayout = null;
    target.mRlvTabMenu = null;
    target.mRlvMedicine = null;
    target.mTvNoData = null;
  }
}
