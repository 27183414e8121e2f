/*
 * ButterKnife Unbinder that assigns the fragment's six @BindView fields from the root view. The
 * constructor looks up each id and checks its type through findRequiredViewAsType, which fails
 * when a view is missing or of the wrong class. unbind clears the target reference and all six
 * fields. It can run only once: a second call throws IllegalStateException because target is
 * already null.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.fragment2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMChineseMedicineTemplateFragment_ViewBinding implements Unbinder {
  private BMChineseMedicineTemplateFragment target;

  public BMChineseMedicineTemplateFragment_ViewBinding(BMChineseMedicineTemplateFragment target,
      View source) {
    this.target = target;

    // Each lookup names its field so a missing or mistyped view reports which binding failed.
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mRlvMedicine = Utils.findRequiredViewAsType(source, R.id.rlv_medicine_template, "field 'mRlvMedicine'", RecyclerView.class);
    target.mRvTabMenu = Utils.findRequiredViewAsType(source, R.id.rlv_tab_menu, "field 'mRvTabMenu'", RecyclerView.class);
    target.mTvAddTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_title, "field 'mTvAddTitle'", TextView.class);
    target.mLlAddTemplate = Utils.findRequiredViewAsType(source, R.id.ll_add_medicine_template, "field 'mLlAddTemplate'", ConstraintLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    BMChineseMedicineTemplateFragment target = this.target;
    // target becoming null is what marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
    target.mRlvMedicine = null;
    target.mRvTabMenu = null;
    target.mTvAddTitle = null;
    target.mLlAddTemplate = null;
    target.mTvNoData = null;
  }
}
