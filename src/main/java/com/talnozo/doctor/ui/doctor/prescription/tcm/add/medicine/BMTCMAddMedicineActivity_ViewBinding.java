/*
 * Binds the activity's title bar, search box and list fields to views found by id under a root,
 * which defaults to the window's decor view, and clears them again on unbind.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.add.medicine;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.view.title.UniteTitle;

public class BMTCMAddMedicineActivity_ViewBinding implements Unbinder {
  private BMTCMAddMedicineActivity target;

  public BMTCMAddMedicineActivity_ViewBinding(BMTCMAddMedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMTCMAddMedicineActivity_ViewBinding(BMTCMAddMedicineActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type.
    target.uniteTitle = Utils.findRequiredViewAsType(source, R.id.uniteTitle, "field 'uniteTitle'", UniteTitle.class);
    target.mEtSearchMedicine = Utils.findRequiredViewAsType(source, R.id.et_search_medicine, "field 'mEtSearchMedicine'", EditText.class);
    target.mRlvMedicine = Utils.findRequiredViewAsType(source, R.id.rlv_medicine, "field 'mRlvMedicine'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMTCMAddMedicineActivity target = this.target;
    // A second unbind throws, because the first one has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uniteTitle = null;
    target.mEtSearchMedicine = null;
    target.mRlvMedicine = null;
  }
}
