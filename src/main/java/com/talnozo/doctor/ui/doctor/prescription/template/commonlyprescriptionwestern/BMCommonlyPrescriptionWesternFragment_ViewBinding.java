/*
 * Binds the western template fragment's views with ButterKnife: the constructor looks up five
 * views by id under the given root and stores them in the fragment's fields, and unbind clears
 * those fields and drops the fragment reference.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionwestern;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMCommonlyPrescriptionWesternFragment_ViewBinding implements Unbinder {
  private BMCommonlyPrescriptionWesternFragment target;

  public BMCommonlyPrescriptionWesternFragment_ViewBinding(BMCommonlyPrescriptionWesternFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or its view is not of the requested
    // class, and the quoted field name appears in that error.
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);
  }

  @Override
  public void unbind() {
    BMCommonlyPrescriptionWesternFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAdd = null;
    target.missTu = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.buttonSave = null;
  }
}
