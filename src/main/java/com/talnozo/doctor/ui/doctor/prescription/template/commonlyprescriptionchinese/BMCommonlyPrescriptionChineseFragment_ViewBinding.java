/*
 * Binds three views of a BMCommonlyPrescriptionChineseFragment by id when constructed and clears
 * them again in unbind. The binding keeps its fragment until unbind runs, and unbind may be called
 * only once.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.commonlyprescriptionchinese;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

public class BMCommonlyPrescriptionChineseFragment_ViewBinding implements Unbinder {
  private BMCommonlyPrescriptionChineseFragment target;

  public BMCommonlyPrescriptionChineseFragment_ViewBinding(
      BMCommonlyPrescriptionChineseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so the layout must contain all three ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.missTu = Utils.findRequiredViewAsType(source, R.id.miss_tu, "field 'missTu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BMCommonlyPrescriptionChineseFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.missTu = null;
  }
}
