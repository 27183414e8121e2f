/*
 * Connects the fragment's three view fields to views in its inflated layout, and clears them again
 * in unbind. The constructor looks up each view by id and checks its type. unbind can run only
 * once per binding and sets the fields back to null.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment1;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMChineseMedicineFragment_ViewBinding implements Unbinder {
  private BMChineseMedicineFragment target;

  @UiThread
  public BMChineseMedicineFragment_ViewBinding(BMChineseMedicineFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // has another type. The quoted field name is used in that error message.
    target.mLlAddMedicine = Utils.findRequiredViewAsType(source, R.id.ll_add_medicine, "field 'mLlAddMedicine'", LinearLayout.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mRlvMedicine = Utils.findRequiredViewAsType(source, R.id.rlv_medicine, "field 'mRlvMedicine'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BMChineseMedicineFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why the fragment null-checks
    // mPtrLayout in some callbacks.
    target.mLlAddMedicine = null;
    target.mPtrLayout = null;
    target.mRlvMedicine = null;
  }
}
