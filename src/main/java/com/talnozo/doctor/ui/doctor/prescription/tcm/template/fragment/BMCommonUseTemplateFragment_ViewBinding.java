/*
 * Binds the fragment's four view fields to views found by id in the inflated layout, and clears
 * them again in unbind.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMCommonUseTemplateFragment_ViewBinding implements Unbinder {
  private BMCommonUseTemplateFragment target;

  public BMCommonUseTemplateFragment_ViewBinding(BMCommonUseTemplateFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mRlvTabMenu = Utils.findRequiredViewAsType(source, R.id.rlv_tab_menu, "field 'mRlvTabMenu'", RecyclerView.class);
    target.mRlvMedicine = Utils.findRequiredViewAsType(source, R.id.rlv_medicine_template, "field 'mRlvMedicine'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    BMCommonUseTemplateFragment target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.mPtrLayout = null;
    target.mRlvTabMenu = null;
    target.mRlvMedicine = null;
    target.mTvNoData = null;
  }
}
