/*
 * Connects BMPhysicalSingleFragment to its inflated layout. The constructor looks up the
 * add-medicine row, the pull-to-refresh container and the medicine list under the given root and
 * writes them into the fragment's fields. unbind sets the same fields back to null so they no
 * longer point at views that are gone. The constructor can only succeed once the layout holds all
 * three ids.
 */
package com.talnozo.doctor.ui.doctor.physical.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnozo.doctor.R;
import com.talnozo.doctor.library.widget.MyPtrClassicFrameLayout;

/**
 * Binds the fragment's three views from its layout; each lookup throws if the id is missing or the
 * view has the wrong type.
 */
public class BMPhysicalSingleFragment_ViewBinding implements Unbinder {
  private BMPhysicalSingleFragment target;

  /**
   * source is the root the ids are searched under, normally the fragment's inflated view.
   */
  public BMPhysicalSingleFragment_ViewBinding(BMPhysicalSingleFragment target,
      View source) {
    this.target = target;

    target.mLlAddMedicine = Utils.findRequiredViewAsType(source, R.id.ll_add_medicine, "field 'mLlAddMedicine'", LinearLayout.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", MyPtrClassicFrameLayout.class);
    target.mRlvMedicine = Utils.findRequiredViewAsType(source, R.id.rlv_medicine, "field 'mRlvMedicine'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BMPhysicalSingleFragment target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the fragment reference first so nothing is kept alive after unbind.
    this.target = null;

    target.mLlAddMedicine = null;
    target.mPtrLayout = null;
    target.mRlvMedicine = null;
  }
}
