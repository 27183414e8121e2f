/*
 * Binds the fragment's three view fields by id from the inflated root view and sets them to null
 * again on unbind.
 */
package com.talnozo.doctor.ui.doctor.physical.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMPhysicalPackageFragment_ViewBinding implements Unbinder {
  private BMPhysicalPackageFragment target;

  public BMPhysicalPackageFragment_ViewBinding(BMPhysicalPackageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mRlvList = Utils.findRequiredViewAsType(source, R.id.rlv_medicine, "field 'mRlvList'", RecyclerView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BMPhysicalPackageFragment target = this.target;
    // A second unbind throws instead of passing silently; nulling target marks this binding as
    // already used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the fragment no longer holds the old view tree.
    target.mPtrLayout = null;
    target.mRlvList = null;
    target.mRlNoData = null;
  }
}
