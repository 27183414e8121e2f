/*
 * Binds the fragment's view fields to views looked up by id under a root view, and releases them
 * again. The constructor sets all five fields at once; unbind clears the same five fields and the
 * stored target, so each binding can be unbound only once.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlywesternmedicine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMCommonlyWesternMedicineFragment_ViewBinding implements Unbinder {
  private BMCommonlyWesternMedicineFragment target;

  public BMCommonlyWesternMedicineFragment_ViewBinding(BMCommonlyWesternMedicineFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the given
    // class, and the quoted field name appears in that error.
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);
  }

  @Override
  public void unbind() {
    BMCommonlyWesternMedicineFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.missTu = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.btnAdd = null;
    target.buttonSave = null;
  }
}
